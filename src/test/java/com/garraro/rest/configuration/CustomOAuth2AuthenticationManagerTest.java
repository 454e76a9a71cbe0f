/*
 * Exercises token checking against the live Redis token store: renewal of a token close to expiry,
 * forced offline after a login from another device, and the answer for an unknown or missing
 * token. standin.tokenSeconds shortens the lifetime of tokens issued at login, and it is cleared
 * after each test so later logins get the default lifetime.
 */
package com.garraro.rest.configuration;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.errorcode.OfflineEnum;
import com.garraro.rest.RestTestSupport;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.oauth2.provider.token.TokenStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CustomOAuth2AuthenticationManagerTest extends RestTestSupport {

	private static final String PATH = "/en/lexile-test/evaluation-time/v1";

	@Autowired
	private TokenStore tokenStore;

	@Autowired
	private StringRedisTemplate redis;

	@After
	public void defaultTokenLifetime() {
		System.clearProperty("standin.tokenSeconds");
	}

	private long hoursLeft(String token) {
		// Counts whole hours left, rounded down through minutes: 11 h 59 min gives 11.
		return TimeUnit.MILLISECONDS.toMinutes(tokenStore.readAccessToken(token).getExpiration().getTime() - System.currentTimeMillis()) / 60;
	}

	@Test
	public void tokenNearExpiryIsRenewedWithTheLastLogin() {
		String farFromExpiry = appToken(uid());
		data(get(PATH, farFromExpiry, head(uid())));
		// A fresh token with the default lifetime still shows 11 whole hours after one call.
		assertEquals(11, hoursLeft(farFromExpiry));

		// Tokens issued from here on last 3600 s, so hoursLeft reads 0 for the next one.
		System.setProperty("standin.tokenSeconds", "3600");
		String nearExpiry = appToken(uid());
		assertEquals(0, hoursLeft(nearExpiry));
		data(get(PATH, nearExpiry, head(uid())));
		// One call on the near-expiry token leaves it with 2 whole hours and gives the uid's
		// LAST_LOGIN key more than 150 minutes to live.
		assertEquals(2, hoursLeft(nearExpiry));
		assertTrue(redis.getExpire("LAST_LOGIN:" + uid(), TimeUnit.MINUTES) > 150);
	}

	@Test
	public void anotherDevicesLoginForcesTheOldTokenOffline() {
		String first = appToken(uid());
		// This is the same uid signing in again, this time from device "other-device".
		String second = post("/en/account/v1/applogin", null, head(uid(), "other-device"), login(uid())).path("data").path("access_token").asText();

		JsonNode offline = get(PATH, first, head(uid()));
		// With the first device's head, the old token is forced offline with the
		// other-device-login message; with the new device's head, it only answers SESSION_INVALID.
		assertEquals(CommonRetCode.FORCED_OFFLINE_ERROR.getCode(), offline.path("code").asText());
		assertEquals(OfflineEnum.getMsgByCode(OfflineEnum.OTHER_DEVICE_LOGIN.getCode()), offline.path("message").asText());
		assertEquals(CommonRetCode.SESSION_INVALID.getCode(), get(PATH, first, head(uid(), "other-device")).path("code").asText());
		data(get(PATH, second, head(uid(), "other-device")));
	}

	@Test
	public void unknownOrMissingTokenAnswersSessionInvalid() {
		for (String token : new String[] {"no-such-token", null}) {
			ResponseEntity<JsonNode> answer = call(HttpMethod.GET, PATH, token, head(uid()), null);
			// Both the unknown and the missing token answer HTTP 200 and carry the error code in
			// the body.
			assertEquals(HttpStatus.OK, answer.getStatusCode());
			assertEquals(CommonRetCode.SESSION_INVALID.getCode(), answer.getBody().path("code").asText());
		}
	}
}
