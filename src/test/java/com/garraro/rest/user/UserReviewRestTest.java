/*
 * Checks how the review endpoints fill in users. An app add uses the head uid, and an OTS update
 * sets updateBy to the caller. The OTS list swaps the word CURRENT in userId or createBy for the
 * caller's OTS uid and leaves other values as sent.
 */
package com.garraro.rest.user;

import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserReviewRestTest extends RestTestSupport {

	private static final String P = "/en/user/review/";

	@Test
	public void reviewsOfTheHeaderUserEditedByTheOts() {
		String app = appToken(uid()), ots = otsToken(), me = "ots-" + uid();
		// The body's uid "other" is dropped in favour of the head uid.
		assertEquals(uid(), sentTo("UserReviewService.addUserReview", () -> post(P + "add/v1", app, head(uid()), map("uid", "other"))).get("uid"));
		// The body's updateBy "x" is replaced by "ots-" plus the uid.
		assertEquals(me, sentTo("UserReviewService.updateUserReview", () -> post(P + "update/v1", ots, null, map("updateBy", "x"))).get("updateBy"));
		Map<String, Object> list = sentTo("UserReviewService.listUserReview", () -> post(P + "list/v1", ots, null, map("userId", "CURRENT", "createBy", "CURRENT")));
		assertEquals(me, list.get("userId"));
		assertEquals(me, list.get("createBy"));
		// The app list is called with the head, and pageNum passes through unchanged.
		assertEquals(2, sentTo("UserReviewService.applistUserReview", () -> post(P + "app/list/v1", app, head(uid()), map("pageNum", 2))).get("pageNum"));
	}

	@Test
	public void listReplacesEachCurrentAlone() {
		String ots = otsToken(), me = "ots-" + uid();
		// Each field is handled on its own: the upper-case CURRENT is replaced, while the
		// lower-case current in the other field is kept.
		Map<String, Object> list = sentTo("UserReviewService.listUserReview", () -> post(P + "list/v1", ots, null, map("userId", "CURRENT", "createBy", "current")));
		assertEquals(me, list.get("userId"));
		assertEquals("current", list.get("createBy"));
		// Reversed case: a real uid in userId is kept, and CURRENT in createBy still becomes the
		// caller.
		list = sentTo("UserReviewService.listUserReview", () -> post(P + "list/v1", ots, null, map("userId", "reader1", "createBy", "CURRENT")));
		assertEquals("reader1", list.get("userId"));
		assertEquals(me, list.get("createBy"));
	}
}
