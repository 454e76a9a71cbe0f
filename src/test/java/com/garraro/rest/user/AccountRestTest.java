/*
 * Checks that the account endpoints fill backend arguments from the request head, such as device
 * number, channel, client type and role, and where a body value replaces them or is itself
 * overridden. It also covers login logging without the password, third-party login versus bind,
 * and logout with the caller's own token. Blank credentials or a missing client type must stop a
 * request before AccountService is called.
 */
package com.garraro.rest.user;

import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountRestTest extends RestTestSupport {

	/**
	 * The version sits before or after the method name, depending on the endpoint.
	 */
	private static final String P = "/en/account/";

	@Test
	public void accountCallsCarryTheHeadParams() {
		String head = head(uid());
		// deviceNo comes from the head as "dev-" plus the uid, not from the login body.
		assertEquals("dev-" + uid(), sentTo("AccountService.applogin", () -> post(P + "v1/applogin", null, head, login(uid()))).get("deviceNo"));
		assertEquals("store", sentTo("AccountService.visitorsLogin", () -> post(P + "v1/visitorsLogin", null, head, null)).get("channelCode"));
		// logOf captures what AccountRest logs during the call: the method name must appear, but
		// the password must not.
		String log = logOf(AccountRest.class, () -> post(P + "v1/visitorsLogin", null, head, map("password", "pw-" + uid())));
		assertTrue(log, log.contains("visitorsLogin"));
		assertFalse(log, log.contains("pw-" + uid()));
		// The service method is spelled regiser, unlike the path register; clientType comes from
		// the head and mobile from the body.
		Map<String, Object> register = sentTo("AccountService.regiser", () -> post(P + "v1/register", null, head, map("mobile", "138")));
		assertEquals("ios", register.get("clientType"));
		assertEquals("138", register.get("mobile"));
		assertEquals("kid", sentTo("AccountService.resetPassword", () -> post(P + "v1/resetPassword", null, head, null)).get("clientRole"));
		// The verification code request has neither token nor head, so phone and type come from
		// the query alone.
		Map<String, Object> code = sentTo("SecurityService.sendVerificationCode", () -> get(P + "v1/verificationCode?phone=138&type=REG", null, null));
		assertEquals("138", code.get("phone"));
		assertEquals("REG", code.get("type"));
		assertEquals("1234", sentTo("AccountService.checkCodeConfirm", () -> post(P + "v1/checkCodeConfirm", null, null, map("code", "1234"))).get("code"));
	}

	@Test
	public void thirdPartyLoginBindUnbindAndBindMobile() {
		String token = appToken(uid()), head = head(uid());
		// A plain login forces loginFrom to 0 and leaves appUid null, whatever the body sends, and
		// marks the resource as app.
		Map<String, Object> login = sentTo("AccountService.otherPlatformLogin", () -> post(P + "otherPlatformLogin/v1", null, head, map("loginFrom", 1)));
		assertEquals(0, login.get("loginFrom"));
		assertNull(login.get("appUid"));
		assertEquals("app", login.get("resource"));
		// Bind uses the same service method, but with loginFrom 1 overriding the body's 0 and the
		// token's uid as appUid.
		Map<String, Object> bind = sentTo("AccountService.otherPlatformLogin", () -> post(P + "bind/v1", token, head, map("loginFrom", 0)));
		assertEquals(1, bind.get("loginFrom"));
		assertEquals(uid(), bind.get("appUid"));
		// The body uid "other" is replaced by the caller's uid.
		assertEquals(uid(), sentTo("AccountService.unBind", () -> post(P + "v1/unBind", token, head, map("uid", "other"))).get("uid"));
		assertEquals("ios", sentTo("AccountService.platformBindMobile", () -> post(P + "platformBindMobile/v1", null, head, null)).get("clientType"));
		assertEquals("dev-" + uid(), sentTo("AccountService.newPlatformBindMobile", () -> post(P + "v1/newPlatformBindMobile", null, head, null)).get("deviceNo"));
	}

	@Test
	public void logoutSendsTheCallersTokenAndKidInfoPassesOn() {
		String token = appToken(uid());
		// The service receives the exact token string the caller sent.
		assertEquals(token, sentTo("AccountService.logout", () -> get(P + "v1/logout", token, head(uid()))).get("token"));
		// The kid name from the body comes back in the response data.
		assertEquals("Tom", data(post(P + "v1/perfectKidInfo", token, head(uid()), map("kidName", "Tom"))).path("kidName").asText());
	}

	@Test
	public void blankCredentialsAnswer400WithoutCallingTheBackend() {
		BackendStandIn.LAST_ARGUMENTS.remove("AccountService.applogin");
		// The first body has an empty value in place of the uid, and the second a password of a
		// single space; both count as blank.
		Map<String, String> noPassword = login(uid());
		noPassword.put("password", " ");
		for (Map<String, String> body : new Map[] {login(""), noPassword}) {
			// rest.exchange is used directly so that the HTTP status code can be read.
			assertEquals(400, rest.exchange(P + "v1/applogin", HttpMethod.POST, new HttpEntity<>(body, headers(null, head(uid()))), String.class).getStatusCodeValue());
		}
		// LAST_ARGUMENTS was cleared first, so null proves that neither request reached applogin.
		assertNull(lastCall("AccountService.applogin"));
	}

	@Test
	public void bindMobileNeedsAClientTypeFromBodyOrHeader() {
		BackendStandIn.LAST_ARGUMENTS.remove("AccountService.platformBindMobile");
		// Neither the body nor a header gives a client type, so the answer is PARAM_ERROR and the
		// service is not called.
		assertEquals(CommonRetCode.PARAM_ERROR.getCode(), post(P + "platformBindMobile/v1", null, null, map("mobile", "138")).path("code").asText());
		assertNull(lastCall("AccountService.platformBindMobile"));
		// The body's clientType of android wins over the one in the head.
		assertEquals("android", sentTo("AccountService.platformBindMobile", () -> post(P + "platformBindMobile/v1", null, head(uid()), map("clientType", "android"))).get("clientType"));
	}
}
