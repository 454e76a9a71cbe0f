/*
 * Checks that the Lexile evaluation history endpoints, called with an app token and a head uid,
 * use that uid whatever uid the body carries. It also checks that wrong-answer missions are looked
 * up for a detail request with promotion false, and not for promotion true, a missing promotion,
 * or the list.
 */
package com.garraro.rest.user;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LexileLevelHistoryRestTest extends RestTestSupport {

	private static final String P = "/en/user/lexileEvaluation/";

	// The stand-in answers the request's id and promotion as the history, and historyId as the missions.
	@Test
	public void historiesOfTheHeaderUserWithWrongAnswerMissions() {
		String token = appToken(uid()), head = head(uid());
		// The body's uid "other" must not reach the service; the list call is expected to carry
		// the head uid instead.
		assertEquals(uid(), sentTo("LexileLevelHistoryService.getLexileEvalHistoryList", () -> post(P + "getLexileEvalHistoryList/v1", token, head, map("uid", "other"))).get("uid"));
		JsonNode detail = data(post(P + "getLexileEvalHistoryDetail/v1", token, head, map("id", 5, "promotion", false)));
		assertEquals(uid(), detail.path("uid").asText());
		// The historyId of the first mission echoes the request id 5, which shows the missions
		// were looked up for that history.
		assertEquals("5", detail.path("missionInfo").path(0).path("historyId").asText());
		// The single-history variant is checked the same way, through its recorded call and a
		// mission that echoes id 6.
		JsonNode one = data(post(P + "getOneLexileEvalHistoryDetail/v1", token, head, map("id", 6, "promotion", false)));
		assertEquals(uid(), lastCall("LexileLevelHistoryService.getOneLexileEvalHistoryDetail").get("uid"));
		assertEquals("6", one.path("missionInfo").path(0).path("historyId").asText());
	}

	@Test
	public void noMissionsForAPromotionOrAList() {
		String token = appToken(uid()), head = head(uid());
		// Clearing the recorded call first means the assertNull at the end can only pass if none
		// of the requests below reached the mission lookup.
		BackendStandIn.LAST_ARGUMENTS.remove("LexileLevelHistoryService.wrongAnswerMissonInfoByHistoryId");
		// Both true and a missing (null) promotion must leave missionInfo out of the detail.
		for (Boolean promotion : new Boolean[] {true, null}) {
			assertFalse(data(post(P + "getLexileEvalHistoryDetail/v1", token, head, map("id", 5, "promotion", promotion))).hasNonNull("missionInfo"));
		}
		// Even with promotion false, the first entry of the list carries no missionInfo.
		assertFalse(data(post(P + "getLexileEvalHistoryList/v1", token, head, map("id", 5, "promotion", false))).get(0).hasNonNull("missionInfo"));
		assertNull(lastCall("LexileLevelHistoryService.wrongAnswerMissonInfoByHistoryId"));
	}
}
