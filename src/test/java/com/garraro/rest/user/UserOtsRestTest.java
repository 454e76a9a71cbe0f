/*
 * With an OTS token, checks that add, edit and list of OTS users pass loginName and pageNum to
 * UserOtsService unchanged. It also checks that the menus endpoint asks MenuService for the menus
 * of the caller's own OTS uid, which the request does not name.
 */
package com.garraro.rest.user;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserOtsRestTest extends RestTestSupport {

	private static final String P = "/en/user-ots/";

	@Test
	public void otsUsersAndTheCallersMenus() {
		String token = otsToken();
		assertEquals("amy", sentTo("UserOtsService.add", () -> post(P + "add/v1", token, null, map("loginName", "amy"))).get("loginName"));
		assertEquals("bob", sentTo("UserOtsService.edit", () -> post(P + "edit/v1", token, null, map("loginName", "bob"))).get("loginName"));
		assertEquals(2, sentTo("UserOtsService.list", () -> post(P + "list/v1", token, null, map("pageNum", 2))).get("pageNum"));
		assertEquals("ots-" + uid(), sentTo("MenuService.menusByUid", () -> get(P + "menus/v1", token, null)).get("uid"));
	}
}
