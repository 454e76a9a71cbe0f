/*
 * Checks that a follow record posted with an app token is saved for the head uid instead of the
 * body's uid, while other fields such as word pass through unchanged.
 */
package com.garraro.rest.user;

import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserLearnRestTest extends RestTestSupport {

	@Test
	public void followRecordIsTheHeaderUsers() {
		String token = appToken(uid());
		Map<String, Object> record = sentTo("UserWordFollowService.saveFollowRecord", () -> post("/en/user/learn/saveFollowRecord/v1", token, head(uid()), map("uid", "other", "word", "apple")));
		assertEquals(uid(), record.get("uid"));
		assertEquals("apple", record.get("word"));
	}
}
