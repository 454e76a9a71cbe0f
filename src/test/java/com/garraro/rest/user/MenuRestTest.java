/*
 * Checks, with an OTS token, that both menu endpoints reach MenuService, and that the roleCode
 * query parameter arrives unchanged at allByRole.
 */
package com.garraro.rest.user;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MenuRestTest extends RestTestSupport {

	@Test
	public void otsMenusAllAndByRole() {
		String token = otsToken();
		sentTo("MenuService.getAllEnable", () -> get("/en/menu/all-enable/v1", token, null));
		assertEquals("R1", sentTo("MenuService.allByRole", () -> get("/en/menu/all-by-role/v1?roleCode=R1", token, null)).get("roleCode"));
	}
}
