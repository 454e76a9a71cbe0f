/*
 * Posts questionId 11 to each OTS question endpoint and checks that the mapped ResQuestionService
 * method receives it unchanged.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResQuestionRestTest extends RestTestSupport {

	@Test
	public void questionCallsPassTheirBodyToTheirService() {
		String token = otsToken();
		// Each pair is path:method, because several paths differ from their method; for example,
		// getQuestionByQueryCon reaches getQuestionById.
		for (String pair : ("saveResQuestion:insertResQuestion updateResQuestion:updateResQuestion getAllResQuestion:getAllResQuestionInfo"
				+ " getQuestionByQueryCon:getQuestionById deleteResQuestion:deleteResQuestion getResQuestionByOccupant:getResQuestionByOccupant").split(" ")) {
			String[] p = pair.split(":");
			assertEquals(pair, 11, sentTo("ResQuestionService." + p[1], () -> post("/en/resource/" + p[0] + "/v1", token, null, map("questionId", 11))).get("questionId"));
		}
	}
}
