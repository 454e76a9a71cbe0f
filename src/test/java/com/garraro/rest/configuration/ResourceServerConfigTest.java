/*
 * Sends an app user's token to handlers reserved for operators. Each one must be refused with HTTP
 * 403 and code FORBIDDEN, without the backend call being made.
 */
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
		// These are pairs of path and backend call; a "GET " prefix marks a GET request, and the
		// rest are POSTs with an empty JSON body.
		String[][] otsOnly = {{"/en/resource/saveMap/v1", "MapService.saveMap"}, {"/en/user-ots/edit/v1", "UserOtsService.edit"},
				{"/en/user-ots/add/v1", "UserOtsService.add"}, {"/en/picBook/v1/levelAddPicBook", "PicBookService.levelAddPicBook"},
				{"/en/system/v1/addOpVideo?filePath=v.mp4", "OpSystemService.addVideo"}, {"/en/user/info/list/v1", "UserInfoService.listUserInfo"},
				{"GET /en/user/info/detail/v1?uid=reader1", "UserInfoService.detail"}, {"GET /en/user/info/account-summary/v1?uid=reader1", "OrderService.getUserOrderSummary"}};
		for (String[] handler : otsOnly) {
			// Removing the recorded call first means a null afterwards proves this request did not
			// reach the backend.
			BackendStandIn.LAST_ARGUMENTS.remove(handler[1]);
			boolean get = handler[0].startsWith("GET ");
			ResponseEntity<JsonNode> answer = call(get ? HttpMethod.GET : HttpMethod.POST, handler[0].replace("GET ", ""), token, head(uid()), get ? null : map());
			assertEquals(handler[0], HttpStatus.FORBIDDEN, answer.getStatusCode());
			assertEquals(CommonRetCode.FORBIDDEN.getCode(), answer.getBody().path("code").asText());
			assertNull(lastCall(handler[1]));
		}
	}
}
