/*
 * Runs the four role endpoints with an OTS token and checks that each roleCode reaches RoleService
 * unchanged: from the body for add and edit, and from the query for delete. Delete must also carry
 * operatorUid, the caller's OTS uid, which the request never names.
 */
package com.garraro.rest.user;

import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RoleRestTest extends RestTestSupport {

	@Test
	public void otsRolesWithTheOperatorOnDelete() {
		String token = otsToken();
		sentTo("RoleService.all", () -> get("/en/role/all/v1", token, null));
		assertEquals("R1", sentTo("RoleService.add", () -> post("/en/role/add/v1", token, null, map("roleCode", "R1"))).get("roleCode"));
		assertEquals("R2", sentTo("RoleService.edit", () -> post("/en/role/edit/v1", token, null, map("roleCode", "R2"))).get("roleCode"));
		Map<String, Object> delete = sentTo("RoleService.delete", () -> get("/en/role/delete/v1?roleCode=R3", token, null));
		assertEquals("R3", delete.get("roleCode"));
		assertEquals("ots-" + uid(), delete.get("operatorUid"));
	}
}
