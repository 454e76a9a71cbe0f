/*
 * Checks the version endpoints. getUpdata needs no token and takes the uid from the head unless
 * the body names one. The version list and add-or-update calls, made with an OTS token, pass
 * version through unchanged.
 */
package com.garraro.rest.version;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VersionRestTest extends RestTestSupport {

	@Test
	public void updateCheckIsPublicAndVersionsReachTheService() {
		// No token at all, only a head: the answer echoes the head uid, and the body's version
		// still reaches the service.
		assertEquals(uid(), data(post("/en/version/getUpdata/v1", null, head(uid()), map("version", "1.0"))).path("uid").asText());
		assertEquals("1.0", lastCall("VersionService.getUpdata").get("version"));
		String ots = otsToken();
		assertEquals("2.0", sentTo("VersionService.getVersionList", () -> post("/en/version/getVersionList/v1", ots, null, map("version", "2.0"))).get("version"));
		assertEquals("2.0", sentTo("VersionService.addOrUpdateVersion", () -> post("/en/version/addOrUpdateVersion/v1", ots, null, map("version", "2.0"))).get("version"));
	}

	@Test
	public void bodyUidWinsOverTheHeader() {
		// A uid in the body is kept; the head uid is used only when the body has none, as in the
		// test above.
		assertEquals("other", sentTo("VersionService.getUpdata", () -> post("/en/version/getUpdata/v1", null, head(uid()), map("uid", "other"))).get("uid"));
	}
}
