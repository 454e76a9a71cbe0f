package com.garraro.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.rest.util.PoiUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.util.LinkedMultiValueMap;

import stubs.BackendStandIn;
import stubs.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The real gateway on a random port, the stand-ins in the same JVM, Redis on 127.0.0.1. Each
 * test class signs its app user in under its own uid, from device "dev-" + uid.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class RestTestSupport {

	protected static final ObjectMapper JSON = new ObjectMapper();

	protected static final String SUCCESS = CommonRetCode.SUCCESS.getCode();

	@Autowired
	protected TestRestTemplate rest;

	@BeforeClass
	public static void startStandIns() throws IOException {
		StandIns.start();
	}

	@After
	public void defaultBackendData() {
		System.clearProperty("standin.data");
	}

	/** The app user of this test class. */
	protected String uid() {
		return getClass().getSimpleName();
	}

	/** The enHeadParam header of the uid, sent from device "dev-" + uid. */
	protected static String head(String uid) {
		return head(uid, "dev-" + uid);
	}

	protected static String head(String uid, String deviceNo) {
		Map<String, String> head = new LinkedHashMap<>();
		head.put("uid", uid);
		head.put("channelCode", "store");
		head.put("clientRole", "kid");
		head.put("clientType", "ios");
		head.put("deviceNo", deviceNo);
		head.put("resource", "app");
		try {
			return Base64.getEncoder().encodeToString(JSON.writeValueAsBytes(head));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A token of the OTS, signed in through the gateway. */
	protected String otsToken() {
		return post("/en/user/login/v1", null, null, login("ots-" + uid())).path("data").path("access_token").asText();
	}

	/** A token of the app user uid, signed in through the gateway from device "dev-" + uid. */
	protected String appToken(String uid) {
		return post("/en/account/v1/applogin", null, head(uid), login(uid)).path("data").path("access_token").asText();
	}

	protected static Map<String, String> login(String loginName) {
		Map<String, String> login = new LinkedHashMap<>();
		login.put("loginName", loginName);
		login.put("password", "secret");
		return login;
	}

	protected ResponseEntity<JsonNode> call(HttpMethod method, String path, String token, String head, Object body) {
		return rest.exchange(path, method, new HttpEntity<>(body, headers(token, head)), JsonNode.class);
	}

	protected static HttpHeaders headers(String token, String head) {
		HttpHeaders headers = new HttpHeaders();
		if (token != null) {
			headers.add("Authorization", "Bearer " + token);
		}
		if (head != null) {
			headers.add("enHeadParam", head);
		}
		return headers;
	}

	protected JsonNode post(String path, String token, String head, Object body) {
		return call(HttpMethod.POST, path, token, head, body == null ? new LinkedHashMap<>() : body).getBody();
	}

	protected JsonNode get(String path, String token, String head) {
		return call(HttpMethod.GET, path, token, head, null).getBody();
	}

	/** Asserts a SUCCESS answer and gives its data. */
	protected static JsonNode data(JsonNode answer) {
		assertEquals(answer.toString(), SUCCESS, answer.path("code").asText());
		return answer.path("data");
	}

	/** The arguments of the backend's last call of "Interface.method". */
	protected static Map<String, Object> lastCall(String call) {
		return BackendStandIn.LAST_ARGUMENTS.get(call);
	}

	/**
	 * Asserts that the request answers SUCCESS and reaches the backend's "Interface.method", and
	 * gives the arguments that call received.
	 */
	protected static Map<String, Object> sentTo(String call, Supplier<JsonNode> request) {
		BackendStandIn.LAST_ARGUMENTS.remove(call);
		data(request.get());
		assertNotNull(call + " was not called", lastCall(call));
		return lastCall(call);
	}

	/**
	 * Makes the backend answer these entries, pairs of "Interface.method" and data (null: no
	 * entry), besides those of stubs/standin-data.json, until the test ends.
	 */
	protected static void backendData(Object... entries) throws IOException {
		Map<Object, Object> data = JSON.readValue(new File("stubs/standin-data.json"), LinkedHashMap.class);
		for (int i = 0; i < entries.length; i += 2) {
			if (entries[i + 1] == null) {
				data.remove(entries[i]);
			} else {
				data.put(entries[i], entries[i + 1]);
			}
		}
		File file = File.createTempFile("standin-data", ".json");
		file.deleteOnExit();
		JSON.writeValue(file, data);
		System.setProperty("standin.data", file.getPath());
	}

	/** A multipart form whose part "file" holds the bytes under the file name. */
	protected static LinkedMultiValueMap<String, Object> fileForm(String filename, byte[] bytes) {
		LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("file", new ByteArrayResource(bytes) {
			@Override
			public String getFilename() {
				return filename;
			}
		});
		return form;
	}

	/** An .xlsx workbook whose first sheet holds the rows. */
	protected static byte[] xlsx(String[]... rows) throws IOException {
		List<List<String>> cells = new ArrayList<>();
		for (String[] row : rows) {
			cells.add(Arrays.asList(row));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PoiUtil.createExcel(cells).write(out);
		return out.toByteArray();
	}

	/** The lines that the logger of the class writes while the action runs. */
	protected static String logOf(Class<?> source, Runnable action) {
		StringWriter log = new StringWriter();
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		LoggerConfig root = context.getConfiguration().getRootLogger();
		Appender appender = WriterAppender.createAppender(PatternLayout.newBuilder().withPattern("%c %m%n").build(), null, log, "test", false, true);
		appender.start();
		root.addAppender(appender, Level.ALL, null);
		try {
			action.run();
		} finally {
			root.removeAppender("test");
		}
		StringBuilder lines = new StringBuilder();
		for (String line : log.toString().split("\n")) {
			if (line.startsWith(source.getName() + " ")) {
				lines.append(line).append('\n');
			}
		}
		return lines.toString();
	}

	protected static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
