/*
 * Posts an in-app purchase receipt and checks that PayService.callBack receives pay method IAP.
 * The content is a JSON string whose uid is the caller's rather than the forged one, and the
 * service's UNPAID answer is passed back unchanged.
 */
package com.garraro.rest.pay;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PayRestTest extends RestTestSupport {

	@Test
	public void iapReceiptGoesOnAsContentWithTheHeaderUid() throws Exception {
		JsonNode answer = post("/en/pay/iapCallback/v1", appToken(uid()), head(uid()), map("receipt", "R1", "uid", "forged"));
		assertEquals("{\"code\":\"UNPAID\",\"message\":\"payment not confirmed\",\"data\":null}", answer.toString());
		Map<String, Object> sent = lastCall("PayService.callBack");
		assertEquals("IAP", sent.get("payMethod"));
		// content arrives as a JSON string, so it is parsed before its fields are read.
		JsonNode content = JSON.readTree((String) sent.get("content"));
		assertEquals(uid(), content.path("uid").asText());
		assertEquals("R1", content.path("receipt").asText());
	}
}
