/*
 * Checks that the Lexile question-bank endpoints forward their body to the LexileEvaluationService
 * method of the same name, and that the Excel import passes on the uploaded file's name and its
 * form field.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;

import static org.junit.Assert.assertEquals;

public class LexileEvalRestTest extends RestTestSupport {

	@Test
	public void questionBankCallsReachTheEvaluationService() {
		String token = otsToken();
		String[] calls = {"saveLexileEvaluation", "modifyLexileEvaluationInf", "queryLexiLeEvaluationDetail", "updateLexiLeEvaluationProperty", "getOneLexileQuestions"};
		for (String c : calls) {
			assertEquals(c, 8, sentTo("LexileEvaluationService." + c, () -> post("/en/resource/" + c + "/v1", token, null, map("evaluationId", 8))).get("evaluationId"));
		}
		// The path getAllLexileEvaluation reaches the method getAllLexileInfo, so it cannot share
		// the loop above.
		sentTo("LexileEvaluationService.getAllLexileInfo", () -> post("/en/resource/getAllLexileEvaluation/v1", token, null, null));
		LinkedMultiValueMap<String, Object> form = fileForm("questions.xlsx", "q".getBytes());
		form.add("evaluationId", "9");
		Map<String, Object> sent = sentTo("LexileEvaluationService.importLexileEvaluation",
				() -> call(HttpMethod.POST, "/en/resource/importLexileEvaluation/v1", token, null, form).getBody());
		// The service gets the upload's original file name, and the form value stays the string
		// "9" rather than a number.
		assertEquals("questions.xlsx", sent.get("file"));
		assertEquals("9", sent.get("evaluationId"));
	}
}
