/*
 * Logs in by name with no token and no head, then checks that the security service got that login
 * name. It then uses the returned access_token on a gateway GET to show that the gateway accepts
 * it.
 */
package com.garraro.rest.user;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginRestTest extends RestTestSupport {

	@Test
	public void otsLoginIssuesATokenTheGatewayAccepts() {
		JsonNode token = data(post("/en/user/login/v1", null, null, login("ots-login")));
		assertEquals("ots-login", lastCall("SecurityService.login").get("loginName"));
		assertFalse(token.path("access_token").asText().isEmpty());
		data(get("/en/coinconfig/getEllaCoinConfigList/v1", token.path("access_token").asText(), null));
	}
}
