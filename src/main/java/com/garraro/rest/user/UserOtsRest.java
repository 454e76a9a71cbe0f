/*
 * Manages operations-tool accounts under /en/user-ots: adding, editing and paging them, and
 * listing the menus of the calling account. Each of the four endpoints carries the ROLE_OTS
 * PreAuthorize check. Each hands its body unchanged to UserOtsService or MenuService and wraps the
 * returned ResponseParams through RestResponseUtils. None reads request headers; the menu endpoint
 * takes the current account's uid from ContextUtils instead of from a parameter.
 */
package com.garraro.rest.user;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.MenuService;
import com.garraro.user.api.UserOtsService;
import com.garraro.user.dto.menu.MenuDto;
import com.garraro.user.dto.userots.AddUserOtsRequest;
import com.garraro.user.dto.userots.EditUserOtsRequest;
import com.garraro.user.dto.userots.ListUserOtsRequest;
import com.garraro.user.dto.userots.UserOtsDto;
import com.garraro.user.utils.ContextUtils;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/en/user-ots")
@Api(description = "OTS用户")
public class UserOtsRest {
    private static final Logger log = LogManager.getLogger(UserOtsRest.class);

    /**
     * Serves add, edit and list; menus goes to MenuService instead.
     */
    @Autowired
    UserOtsService userOtsService;

    @Autowired
    MenuService menuService;

    @ApiOperation(value = "新增OTS用户-运营工具", notes = "新增OTS用户-carol", response = Boolean.class)
    @RequestMapping(value = "/add/v1", method = RequestMethod.POST)
    @PreAuthorize(value = "hasRole('ROLE_OTS')")
    public ResponseEntity<?> add(@RequestBody AddUserOtsRequest request) {
        // No checks happen here; the body goes to the service as received and its Boolean result
        // is returned as is.
        ResponseParams<Boolean> result = userOtsService.add(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "编辑OTS用户-运营工具", notes = "编辑OTS用户-carol", response = Boolean.class)
    @RequestMapping(value = "/edit/v1", method = RequestMethod.POST)
    @PreAuthorize(value = "hasRole('ROLE_OTS')")
    public ResponseEntity<?> edit(@RequestBody EditUserOtsRequest request) {
        // Same pass-through as add, using the edit request type.
        ResponseParams<Boolean> result = userOtsService.edit(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "OTS用户列表-运营工具", notes = "OTS用户列表-carol", response = UserOtsDto.class)
    @RequestMapping(value = "/list/v1", method = RequestMethod.POST)
    @PreAuthorize(value = "hasRole('ROLE_OTS')")
    public ResponseEntity<?> list(@RequestBody ListUserOtsRequest request) {
        // The result is a PageInfo page of UserOtsDto entries, wrapped as returned.
        ResponseParams<PageInfo<UserOtsDto>> result = userOtsService.list(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "OTS用户菜单-运营工具", notes = "OTS用户菜单-carol", response = MenuDto.class)
    @RequestMapping(value = "/menus/v1", method = RequestMethod.GET)
    @PreAuthorize(value = "hasRole('ROLE_OTS')")
    public ResponseEntity<?> menus() {
        // The uid comes from ContextUtils for the current call, and this endpoint takes no
        // parameter that selects a user, so it returns the caller's own menus.
        ResponseParams<List<MenuDto>> result = menuService.menusByUid(ContextUtils.getUid());
        return RestResponseUtils.jointRestResponse(result);
    }


}
