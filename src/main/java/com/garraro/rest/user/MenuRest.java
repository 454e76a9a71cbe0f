/*
 * Read-only menu endpoints under /en/menu, both restricted by Spring Security to callers holding
 * ROLE_OTS. Each method delegates to MenuService and converts its ResponseParams list of MenuDto
 * through RestResponseUtils with no further processing.
 */
package com.garraro.rest.user;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.MenuService;
import com.garraro.user.dto.menu.MenuDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 运营系统菜单管理相关接口
 */
@RestController
@RequestMapping("/en/menu")
@Api(description = "运营工具菜单")
public class MenuRest {
	
	@Autowired
	MenuService menuService;

	@ApiOperation(value = "查询所有可用菜单-运营工具", notes = "查询所有可用菜单-李明", response = MenuDto.class)
	@RequestMapping(path = "/all-enable/v1", method = RequestMethod.GET)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> allEnable() {
		ResponseParams<List<MenuDto>> result = menuService.getAllEnable();
		return RestResponseUtils.jointRestResponse(result);
	}
	
	/**
	 * roleCode is required, so Spring MVC rejects a request without it before this method runs.
	 * Which menus come back is decided entirely by MenuService.allByRole; this layer adds no
	 * filtering.
	 */
	@ApiOperation(value = "所有菜单标记角色已拥有-运营工具", notes = "所有菜单标记角色已拥有-李明", response = MenuDto.class)
	@RequestMapping(path = "/all-by-role/v1", method = RequestMethod.GET)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> allByRole(@RequestParam(value = "roleCode", required = true)String roleCode) {
		ResponseParams<List<MenuDto>> result = menuService.allByRole(roleCode);
		return RestResponseUtils.jointRestResponse(result);
	}
}
