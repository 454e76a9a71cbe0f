/*
 * Checks that the white-list script endpoints pass their query parameters, or their JSON body, to
 * WhiteUserService exactly as sent.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WhiteListUserRestTest extends RestTestSupport {

	@Test
	public void scriptsPassTheirParameters() {
		String token = otsToken(), path = "/en/resource/white-user/";
		assertEquals(map("uid", "u7", "mobile", "13800000007", "levelCode", "LV2"),
				sentTo("WhiteUserService.snapAll", () -> post(path + "snapAll?uid=u7&mobile=13800000007&levelCode=LV2", token, null, null)));
		// day stays the string "30", as the query string gives it.
		assertEquals(map("mobile", "13800000007", "day", "30"), sentTo("WhiteUserService.buyAppleVip", () -> post(path + "buyAppleVip?mobile=13800000007&day=30", token, null, null)));
		// setLevelMission takes a body instead, so levelId stays a number.
		assertEquals(2, sentTo("WhiteUserService.setLevelMission", () -> post(path + "setLevelMission", token, null, map("levelId", 2))).get("levelId"));
	}
}
