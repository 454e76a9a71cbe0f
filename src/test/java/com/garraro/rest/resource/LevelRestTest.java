/*
 * Checks that the level endpoints reach LevelService. OTS writes replace a forged body uid with
 * the OTS caller's id, "ots-" plus uid(). App reads go out with the app token and head.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LevelRestTest extends RestTestSupport {

	@Test
	public void levelCallsReachTheLevelServiceAndOtsChangesCarryTheOtsUid() {
		String token = otsToken(), me = "ots-" + uid();
		sentTo("LevelService.getLevelList", () -> get("/en/resource/getLevelList/v1", token, null));
		// A read keeps the body's levelCode, unlike the writes below, which drop the body's uid.
		assertEquals("LV2", sentTo("LevelService.getLevelInfo", () -> post("/en/resource/getLevelInfo/v1", token, null, map("levelCode", "LV2"))).get("levelCode"));
		// The forged uid never reaches the service; it sees me in its place.
		assertEquals(me, sentTo("LevelService.updateLevel", () -> post("/en/resource/updateLevel/v1", token, null, map("uid", "forged"))).get("uid"));
		assertEquals(me, sentTo("LevelService.doSureLevel", () -> post("/en/resource/doSureLevel/v1", token, null, map("uid", "forged"))).get("uid"));
		String app = appToken(uid()), head = head(uid());
		sentTo("LevelService.allEnableLevels", () -> get("/en/resource/level/all-enable/v1", app, head));
		sentTo("LevelService.getLexileResTypeCodeList", () -> get("/en/resource/getLexileResTypeCodeList/v1", app, head));
	}
}
