/*
 * Calls an endpoint that goes on to the backend and captures what FeignHeadConfiguration logs
 * meanwhile. The Authorization header may appear only masked, and neither the token nor the
 * Cookie's session value may show up.
 */
package com.garraro.rest.configuration;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeignHeadConfigurationTest extends RestTestSupport {

	@Test
	public void onlyTheCopiedHeadersAreLoggedWithTheTokenMasked() {
		String token = appToken(uid());
		HttpHeaders headers = headers(token, head(uid()));
		// The Cookie header is added to prove it is not among the headers copied and logged.
		headers.add("Cookie", "SESSION=s-" + uid());
		String log = logOf(FeignHeadConfiguration.class, () -> data(rest.exchange("/en/system/v1/getOpVideo", HttpMethod.POST,
				new HttpEntity<>(headers), JsonNode.class).getBody()));
		assertTrue(log, log.contains("authorization:******"));
		assertFalse(log, log.contains("s-" + uid()) || log.contains(token));
	}
}
