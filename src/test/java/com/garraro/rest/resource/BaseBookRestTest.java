/*
 * Checks that app book calls reach BaseBookService or PicBookService with their paging, id or
 * bookCode values.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseBookRestTest extends RestTestSupport {

	@Test
	public void bookCallsReachTheBookServices() {
		String token = appToken(uid()), head = head(uid());
		assertEquals(2, sentTo("BaseBookService.baseBookList", () -> post("/en/baseBook/v1/baseBookList", token, head, map("pageNum", 2))).get("pageNum"));
		assertEquals("b7", data(get("/en/baseBook/v1/getBookInfo?id=b7", token, head)).path("id").asText());
		// enBookPush answers a bare boolean rather than the wrapped answer, so the body itself is
		// read.
		assertTrue(get("/en/baseBook/v1/enBookPush?bookCode=c1", token, head).asBoolean());
		assertEquals("c1", lastCall("BaseBookService.enBookPush").get("bookCode"));
		assertEquals("c2", sentTo("PicBookService.getBookShelvesFlag", () -> post("/en/baseBook/v1/getBookShelvesFlag", token, head, map("bookCode", "c2"))).get("bookCode"));
	}
}
