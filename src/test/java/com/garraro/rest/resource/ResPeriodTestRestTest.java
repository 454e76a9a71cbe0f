/*
 * Posts testId 8 to each OTS period-test endpoint and checks that the matching
 * ResPeriodTestService method receives it unchanged.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResPeriodTestRestTest extends RestTestSupport {

	@Test
	public void periodTestCallsPassTheirBodyToTheirService() {
		String token = otsToken();
		for (String p : ("saveResPeriodTest deleteResPeriodTest getResPeriodTest updateResPeriodTest addPeriodTestDetail RemoveQuestionRequest"
				+ " getResPeriodTestQuestion getResPeriodTestAllQuestion updateTestQuestionOrder").split(" ")) {
			// Only RemoveQuestionRequest differs: its service method starts with a lower-case r.
			String m = "ResPeriodTestService." + p.replace("Remove", "remove");
			assertEquals(p, 8, sentTo(m, () -> post("/en/resource/" + p + "/v1", token, null, map("testId", 8))).get("testId"));
		}
	}
}
