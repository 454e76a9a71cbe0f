/*
 * Posts missionId 3 with a foreign uid to each course-mission endpoint. MissionCourseService must
 * get the mission id unchanged and the uid from the head instead of the body.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MissionCourseRestTest extends RestTestSupport {

	@Test
	public void courseMissionCallsCarryTheHeaderUid() {
		String token = appToken(uid());
		for (String path : ("courseTestInfo finishCourseDownload finishCourseMode finishSelfStudyMode getEnTestList analysisTest lastQuestionRecord"
				+ " finishMissionPicDownload putCourseAnswerInfo getCourseAnswerInfo analysisCourseAnswer sharePassResult missionSendPower").split(" ")) {
			// lastQuestionRecord is the only path in the list whose service method has a different
			// name.
			String method = path.equals("lastQuestionRecord") ? "getLastTimeQuestionRecord" : path;
			Map<String, Object> args = sentTo("MissionCourseService." + method, () -> post("/en/resource/" + path + "/v1", token, head(uid()), map("missionId", 3, "uid", "other")));
			assertEquals(path, uid(), args.get("uid"));
			assertEquals(path, 3, args.get("missionId"));
		}
		// testListPreview sends no uid, so only missionId is checked.
		assertEquals(3, sentTo("MissionCourseService.testListPreview", () -> post("/en/resource/testListPreview/v1", token, head(uid()), map("missionId", 3))).get("missionId"));
	}
}
