/*
 * Exposes one app endpoint that stores a user's read-aloud record. The header utility turns the
 * servlet request's headers into a HeadParamDto, and its uid replaces any uid in the body. The
 * request then goes to UserWordFollowService, whose Boolean result is wrapped by
 * RestResponseUtils.
 */
package com.garraro.rest.user;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.dto.HeadParamDto;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.learn.UserWordFollowService;
import com.garraro.user.dto.dictionary.DictionaryDto;
import com.garraro.user.dto.learn.SaveFollowRecordRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/en/user/learn")
@Api(description = "用户自学相关接口")
public class UserLearnRest {
    private static final Logger log = LogManager.getLogger(UserLearnRest.class);

    @Autowired
    private UserWordFollowService wordFollowService;


    @ApiOperation(value = "APP-保存用户跟读信息", notes = "APP-保存用户跟读信息-bob", response = DictionaryDto.class)
    @RequestMapping(value = "/saveFollowRecord/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> saveFollowRecord(@RequestBody SaveFollowRecordRequest request, HttpServletRequest httpServletRequest) throws IOException {
        // Logged before the uid is replaced, so the log shows the body as the client sent it.
        log.info("saveFollowRecord req:{}", JSONObject.toJSONString(request));
        // Header parsing runs before the save, and its IOException propagates. Whatever uid the
        // header DTO holds, even null or blank, is copied without a check.
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(httpServletRequest);
        request.setUid(headParam.getUid());
        ResponseParams<Boolean> result = wordFollowService.saveFollowRecord(request);
        return RestResponseUtils.jointRestResponse(result);
    }
}
