package com.garraro.rest.resource;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.rest.RestTestSupport;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LexileLevelRestTest extends RestTestSupport {

	/**
	 * The mission id is appended per call. With 5, the evaluation follows that mission's level;
	 * with 0, the user's own level is used, as the second test shows.
	 */
	private static final String PREPARE = "/en/lexile-test/prepare/v1?missionId=";
	private static final String UNLOCK = "/en/lexile-test/unlock/v1?evaluationId=12";

	/**
	 * Used only to plant, inspect and remove the duplicate-request lock keys.
	 */
	@Autowired
	private StringRedisTemplate redis;

	@Test
	public void prepareUnlockStartHandOverAndReadResults() {
		String token = appToken(uid());
		String head = head(uid());
		JsonNode prepared = data(get(PREPARE + 5, token, head));
		assertEquals("5", lastCall("MissionService.getLevelCodeById").get("missionId"));
		assertEquals(uid(), lastCall("UserInfoService.selectUserByUid").get("uid"));
		assertEquals("{\"currentEvaluationQuestionNum\":30,\"currentEvaluationId\":12,\"expectCostMinutes\":20,\"stoneNum\":5,"
				+ "\"enableStart\":true,\"unlocked\":false,\"balance\":100.5,\"iosBalance\":60,\"stoneBalance\":20,\"levelOrder\":2,"
				+ "\"missionIndex\":3,\"levelCode\":\"LV1\",\"lastEvaluationLevelCode\":\"LV1\",\"lastEvaluationTime\":1793491200000,"
				+ "\"lastEvaluationResult\":\"350L\",\"lastEvaluationStatus\":1,\"lastEvaluationRecordId\":7,\"isPass\":\"false\","
				+ "\"isClickable\":true,\"nextMapId\":\"MAP2\"}", prepared.toString());

		// Unlock charges the evaluation's stoneNum of 5 against a relation id built from the
		// level, LEXILE_TEST:LV1. timex is copied from the sent map itself, so its value goes
		// unchecked.
		Map<String, Object> charge = sentTo("UserAccountService.modifyUserStone", () -> get(UNLOCK, token, head));
		assertEquals(map("uid", uid(), "stoneNum", 5, "timex", charge.get("timex"), "relationId", "LEXILE_TEST:LV1",
				"opperType", "MINUS", "eventType", "LEXILE_TEST", "description", "能量石解锁蓝思评测"), charge);

		// uid, age and level come from the user record, whatever the body says
		Map<String, Object> started = sentTo("LexileLevelHistoryService.createLexileHistory",
				() -> post("/en/lexile-test/start/v1", token, head, map("currentEvaluationId", 12, "uid", "someone", "age", 30)));
		// currentEvaluationId 12 passes through from the body, while the other three fields are
		// replaced.
		assertEquals(map("currentEvaluationId", 12, "uid", "reader1", "age", 8, "levelCode", "LV1"), started);
		// Handover takes the header uid, not the body's "someone".
		assertEquals(uid(), sentTo("LexileLevelHistoryService.handover",
				() -> post("/en/lexile-test/handover/v1", token, head, map("historyId", 7, "uid", "someone"))).get("uid"));

		// Each pair is a path under /en/lexile-test/ and the LexileLevelHistoryService method it
		// must reach with the header uid.
		String[][] reads = {{"history-detail/v1?historyId=7", "historyDetail"},
				{"history-detail-by-levelcode/v1?levelCode=LV1", "maxScoreHistoryDetailByLevelCode"},
				{"history-detail-by-origin-levelcode/v1?levelCode=LV1", "maxScoreHistoryDetailByOriginLevelCode"},
				{"getLevelInfo/v1", "getLevelInfo"}};
		for (String[] read : reads) {
			assertEquals(uid(), sentTo("LexileLevelHistoryService." + read[1], () -> get("/en/lexile-test/" + read[0], token, head)).get("uid"));
		}
		assertEquals(uid(), sentTo("LexileLevelHistoryService.getInitiativeInfo", () -> post("/en/lexile-test/getInitiativeInfo/v1", token, head, null)).get("uid"));
		assertEquals(uid(), sentTo("UserInfoService.getEvaluationTime", () -> get("/en/lexile-test/evaluation-time/v1", token, head)).get("uid"));
	}

	@Test
	public void evaluationComesFromTheMissionsLevelOrTheUsersOwn() throws Exception {
		String token = appToken(uid());
		// With mission 0 and the default data, the evaluation is looked up by LV1, while the
		// reported levelCode stays LV0 and nextMapId is null.
		JsonNode own = data(get(PREPARE + 0, token, head(uid())));
		assertEquals("LV1", lastCall("LexileEvaluationService.getEvaluationByLevelCode").get("levelCode"));
		assertEquals("LV0", own.path("levelCode").asText());
		assertTrue(own.path("nextMapId").isNull());

		// Once transferLexileLevel answers null, the lookup falls back to LV0.
		backendData("LevelService.transferLexileLevel", null);
		data(get(PREPARE + 0, token, head(uid())));
		assertEquals("LV0", lastCall("LexileEvaluationService.getEvaluationByLevelCode").get("levelCode"));

		// An empty level code for mission 5 ends prepare with DATA_NOT_EXISTED before any
		// evaluation lookup.
		backendData("MissionService.getLevelCodeById", map("levelCode", ""));
		BackendStandIn.LAST_ARGUMENTS.remove("LexileEvaluationService.getEvaluationByLevelCode");
		assertEquals(CommonRetCode.DATA_NOT_EXISTED.getCode(), get(PREPARE + 5, token, head(uid())).path("code").asText());
		assertNull(lastCall("LexileEvaluationService.getEvaluationByLevelCode"));
	}

	@Test
	public void userAboveTheMissionsLevelWithAPassingRecordHasPassed() throws Exception {
		// A user at LV2 is above mission 5's LV1, so isPass becomes "true", and the passing record
		// is searched under the origin level LV1.
		backendData("UserInfoService.selectUserByUid", map("uid", "reader1", "age", 8, "level", "LV2"));
		assertEquals("true", data(get(PREPARE + 5, appToken(uid()), head(uid()))).path("isPass").asText());
		assertEquals("LV1", lastCall("LexileLevelHistoryService.maxScoreHistoryByOriginLevelCode").get("levelCode"));
	}

	@Test
	public void paidEvaluationIsLockedUntilItsStonesAreConsumedAndChargedOnce() throws Exception {
		String token = appToken(uid());
		// By default the consumed-stone check answers false, so the paid evaluation reports
		// locked; the check is keyed by uid, event type and relation id.
		assertFalse(data(get(PREPARE + 5, token, head(uid()))).path("unlocked").asBoolean());
		assertEquals(map("uid", uid(), "eventType", "LEXILE_TEST", "relationId", "LEXILE_TEST:LV1"), lastCall("UserAccountService.checkStoneHasConsumed"));

		// Once the stones count as consumed, prepare reports unlocked and unlock makes no second
		// charge.
		backendData("UserAccountService.checkStoneHasConsumed", true);
		assertTrue(data(get(PREPARE + 5, token, head(uid()))).path("unlocked").asBoolean());
		BackendStandIn.LAST_ARGUMENTS.remove("UserAccountService.modifyUserStone");
		data(get(UNLOCK, token, head(uid())));
		assertNull(lastCall("UserAccountService.modifyUserStone"));

		// With stoneNum 0 the evaluation is free: it reports unlocked without the consumed check,
		// and unlock neither checks nor charges.
		backendData("LexileEvaluationService.getEvaluationByLevelCode", map("id", 13, "levelId", 1, "stoneNum", 0),
				"LexileEvaluationService.getEvaluationById", map("id", 13, "levelId", 1, "stoneNum", 0));
		BackendStandIn.LAST_ARGUMENTS.remove("UserAccountService.checkStoneHasConsumed");
		assertTrue(data(get(PREPARE + 5, token, head(uid()))).path("unlocked").asBoolean());
		data(get(UNLOCK, token, head(uid())));
		assertNull(lastCall("UserAccountService.checkStoneHasConsumed"));
		assertNull(lastCall("UserAccountService.modifyUserStone"));

		// A head without a uid, carrying only a device value, is refused with UNAUTHORIZED.
		assertEquals(CommonRetCode.UNAUTHORIZED.getCode(), get(UNLOCK, token, head(null, "dev-" + uid())).path("code").asText());
	}

	@Test
	public void failedPromotionBlocksANewStartForTheWaitingPeriod() throws Exception {
		long day = TimeUnit.DAYS.toMillis(1);
		// Each row holds status, promotion, age of createTime and the expected enableStart. A
		// failed promotion three days old blocks a new start, but one eight days old does not, and
		// neither does a promoted or status-0 record.
		Object[][] latest = {{1, false, 3 * day, false}, {1, false, 8 * day, true}, {1, true, 0L, true}, {0, false, 0L, true}};
		for (Object[] history : latest) {
			backendData("LexileLevelHistoryService.latestLexileHistory", map("id", 7, "levelCode", "LV1", "lexileLevel", "350L",
					"status", history[0], "promotion", history[1], "createTime", System.currentTimeMillis() - (Long) history[2]));
			JsonNode prepared = data(get(PREPARE + 5, appToken(uid()), head(uid())));
			assertEquals(history[3], prepared.path("enableStart").asBoolean());
			// Status 0 reports a fixed text instead of the lexile level 350L.
			assertEquals(history[0].equals(0) ? "未完成" : "350L", prepared.path("lastEvaluationResult").asText());
		}
	}

	@Test
	public void duplicateStartOrHandOverAnswersRequestDuplication() {
		String token = appToken(uid());
		// Each row holds a lock key, a path and a service method. The start key holds reader1,
		// from the user record, and evaluation 12; the handover key holds the header uid and
		// history 7.
		String[][] locked = {{"LEXILE:EVA:CREATE:reader1:12", "/en/lexile-test/start/v1", "createLexileHistory"},
				{"LEXILE:EVA:HANDOVER:" + uid() + ":7", "/en/lexile-test/handover/v1", "handover"}};
		for (String[] lock : locked) {
			// Incrementing the key creates it, so the endpoint finds the lock already taken.
			redis.opsForValue().increment(lock[0], 1);
			BackendStandIn.LAST_ARGUMENTS.remove("LexileLevelHistoryService." + lock[2]);
			// One body serves both endpoints, holding both currentEvaluationId and historyId.
			JsonNode answer = post(lock[1], token, head(uid()), map("currentEvaluationId", 12, "historyId", 7));
			assertEquals(CommonRetCode.REQUEST_DUPLICATION.getCode(), answer.path("code").asText());
			assertNull(lastCall("LexileLevelHistoryService." + lock[2]));
			// the lock stays with the request that holds it
			assertTrue(redis.hasKey(lock[0]));
			// Removed so that the next loop round and later tests start without the lock.
			redis.delete(lock[0]);
		}
	}
}
