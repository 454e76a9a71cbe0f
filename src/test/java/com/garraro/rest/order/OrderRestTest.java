/*
 * Checks what order endpoints hand to the order services: userId from the token, ip from the
 * request, clientType from the head, and orderType per path. A body clientType and an
 * x-forwarded-for address take precedence over these.
 */
package com.garraro.rest.order;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OrderRestTest extends RestTestSupport {

	private Map<String, Object> order(String path, HttpHeaders headers, Object body) {
		return sentTo("CreateOrderService.createOrder",
				() -> rest.exchange("/en/order/" + path + "/v1", HttpMethod.POST, new HttpEntity<>(body, headers), JsonNode.class).getBody());
	}

	@Test
	public void ordersReachTheServiceWithTheCallersUid() {
		String ots = otsToken(), app = appToken(uid()), head = head(uid());
		// Operator list and detail calls pass orderNo on unchanged.
		assertEquals("O1", sentTo("OrderService.getOrderListByPage", () -> post("/en/order/getOrderListByPage/v1", ots, null, map("orderNo", "O1"))).get("orderNo"));
		assertEquals("O1", sentTo("OrderService.getOrderDetail", () -> post("/en/order/getOrderDetail/v1", ots, null, map("orderNo", "O1"))).get("orderNo"));
		assertEquals(uid(), data(post("/en/order/getEllaCoinHistory/v1", app, head, null)).path("uid").asText());
		for (String path : new String[] { "createPayOrder", "createMapMemberOrder" }) {
			// The forged userId is replaced by the caller's uid; ip is the test client's loopback
			// address, and clientType comes from the head.
			Map<String, Object> sent = order(path, headers(app, head), map("userId", "forged", "orderType", "ELLA_COIN"));
			assertEquals(uid(), sent.get("userId"));
			assertEquals("127.0.0.1", sent.get("ip"));
			assertEquals("ios", sent.get("clientType"));
			// createPayOrder keeps the body's ELLA_COIN, while createMapMemberOrder sends
			// MAP_MEMBER.
			assertEquals(path.equals("createPayOrder") ? "ELLA_COIN" : "MAP_MEMBER", sent.get("orderType"));
		}
		for (String path : new String[] { "createEllaPayOrder", "createIapPayOrder", "createAliPayOrder", "createWxpayOrder" }) {
			// These four payment endpoints answer 200 with an empty body.
			ResponseEntity<JsonNode> answer = call(HttpMethod.POST, "/en/order/" + path + "/v1", app, head, map());
			assertEquals(200, answer.getStatusCodeValue());
			assertNull(answer.getBody());
		}
	}

	@Test
	public void bodyClientTypeAndForwardedIpWin() {
		HttpHeaders headers = headers(appToken(uid()), head(uid()));
		// When x-forwarded-for is present, its address is sent as ip instead of the connection's.
		headers.add("x-forwarded-for", "10.1.2.3");
		// A clientType in the body takes precedence over the head's ios.
		Map<String, Object> sent = order("createPayOrder", headers, map("clientType", "android"));
		assertEquals("android", sent.get("clientType"));
		assertEquals("10.1.2.3", sent.get("ip"));
	}
}
