/*
 * Role management endpoints under /en/role for listing, adding, editing and deleting roles, each
 * restricted to ROLE_OTS callers. Each method passes its input to RoleService and converts the
 * ResponseParams through RestResponseUtils; only delete also hands over the ContextUtils uid.
 */
package com.garraro.rest.user;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.RoleService;
import com.garraro.user.dto.role.AddRoleRequest;
import com.garraro.user.dto.role.EditRoleRequest;
import com.garraro.user.dto.role.RoleDto;
import com.garraro.user.utils.ContextUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 角色相关接口
 */
@RestController
@RequestMapping("/en/role")
@Api(description = "角色信息接口")
public class RoleRest {

	@Autowired
	RoleService roleService;
	
	/**
	 * Returns what RoleService.all yields, with no filtering applied in this layer.
	 */
	@ApiOperation(value = "查询所有可用角色-运营工具", notes = "查询所有可用角色-李明", response = RoleDto.class)
	@RequestMapping(path = "/all/v1", method = RequestMethod.GET)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> all() {
		ResponseParams<List<RoleDto>> result = roleService.all();
		return RestResponseUtils.jointRestResponse(result);
	}
	
	/**
	 * The body reaches RoleService.add unchanged; unlike delete, no uid is attached here.
	 */
	@ApiOperation(value = "新增角色-运营工具", notes = "新增角色-李明", response = Boolean.class)
	@RequestMapping(path = "/add/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> add(@RequestBody AddRoleRequest request) {
		ResponseParams<Boolean> result = roleService.add(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	/**
	 * The body is passed straight through, and the Boolean in the result is the service's outcome.
	 */
	@ApiOperation(value = "编辑角色-运营工具", notes = "编辑角色-李明", response = Boolean.class)
	@RequestMapping(path = "/edit/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> edit(@RequestBody EditRoleRequest request) {
		ResponseParams<Boolean> result = roleService.edit(request);
		return RestResponseUtils.jointRestResponse(result);
	}

	@ApiOperation(value = "删除角色-运营工具", notes = "删除角色-李明", response = Boolean.class)
	@RequestMapping(path = "/delete/v1", method = RequestMethod.GET)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> delete(@RequestParam("roleCode")String roleCode) {
		ResponseParams<Boolean> result = roleService.delete(roleCode, ContextUtils.getUid());
		return RestResponseUtils.jointRestResponse(result);
	}
}
