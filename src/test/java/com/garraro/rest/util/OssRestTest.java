package com.garraro.rest.util;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

public class OssRestTest extends RestTestSupport {

	@Test
	public void uploadAnswersAUrlThatDownloadsTheFile() {
		byte[] bytes = "hello oss".getBytes();
		LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("file", new ByteArrayResource(bytes) {
			@Override
			public String getFilename() {
				return "note.txt";
			}
		});
		String url = data(call(HttpMethod.POST, "/en/oss/upload/v1", otsToken(), null, form).getBody()).asText();
		assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/en-files/ella-english/txt/\\w+\\.txt"));
		assertArrayEquals(bytes, rest.getForObject(url, byte[].class));
	}
}
