/*
 * Checks that the system endpoints reach OpSystemService, with the video path taken from the query
 * string and resType and position passed from the body.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SystemRestTest extends RestTestSupport {

	@Test
	public void systemResourcesReachTheSystemService() {
		String token = appToken(uid()), head = head(uid());
		sentTo("OpSystemService.getVideo", () -> post("/en/system/v1/getOpVideo", token, head, null));
		// addOpVideo uses an OTS token and reads filePath from the query string, not from a body.
		assertEquals("v.mp4", sentTo("OpSystemService.addVideo", () -> post("/en/system/v1/addOpVideo?filePath=v.mp4", otsToken(), null, null)).get("filePath"));
		assertEquals("MAP", sentTo("OpSystemService.resGotNotify", () -> post("/en/system/v1/resNotify", token, head, map("resType", "MAP"))).get("resType"));
		assertEquals("home", sentTo("OpSystemService.getAdUrl", () -> post("/en/system/v1/getAdUrl", token, head, map("position", "home"))).get("position"));
	}
}
