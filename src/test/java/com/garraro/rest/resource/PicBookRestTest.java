/*
 * Checks that the picture-book endpoints hand their body to PicBookService, and that readRecord,
 * getPicBookInfo and picBookStore get the header uid. readRecord's readIp comes from the
 * connection, or from an x-forwarded-for header when one is sent, never from the body.
 */
package com.garraro.rest.resource;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

import static org.junit.Assert.assertEquals;

public class PicBookRestTest extends RestTestSupport {

	@Test
	public void picBookCallsCarryUidAndTheReadIp() {
		String token = appToken(uid()), head = head(uid());
		for (String path : "v1/levelAddPicBook v1/readRecord addReadCount/v1 getPicBookInfo/v1 picBookStore/v1 picBookList/v1".split(" ")) {
			// Only levelAddPicBook is called with an OTS token; the others use the app token.
			String caller = path.equals("v1/levelAddPicBook") ? otsToken() : token;
			// The method name is the path without "v1" and slashes, so "v1/readRecord" reaches
			// readRecord.
			assertEquals(path, 9, sentTo("PicBookService." + path.replace("v1", "").replace("/", ""), () -> post("/en/picBook/" + path, caller, head, map("bookId", 9))).get("bookId"));
		}
		for (String method : "readRecord getPicBookInfo picBookStore".split(" ")) {
			assertEquals(method, uid(), lastCall("PicBookService." + method).get("uid"));
		}
		// Without a forwarded header, the read IP is the local test client's address.
		assertEquals("127.0.0.1", lastCall("PicBookService.readRecord").get("readIp"));
		assertEquals(9, sentTo("PicBookService.updatePicBook", () -> post("/en/picBook/updatePicBook/v1", otsToken(), null, map("bookId", 9))).get("bookId"));
		assertEquals("9", sentTo("PicBookService.getInfoById", () -> get("/en/picBook/getInfoById/v1?id=9", token, head)).get("id"));
	}

	@Test
	public void readIpIsTheForwardedAddressWhenSent() {
		HttpHeaders headers = headers(appToken(uid()), head(uid()));
		headers.add("x-forwarded-for", "10.0.0.7");
		data(rest.exchange("/en/picBook/v1/readRecord", HttpMethod.POST, new HttpEntity<>(map("readIp", "1.2.3.4"), headers), JsonNode.class).getBody());
		assertEquals("10.0.0.7", lastCall("PicBookService.readRecord").get("readIp"));
	}
}
