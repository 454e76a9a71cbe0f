/*
 * Uploads a file through the OSS endpoint with an OTS token, then fetches the returned URL to
 * check that the same bytes come back.
 */
package com.garraro.rest.util;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.http.HttpMethod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

public class OssRestTest extends RestTestSupport {

	@Test
	public void uploadAnswersAUrlThatDownloadsTheFile() {
		byte[] bytes = "hello oss".getBytes();
		String url = data(call(HttpMethod.POST, "/en/oss/upload/v1", otsToken(), null, fileForm("note.txt", bytes)).getBody()).asText();
		// The URL is expected on the local server under en-files/ella-english/, followed by the
		// extension as a folder and a word-character name ending in that extension; for note.txt,
		// both parts are txt.
		assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/en-files/ella-english/txt/\\w+\\.txt"));
		assertArrayEquals(bytes, rest.getForObject(url, byte[].class));
		// a name without "." is stored without an extension
		String plain = data(call(HttpMethod.POST, "/en/oss/upload/v1", otsToken(), null, fileForm("README", bytes)).getBody()).asText();
		// No URL pattern is checked for the name without an extension, only that it serves the
		// same bytes.
		assertArrayEquals(bytes, rest.getForObject(plain, byte[].class));
	}
}
