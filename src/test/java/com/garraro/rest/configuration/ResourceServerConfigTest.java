package com.garraro.rest.configuration;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ResourceServerConfigTest extends RestTestSupport {

	@Test
	public void otsOnlyHandlersRefuseAnAppUser() {
		String token = appToken(uid());
		String[][] otsOnly = {{"/en/resource/saveMap/v1", "MapService.saveMap"}, {"/en/user-ots/edit/v1", "UserOtsService.edit"}};
		for (String[] handler : otsOnly) {
			BackendStandIn.LAST_ARGUMENTS.remove(handler[1]);
			ResponseEntity<JsonNode> answer = call(HttpMethod.POST, handler[0], token, head(uid()), map());
			assertEquals(handler[0], HttpStatus.FORBIDDEN, answer.getStatusCode());
			assertEquals(CommonRetCode.FORBIDDEN.getCode(), answer.getBody().path("code").asText());
			assertNull(lastCall(handler[1]));
		}
	}
}
