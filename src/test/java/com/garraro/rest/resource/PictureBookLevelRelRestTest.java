/*
 * Checks that the picture-book-to-level endpoints reach the PictureBookLevelRelService method of
 * the same name with levelId 4 intact. The delete-by-id GET passes its query id on as a string.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PictureBookLevelRelRestTest extends RestTestSupport {

	@Test
	public void levelPictureBookCallsReachTheirService() {
		String token = otsToken();
		// The list call sends no body, so only reaching the service is checked.
		sentTo("PictureBookLevelRelService.getPictureBookLevelRelList", () -> post("/en/resource/getPictureBookLevelRelList/v1", token, null, null));
		for (String m : "getPictureBookList savePictureBookLevelRel deletePictureBookLevelRel addPictureBookToLevel sortPictureBook".split(" ")) {
			assertEquals(m, 4, sentTo("PictureBookLevelRelService." + m, () -> post("/en/resource/" + m + "/v1", token, null, map("levelId", 4))).get("levelId"));
		}
		assertEquals("4", sentTo("PictureBookLevelRelService.deletePictureBookFromLevel", () -> get("/en/resource/deletePictureBookFromLevel/v1?id=4", token, null)).get("id"));
	}
}
