/*
 * Covers the user info endpoints with app and OTS tokens. App calls for the user's own data take
 * the uid from the head and drop the body's uid, while the area and learn-report detail calls keep
 * the body's uid. The OTS detail and account-summary answers include order totals, looked up for
 * the uid in the query. Without a head uid, the own-data calls, and a detail call with an empty
 * uid, are answered with SESSION_INVALID and never reach the service.
 */
package com.garraro.rest.user;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UserInfoRestTest extends RestTestSupport {

	private static final String P = "/en/user/info/";

	@Test
	public void appInfoOfTheHeaderUserAndOtsDetailWithOrders() {
		String token = appToken(uid()), head = head(uid()), ots = otsToken();
		// Each entry reads "endpoint service expectedUid". The first five expect the head uid in
		// place of the body's "other"; the last five keep "other".
		String[] calls = {"getUserInfo UserInfoService.getUserInfoById " + uid(), "updateUserInfo UserInfoService.updateUser " + uid(),
				"getLearnReport UserInfoService.getLearnReport " + uid(), "queryWord DictionaryService.queryWord " + uid(),
				"queryWordInCourse DictionaryService.queryWordAndUserVoiceInCourse " + uid(), "getAreaInfo UserInfoService.getAreaInfo other",
				"getLearnReportMainDetail UserInfoService.getLearnReportMainDetail other", "getLearnReportLVDetail UserInfoService.getLearnReportLVDetail other",
				"getLearnReportFollowDetail UserInfoService.getLearnReportFollowDetail other", "getLearnReportQueryDetail UserInfoService.getLearnReportQueryDetail other"};
		for (String call : calls) {
			String[] c = call.split(" ");
			// The whole entry is the assertion message, so a failure names the endpoint it came
			// from.
			assertEquals(call, c[2], sentTo(c[1], () -> post(P + c[0] + "/v1", token, head, map("uid", "other"))).get("uid"));
		}
		assertEquals(uid(), sentTo("UserInfoService.getUserAccountInfo", () -> get(P + "getUserAccountInfo/v1", token, head)).get("uid"));
		assertEquals(2, sentTo("UserInfoService.listUserInfo", () -> post(P + "list/v1", ots, null, map("pageNum", 2))).get("pageNum"));
		// The expected nickname, totals and goods name are the answers the backend gives for
		// reader1, not values this test sends.
		JsonNode detail = data(get(P + "detail/v1?uid=reader1", ots, null));
		assertEquals("Anna", detail.path("nickname").asText());
		// A delta of 0 means the cost must come back exactly as 120.5.
		assertEquals(120.5, detail.path("sumCost").asDouble(), 0);
		assertEquals(200, detail.path("sumRecharge").asInt());
		assertEquals("Map member, one year", detail.path("latestOrderGoodsName").asText());
		// The order lookup gets the uid from the query, not the caller's own uid.
		assertEquals("reader1", lastCall("OrderService.getUserLatestOrderGoodsName").get("uid"));
		assertEquals(120.5, data(get(P + "account-summary/v1?uid=reader2", ots, null)).path("sumCost").asDouble(), 0);
		assertEquals("reader2", lastCall("OrderService.getUserOrderSummary").get("uid"));
	}

	@Test
	public void noHeaderUidIsSessionInvalid() {
		String ots = otsToken(), invalid = CommonRetCode.SESSION_INVALID.getCode();
		// With an OTS token and no head, these three must fail even though the body names a uid.
		String[] calls = {"getUserInfo UserInfoService.getUserInfoById", "updateUserInfo UserInfoService.updateUser", "getLearnReport UserInfoService.getLearnReport"};
		for (String call : calls) {
			String[] c = call.split(" ");
			// Cleared so that the assertNull below proves this request never reached the service.
			BackendStandIn.LAST_ARGUMENTS.remove(c[1]);
			assertEquals(call, invalid, post(P + c[0] + "/v1", ots, null, map("uid", "reader1")).path("code").asText());
			assertNull(call, lastCall(c[1]));
		}
		BackendStandIn.LAST_ARGUMENTS.remove("UserInfoService.detail");
		// An empty uid query parameter also yields SESSION_INVALID, and UserInfoService.detail is
		// not called.
		assertEquals(invalid, get(P + "detail/v1?uid=", ots, null).path("code").asText());
		assertNull(lastCall("UserInfoService.detail"));
	}
}
