/*
 * Checks that the map endpoints reach their services. OTS writes carry the OTS caller's id in
 * place of a forged body uid, and OTS reads pass mapId 3 through unchanged. For the app user, the
 * map lookup takes the header uid and the map order is only checked for reaching MapService.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MapRestTest extends RestTestSupport {

	@Test
	public void mapCallsReachTheMapServicesWithTheCallersUid() {
		String token = otsToken(), me = "ots-" + uid();
		for (String c : new String[] {"saveMap", "updateMap", "deleteMap"}) {
			assertEquals(c, me, sentTo("MapService." + c, () -> post("/en/resource/" + c + "/v1", token, null, map("uid", "forged"))).get("uid"));
		}
		for (String c : new String[] {"getMapList", "getMapInfo", "setMapIco", "setMapBottomUrl"}) {
			assertEquals(c, 3, sentTo("MapService." + c, () -> post("/en/resource/" + c + "/v1", token, null, map("mapId", 3))).get("mapId"));
		}
		String app = appToken(uid()), head = head(uid());
		// The forged body uid is replaced by the header uid.
		assertEquals(uid(), sentTo("UserMapAndMissionSnapshotService.selectUserMap", () -> post("/en/resource/selectUserMap/v1", app, head, map("uid", "forged"))).get("uid"));
		sentTo("MapService.selectMapAndOrder", () -> get("/en/resource/selectMapAndOrder/v1", app, head));
	}
}
