package com.garraro.rest.resource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.rest.RestTestSupport;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WordWallRestTest extends RestTestSupport {

	@Test
	public void wordWallSelectsExportsAddsAndCollects() throws IOException {
		String ots = otsToken(), app = appToken(uid()), head = head(uid());
		// The select path ends in an upper-case V1, as does the batch upload path.
		assertEquals(uid(), sentTo("WordWallService.selectWord", () -> post("/en/wordWall/selectWord/V1", app, head, map("word", "apple"))).get("uid"));
		assertEquals(uid(), sentTo("WordWallService.putUserWordWall", () -> post("/en/wordWall/putUserWordWall/v1", app, head, map("word", "apple"))).get("uid"));
		// addWord is called with an OTS token but still takes the uid from the head.
		assertEquals(uid(), sentTo("WordWallService.addWord", () -> post("/en/wordWall/addWord/v1", ots, head, map("word", "apple"))).get("uid"));
		byte[] file = xlsx(new String[] {"word", "meaning"}, new String[] {"apple", "苹果"}, new String[] {"book", "书"});
		// Three rows go in and two come out, because the first row is taken as a header and
		// dropped.
		assertEquals("[[\"apple\",\"苹果\"],[\"book\",\"书\"]]", sentTo("WordWallService.addBachWordStr", () -> upload(ots, file).getBody()).get("rowsJson"));
		byte[] excel = rest.exchange("/en/wordWall/expotExcle/v1", HttpMethod.GET, new HttpEntity<>(headers(ots, null)), byte[].class).getBody();
		ArrayNode rows = JSON.createArrayNode();
		// Reads the first sheet of the downloaded bytes and rebuilds it row by row for comparison.
		Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(excel)).getSheetAt(0);
		for (int r = 0; r <= sheet.getLastRowNum(); r++) {
			ArrayNode cells = rows.addArray();
			// Every cell is read as a string, so the export must write text cells; with a numeric
			// cell, getStringCellValue would throw.
			sheet.getRow(r).forEach(cell -> cells.add(cell.getStringCellValue()));
		}
		assertEquals(JSON.readTree(new File("stubs/standin-data.json")).get("WordWallService.expotExcle"), rows);
	}

	@Test
	public void anExcelWithoutRowsIsRefusedWithoutABackendCall() throws IOException {
		String ots = otsToken();
		// A workbook with only a header row and bytes that are no workbook at all must both be
		// refused the same way.
		for (byte[] file : new byte[][] {xlsx(new String[] {"word", "meaning"}), "no workbook".getBytes()}) {
			// Cleared first, so that a null afterwards proves that this upload made no service
			// call.
			BackendStandIn.LAST_ARGUMENTS.remove("WordWallService.addBachWordStr");
			ResponseEntity<JsonNode> answer = upload(ots, file);
			assertEquals(HttpStatus.BAD_REQUEST, answer.getStatusCode());
			assertEquals(CommonRetCode.PARAM_ERROR.getCode(), answer.getBody().path("code").asText());
			assertNull(lastCall("WordWallService.addBachWordStr"));
		}
	}

	/**
	 * Posts the bytes as words.xlsx to the batch upload endpoint and returns the raw response, so
	 * that both the status and the body can be checked.
	 */
	private ResponseEntity<JsonNode> upload(String token, byte[] file) {
		return call(HttpMethod.POST, "/en/wordWall/addBachWord/V1", token, null, fileForm("words.xlsx", file));
	}
}
