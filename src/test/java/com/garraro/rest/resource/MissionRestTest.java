/*
 * Checks the mission endpoints. OTS writes replace a forged uid with the OTS caller's id, and OTS
 * reads pass missionId 5 through. App calls, including updateStoneNum on MissionService, take the
 * header uid over the body's.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MissionRestTest extends RestTestSupport {

	@Test
	public void missionCallsReachTheMissionServicesWithTheCallersUid() {
		String token = otsToken(), me = "ots-" + uid();
		// All six methods overwrite the body uid with me, the "ots-" id of the caller.
		for (String c : new String[] {"saveMission", "updateMission", "moveMission", "deleteMission", "saveMapResource", "deleteMapResource"}) {
			assertEquals(c, me, sentTo("MissionService." + c, () -> post("/en/resource/" + c + "/v1", token, null, map("uid", "forged"))).get("uid"));
		}
		for (String c : new String[] {"getMissionList", "getMissionInfo", "updateMapResource", "getMissionAndLevelList", "missionDetailPageInfo"}) {
			assertEquals(c, 5, sentTo("MissionService." + c, () -> post("/en/resource/" + c + "/v1", token, null, map("missionId", 5))).get("missionId"));
		}
		String app = appToken(uid()), head = head(uid());
		// The snapshot service gets the header uid even though the body names another user.
		for (String c : new String[] {"selectUserMission", "userMissionInfo", "userPicMissionInfo"}) {
			assertEquals(c, uid(), sentTo("UserMapAndMissionSnapshotService." + c, () -> post("/en/resource/" + c + "/v1", app, head, map("uid", "forged"))).get("uid"));
		}
		assertEquals(uid(), sentTo("MissionService.updateStoneNum", () -> post("/en/resource/updateStoneNum/v1", app, head, map("uid", "forged"))).get("uid"));
	}
}
