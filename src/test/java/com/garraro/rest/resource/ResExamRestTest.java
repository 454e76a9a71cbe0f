/*
 * Posts examId 6 to each OTS exam endpoint and checks that the ResExamService method of the same
 * name receives it unchanged.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResExamRestTest extends RestTestSupport {

	@Test
	public void examCallsPassTheirBodyToTheirService() {
		String token = otsToken();
		// Each entry is both the path segment and the service method name.
		for (String m : ("saveResExam deleteResExam updateResExam queryResExam queryResExamDetail saveResExamDetail addExamDetailProperty"
				+ " deleteResExamDetail queryExamDetailQuestion updateExamQuestionOrder").split(" ")) {
			assertEquals(m, 6, sentTo("ResExamService." + m, () -> post("/en/resource/" + m + "/v1", token, null, map("examId", 6))).get("examId"));
		}
	}
}
