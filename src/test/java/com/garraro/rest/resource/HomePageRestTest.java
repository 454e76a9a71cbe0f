/*
 * Checks that the home-page endpoints pass the uid from the request head to their backend calls,
 * and that the home page resets or restarts the account's evaluation count from the end time of
 * the latest Lexile history. The first test covers the two popups and the home page itself,
 * including a body uid that changes the home-page call but not the history lookup. The second test
 * steers the history end time through backendData and reads what updateEvaluationTime was sent.
 */
package com.garraro.rest.resource;

import com.fasterxml.jackson.databind.node.NullNode;
import com.garraro.rest.RestTestSupport;

import java.io.IOException;

import org.junit.Test;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomePageRestTest extends RestTestSupport {

	private static final String HOME = "/en/resource/homePage/v1";

	@Test
	public void popupsAndHomePageGetTheHeaderUidAfterTheLexileSync() {
		String token = appToken(uid()), head = head(uid());
		assertEquals(uid(), sentTo("HomePageService.levelPopup", () -> post("/en/resource/levelPopup/v1", token, head, null)).get("uid"));
		assertEquals("LV1", lastCall("HomePageService.levelPopup").get("levelCode"));
		assertEquals(uid(), sentTo("HomePageService.picBookPopup", () -> post("/en/resource/picBookPopup/v1", token, head, null)).get("uid"));
		assertEquals(uid(), sentTo("HomePageService.userHomePage", () -> post(HOME, token, head, map())).get("uid"));
		// A body uid of kid2 does not reach the history lookup, which still gets the head uid, but
		// the home-page call that follows carries kid2.
		assertEquals(uid(), sentTo("LexileLevelHistoryService.getHistoryInfo", () -> post(HOME, token, head, map("uid", "kid2"))).get("uid"));
		assertEquals("kid2", lastCall("HomePageService.userHomePage").get("uid"));
	}

	@Test
	public void lexileCountIsResetInsideTheWindowAndSetToOneAfterIt() throws IOException {
		String token = appToken(uid()), head = head(uid());
		long hour = 3600000L, now = System.currentTimeMillis();
		// With an end time 23 hours ago and a stored count of 1, the count is sent back as "0";
		// with 25 hours ago it becomes "1".
		backendData("LexileLevelHistoryService.getHistoryInfo", map("endTime", now - 23 * hour), "AccountService.getEvaluationTime", 1);
		assertEquals("0", sentTo("AccountService.updateEvaluationTime", () -> post(HOME, token, head, map())).get("evaluationTime"));
		assertEquals(uid(), lastCall("AccountService.updateEvaluationTime").get("uid"));
		backendData("LexileLevelHistoryService.getHistoryInfo", map("endTime", now - 25 * hour), "AccountService.getEvaluationTime", 1);
		assertEquals("1", sentTo("AccountService.updateEvaluationTime", () -> post(HOME, token, head, map())).get("evaluationTime"));
		backendData("LexileLevelHistoryService.getHistoryInfo", NullNode.instance, "AccountService.getEvaluationTime", 1);
		// With no history at all, the recorded update is cleared first so that a null afterwards
		// proves that no update call was made.
		BackendStandIn.LAST_ARGUMENTS.remove("AccountService.updateEvaluationTime");
		data(post(HOME, token, head, map()));
		assertNull(lastCall("AccountService.updateEvaluationTime"));
	}
}
