/*
 * Checks that the word-list endpoints under /boeen/wordList/ reach WordListService or
 * WordListImportService with levelCode LV1 intact, and that the Excel import hands over the
 * uploaded file's name.
 */
package com.garraro.rest.resource;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.http.HttpMethod;

import static org.junit.Assert.assertEquals;

public class WordListRestTest extends RestTestSupport {

	@Test
	public void wordListCallsAndTheExcelImportReachTheirServices() {
		String token = otsToken();
		for (String p : ("ListCategoriesByLevel ListSimpleCategoriesByLevel showCategoryByCode updateCategory updateCategoryIdx insertCategory searchCategory"
				+ " insertWord checkWordExist updateWord searchWord showOneWordMsg listWordsByRelationCode updateWordIdx").split(" ")) {
			// A capital "List" becomes "list", so the path ListCategoriesByLevel reaches
			// listCategoriesByLevel; the other paths in the list pass through unchanged.
			String m = "WordListService." + p.replace("List", "list").replace("Wordslist", "WordsList");
			assertEquals(p, "LV1", sentTo(m, () -> post("/boeen/wordList/" + p + "/v1", token, null, map("levelCode", "LV1"))).get("levelCode"));
		}
		assertEquals("LV1", sentTo("WordListImportService.importWordListToDb", () -> post("/boeen/wordList/importWordListToDb/v1", token, null, map("levelCode", "LV1"))).get("levelCode"));
		// The multipart upload goes through call, and the service sees the file's original name.
		assertEquals("words.xlsx", sentTo("WordListImportService.importWordListExcel", () -> call(HttpMethod.POST,
				"/boeen/wordList/importWordListExcel/v1", token, null, fileForm("words.xlsx", "word,meaning".getBytes())).getBody()).get("file"));
	}
}
