/*
 * Exposes three maintenance endpoints under /en/resource/white-user/. Each hands its inputs
 * straight to WhiteUserService and wraps the returned ResponseParams with
 * RestResponseUtils.jointRestResponse. Two of them read loose request parameters rather than a
 * body and accept any HTTP method; the third takes a JSON body via POST. No header values are
 * copied into the inputs here, so the service sees only what the caller sent.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.WhiteUserService;
import com.garraro.resource.dto.pass.SetLevelMissionRequest;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description Rest层-白名单用户脚本接口
 */
@RestController
@RequestMapping("/en/resource/")
@Api(description = "白名单用户脚本接口")
public class WhiteListUserRest {

    private static final Logger log = LogManager.getLogger(WhiteListUserRest.class);

    @Autowired
    private WhiteUserService whiteUserService;

    /**
     * With no method attribute this mapping matches every HTTP method. The three unannotated
     * String arguments bind from request parameters of the same names and are null when absent.
     */
    @ApiOperation(value = "白名单用户快照脚本接口", response = Boolean.class, notes = "白名单用户快照脚本接口--devuser")
    @RequestMapping(value = "/white-user/snapAll")
    public ResponseEntity<?> snapAll(String uid,String mobile,String levelCode) {
        ResponseParams<Boolean> result = whiteUserService.snapAll(uid,mobile,levelCode);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "白名单用户vip脚本接口", response = Boolean.class, notes = "白名单用户vip脚本接口--devuser")
    @RequestMapping(value = "/white-user/buyAppleVip")
    public ResponseEntity<?> buyAppleVip(String mobile,Integer day) {
        ResponseParams<Boolean> result = whiteUserService.buyAppleVip(mobile,day);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "给用户补充缺失关卡", notes = "给用户补充缺失关卡--devuser")
    @RequestMapping(value = "/white-user/setLevelMission",method = RequestMethod.POST)
    public ResponseEntity<?> setLevelMission(@RequestBody SetLevelMissionRequest req) {
        ResponseParams result = whiteUserService.setLevelMission(req);
        return RestResponseUtils.jointRestResponse(result);
    }





}
