/*
 * Drives the OTS nickname configuration endpoints: single add, use-count, update and list, plus a
 * batch add that uploads an xlsx file as multipart form data. Writes must reach NicknameCfgService
 * with createBy, updateBy or uid set to the caller's OTS uid, whatever the body said. The batch
 * rows arrive as JSON without the header row. An upload with only a header, or with bytes that are
 * not a workbook, must be answered with PARAM_ERROR before the service is called. The template
 * download is checked as a three-row workbook.
 */
package com.garraro.rest.user;

import com.fasterxml.jackson.databind.JsonNode;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.rest.RestTestSupport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

import stubs.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NicknameCfgRestTest extends RestTestSupport {

	private static final String P = "/en/user/nickname-cfg/";

	@Test
	public void nicknameConfigsCarryTheOtsUser() throws IOException {
		String token = otsToken(), ots = "ots-" + uid();
		// The first array is the header row; the rowsJson check below shows that only the two rows
		// after it are passed on.
		byte[] file = xlsx(new String[] {"英文名", "中文名", "性别"}, new String[] {"Anna", "安娜", "女"}, new String[] {"James", "詹姆斯", "男"});
		// The body's createBy "x" is overwritten with "ots-" plus the uid.
		assertEquals(ots, sentTo("NicknameCfgService.addNickname", () -> post(P + "add/v1", token, null, map("enName", "Anna", "createBy", "x"))).get("createBy"));
		Map<String, Object> batch = sentTo("NicknameCfgService.batchAddNickname", () -> upload(token, file));
		// The two data rows reach the service as a JSON array of arrays, in column order, with the
		// header row dropped.
		assertEquals("[[\"Anna\",\"安娜\",\"女\"],[\"James\",\"詹姆斯\",\"男\"]]", batch.get("rowsJson"));
		assertEquals(ots, batch.get("uid"));
		// The id 7 passes through as a number, unchanged.
		assertEquals(7, sentTo("NicknameCfgService.addUseTimes", () -> post(P + "add-1-use-time/v1", token, null, map("id", 7))).get("id"));
		assertEquals(ots, sentTo("NicknameCfgService.updateNicknameCfg", () -> post(P + "update/v1", token, null, map("id", 7, "updateBy", "x"))).get("updateBy"));
		// Paging fields pass through untouched; pageNum 2 is what the service sees.
		assertEquals(2, sentTo("NicknameCfgService.listNicknameCfg", () -> post(P + "list/v1", token, null, map("pageNum", 2))).get("pageNum"));
	}

	@Test
	public void uploadsWithoutRowsAreParamErrors() throws IOException {
		String token = otsToken(), paramError = CommonRetCode.PARAM_ERROR.getCode();
		// Cleared so that the assertNull at the end proves neither bad upload reached the service.
		BackendStandIn.LAST_ARGUMENTS.remove("NicknameCfgService.batchAddNickname");
		// A workbook with only the header row gives zero data rows, which counts as a parameter
		// error.
		assertEquals(paramError, upload(token, xlsx(new String[] {"英文名", "中文名", "性别"})).path("code").asText());
		// Plain text bytes that cannot be read as a workbook get the same code.
		assertEquals(paramError, upload(token, "no workbook".getBytes()).path("code").asText());
		assertNull(lastCall("NicknameCfgService.batchAddNickname"));
	}

	@Test
	public void templateIsAWorkbookWithHeaderAndTwoSamples() throws IOException {
		// The answer is read as raw bytes through rest.exchange, because it is parsed as a
		// workbook below rather than as a JSON answer.
		byte[] body = rest.exchange(P + "batch-add-templete/v1", HttpMethod.GET, new HttpEntity<>(headers(otsToken(), null)), byte[].class).getBody();
		Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(body)).getSheetAt(0);
		// getLastRowNum is zero-based, so 2 means three rows: the header plus two samples.
		assertEquals(2, sheet.getLastRowNum());
		assertEquals("英文名", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("安娜", sheet.getRow(1).getCell(1).getStringCellValue());
		assertEquals("男", sheet.getRow(2).getCell(2).getStringCellValue());
	}

	/**
	 * Posts the bytes under the file name nicknames.xlsx to batch-add and gives back the JSON
	 * answer, whether it succeeds or fails.
	 */
	private JsonNode upload(String token, byte[] file) {
		return post(P + "batch-add/v1", token, null, fileForm("nicknames.xlsx", file));
	}
}
