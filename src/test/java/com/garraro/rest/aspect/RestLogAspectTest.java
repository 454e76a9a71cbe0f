package com.garraro.rest.aspect;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.errorcode.ErrorMessage;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import static org.junit.Assert.assertEquals;

public class RestLogAspectTest extends RestTestSupport {

	@Test
	public void answersAreWrappedAndErrorsAnswerServerError() {
		String token = appToken(uid());
		assertEquals(ResponseParams.STATUS_SUCCEED, get("/en/lexile-test/getLevelInfo/v1", token, head(uid())).path("status").asText());
		// a handler whose first argument is null, as the optional file path of addOpVideo
		data(get("/en/system/v1/addOpVideo", otsToken(), null));

		// an id that is no number breaks getInfoById inside the handler
		ResponseEntity<JsonNode> thrown = call(HttpMethod.GET, "/en/picBook/getInfoById/v1?id=x", token, head(uid()), null);
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, thrown.getStatusCode());
		assertEquals("{\"code\":\"" + CommonRetCode.SERVER_ERROR.getCode() + "\",\"message\":\"" + CommonRetCode.SERVER_ERROR.getMsg()
				+ "\",\"data\":\"For input string: \\\"x\\\"\"}", thrown.getBody().toString());

		// an unreadable body fails before the handler runs
		ResponseEntity<JsonNode> unreadable = call(HttpMethod.POST, "/en/lexile-test/start/v1", token, head(uid()), "[");
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, unreadable.getStatusCode());
		assertEquals(JSON.valueToTree(ErrorMessage.valueOf(CommonRetCode.SERVER_ERROR)), unreadable.getBody());
	}
}
