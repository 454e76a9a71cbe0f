/*
 * Checks that the report endpoints reach the mission-report and IRA services. Where a uid is sent,
 * it is the header uid, added next to the body's fields. The exact-map asserts prove that nothing
 * else is added.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MissionReportRestTest extends RestTestSupport {

	@Test
	public void reportsReachTheirServicesWithTheHeaderUid() {
		String token = appToken(uid()), head = head(uid());
		// pageNum passes through from the body; no uid is checked here.
		assertEquals(2, sentTo("MissionReportService.getMissionReports", () -> post("/en/resource/getMissionReports/v1", token, head, map("pageNum", 2))).get("pageNum"));
		assertEquals(map("readTime", 60, "uid", uid()), sentTo("IraReportService.insertReadRecordIra", () -> post("/en/resource/readRecordIra/v1", token, head, map("readTime", 60))));
		assertEquals(map("reportId", 5, "uid", uid()), sentTo("IraReportService.getIraReport", () -> post("/en/resource/getIraReport/v1", token, head, map("reportId", 5))));
		assertEquals(uid(), sentTo("IraReportService.getIraReportUpdateStatus", () -> post("/en/resource/getIraReportUpdateStatus/v1", token, head, null)).get("uid"));
		assertEquals(uid(), sentTo("GenerateOneIraReportService.generateOneReport", () -> post("/en/resource/generateOneIraReport/v1", token, head, null)).get("uid"));
		// Only reaching the service is checked; no argument is asserted.
		sentTo("GenerateOneIraReportService.generateAllIraReport", () -> post("/en/resource/generateAllIraReport/v1", token, head, null));
	}
}
