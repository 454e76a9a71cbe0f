/*
 * Checks that an app user's feedback is saved under the head uid rather than the body uid. It also
 * checks that the OTS list, handle and detail calls fill in the caller's OTS uid where the body
 * asks for it, or in place of what the body sent.
 */
package com.garraro.rest.user;

import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UserFeedbackRestTest extends RestTestSupport {

	private static final String P = "/en/user/feedback/";

	@Test
	public void feedbackOfTheHeaderUserHandledByTheOts() {
		String app = appToken(uid()), ots = otsToken(), me = "ots-" + uid();
		assertEquals(uid(), sentTo("UserFeedbackService.feedback", () -> post(P + "add/v1", app, head(uid()), map("uid", "other"))).get("uid"));
		// The word CURRENT in uid is swapped for the caller's OTS uid.
		assertEquals(me, sentTo("UserFeedbackService.listUserFeedback", () -> post(P + "list/v1", ots, null, map("uid", "CURRENT"))).get("uid"));
		// Both uname and createBy are overwritten with the OTS uid, whatever the body sent.
		Map<String, Object> handle = sentTo("UserFeedbackService.handle", () -> post(P + "handle/v1", ots, null, map("uname", "x", "createBy", "x")));
		assertEquals(me, handle.get("uname"));
		assertEquals(me, handle.get("createBy"));
		assertEquals(3, sentTo("UserFeedbackService.detail", () -> post(P + "detail/v1", ots, null, map("id", 3))).get("id"));
	}

	@Test
	public void listKeepsAnyUidButCurrent() {
		String ots = otsToken();
		// Only the exact upper-case CURRENT is replaced; lower-case current and real uids pass
		// through as sent.
		for (String uid : new String[] {"current", "reader1"}) {
			assertEquals(uid, sentTo("UserFeedbackService.listUserFeedback", () -> post(P + "list/v1", ots, null, map("uid", uid))).get("uid"));
		}
		// With no body at all, the list still reaches the service, with uid null.
		assertNull(sentTo("UserFeedbackService.listUserFeedback", () -> post(P + "list/v1", ots, null, null)).get("uid"));
	}
}
