/*
 * Checks that each operator activity path reaches its ActivityService method with the id from the
 * body.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ActivityRestTest extends RestTestSupport {

	@Test
	public void otsActivityCallsReachTheActivityService() {
		String token = otsToken();
		// The update path calls the service method spelled udpateActivitySendGoods.
		String[][] calls = {{"saveActivitySendGoods", "saveActivitySendGoods"}, {"updateActivitySendGoods", "udpateActivitySendGoods"},
				{"selectAllActivity", "selectAllActivity"}, {"selectActivityById", "selectActivityById"}};
		for (String[] c : calls) {
			assertEquals(c[0], 4, sentTo("ActivityService." + c[1], () -> post("/en/resource/" + c[0] + "/v1", token, null, map("id", 4))).get("id"));
		}
	}
}
