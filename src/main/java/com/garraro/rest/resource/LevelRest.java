/*
 * Manages user levels under /en/resource/ for both the operations tool and the app. The read
 * endpoints (level list, level detail, enabled levels, Lexile resource type codes) have no
 * @PreAuthorize. Update and confirm require hasRole('ROLE_OTS') and stamp the caller's uid from
 * ContextUtils onto the request before delegating. Each handler returns LevelService's
 * ResponseParams through RestResponseUtils.jointRestResponse.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.LevelService;
import com.garraro.resource.dto.LevelDto;
import com.garraro.resource.dto.LevelListDto;
import com.garraro.resource.dto.request.GetLevelInfoRequest;
import com.garraro.resource.dto.request.UpdateLevelRequest;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.utils.ContextUtils;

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

/**
 * 有关用户等级的相关接口
 *
 */
@RestController
@RequestMapping(value = "/en/resource/")
@Api(description = "等级相关接口")
public class LevelRest {

    private static final Logger log = LogManager.getLogger(LevelRest.class);

    @Autowired
    private LevelService levelService;

    @ApiOperation(value = "获取等级列表接口--OTS", notes = "运营工具获取等级列表接口--devC", response = LevelListDto.class)
    @RequestMapping(value = "getLevelList/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getLevelList() {
        ResponseParams<List<LevelListDto>> result = this.levelService.getLevelList();
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取等级详情接口--OTS", notes = "运营工具获取等级详情接口--devC", response = LevelDto.class)
    @RequestMapping(value = "getLevelInfo/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getLevelInfo(@RequestBody GetLevelInfoRequest request) {
        ResponseParams<LevelDto> result = this.levelService.getLevelInfo(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "等级修改接口--OTS", notes = "运营工具等级修改接口--devC", response = Boolean.class)
    @RequestMapping(value = "updateLevel/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateLevel(@RequestBody UpdateLevelRequest request) {
        // Any uid sent in the body is overwritten with ContextUtils' uid, so the service sees the
        // context's uid rather than the client's. This step must stay before the service call.
        request.setUid(ContextUtils.getUid());
        ResponseParams<Boolean> result = this.levelService.updateLevel(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "等级确认接口--OTS", notes = "运营工具等级确认接口--devC", response = Boolean.class)
    @RequestMapping(value = "doSureLevel/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> doSureLevel(@RequestBody GetLevelInfoRequest request) {
        // Confirmation reuses GetLevelInfoRequest, the detail endpoint's body type, and gets the
        // same uid overwrite as updateLevel.
        request.setUid(ContextUtils.getUid());
        ResponseParams<Boolean> result = this.levelService.doSureLevel(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "可用等级信息--APP", notes = "APP查询说有可用等级信息接口--devD", response = LevelDto.class)
    @RequestMapping(value = "level/all-enable/v1", method = RequestMethod.GET)
    public ResponseEntity<?> allEnableLevels() {
        // The service result is passed straight through without a local variable, so the payload
        // type is whatever allEnableLevels declares.
        return RestResponseUtils.jointRestResponse(levelService.allEnableLevels());
    }

    @ApiOperation(value = "蓝思指数类别--APP", notes = "蓝思指数类别-devE", response = String.class)
    @RequestMapping(value = "/getLexileResTypeCodeList/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getLexileResTypeCodeList() {
        // This is also a GET with no input and no role check, and it returns the service's type
        // code list through the same wrapper.
        return RestResponseUtils.jointRestResponse(levelService.getLexileResTypeCodeList());
    }

}
