package com.garraro.rest.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.WordWallService;
import com.garraro.rest.RestTestSupport;
import com.garraro.user.api.account.UserAccountService;
import com.garraro.user.auth.dto.MyUserDetails;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.token.TokenStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Matchers.any;
import static org.mockito.BDDMockito.given;

/**
 * Checks two things the gateway adds to answers. With UserAccountService and WordWallService
 * replaced by Mockito mocks, it checks that a failed backend answer is passed on with HTTP 200 and
 * the backend's code and message, with data either kept or set to null depending on the handler.
 * It then edits the principal stored behind an app token in the TokenStore, and checks that the
 * isVip, levelCode and available response headers are absent before the edit and present after it.
 */
public class RestResponseUtilsTest extends RestTestSupport {

	@MockBean
	private UserAccountService userAccountService;

	@MockBean
	private WordWallService wordWallService;

	/**
	 * This is the token store the gateway reads, so an authentication stored here is what later
	 * requests with the same token see.
	 */
	@Autowired
	private TokenStore tokenStore;

	@Test
	public void failedBackendAnswersKeepTheirCodeAndMessage() {
		String token = otsToken();
		// LexileLevelRest.unlock passes a failed deduction on
		given(userAccountService.checkStoneHasConsumed(any(), any(), any())).willReturn(new ResponseParams<>("0000", "ok", false));
		// The stone check succeeds with the value false, and the deduction fails with code 2001;
		// the expected body below shows that this failure is what unlock answers.
		given(userAccountService.modifyUserStone(any())).willReturn(new ResponseParams<>("2001", "no stones", true));
		ResponseEntity<JsonNode> failed = call(HttpMethod.GET, "/en/lexile-test/unlock/v1?evaluationId=12", token, head(uid()), null);
		// A failed backend answer still comes back as HTTP 200; the failure shows only in the
		// body's code.
		assertEquals(HttpStatus.OK, failed.getStatusCode());
		// The failed answer is reduced to code, message and a null data field; the true passed to
		// ResponseParams does not appear.
		assertEquals("{\"code\":\"2001\",\"message\":\"no stones\",\"data\":null}", failed.getBody().toString());

		// where the handler asks for it, the answer itself with its data; else no text as data
		given(wordWallService.selectWord(any())).willReturn(new ResponseParams("2002", "no words", "text"));
		// The selectWord handler passes on the whole ResponseParams, so its data "text", its
		// status and its remark appear in the answer; the status is expected to equal
		// ResponseParams.STATUS_FAILURE.
		assertEquals("{\"code\":\"2002\",\"message\":\"no words\",\"data\":\"text\",\"status\":\"" + ResponseParams.STATUS_FAILURE
				+ "\",\"remark\":null}", post("/en/wordWall/selectWord/V1", token, head(uid()), null).toString());
		given(wordWallService.putUserWordWall(any())).willReturn(new ResponseParams("2003", "not saved", "text"));
		// putUserWordWall answers with the same three fields as unlock: the data "text" is dropped
		// and data is null.
		assertEquals("{\"code\":\"2003\",\"message\":\"not saved\",\"data\":null}",
				post("/en/wordWall/putUserWordWall/v1", token, head(uid()), null).toString());
	}

	@Test
	public void vipUsersGetTheirLevelInTheHeaders() {
		String token = appToken(uid());
		HttpMethod get = HttpMethod.GET;
		String path = "/en/lexile-test/getLevelInfo/v1";
		// Before the user is edited, the answer carries no isVip header.
		assertFalse(call(get, path, token, head(uid()), null).getHeaders().containsKey("isVip"));

		OAuth2Authentication auth = tokenStore.readAuthentication(token);
		MyUserDetails user = (MyUserDetails) auth.getPrincipal();
		user.setIsVip("1");
		user.setLevelCode("LV1");
		user.setAvailable(true);
		// Stores the same access token again with the edited authentication, so that the next
		// request with this token reads the VIP fields.
		tokenStore.storeAccessToken(tokenStore.readAccessToken(token), auth);
		ResponseEntity<JsonNode> vip = call(get, path, token, head(uid()), null);
		assertEquals("1", vip.getHeaders().getFirst("isVip"));
		assertEquals("LV1", vip.getHeaders().getFirst("levelCode"));
		assertEquals("true", vip.getHeaders().getFirst("available"));
		data(vip.getBody());
	}
}
