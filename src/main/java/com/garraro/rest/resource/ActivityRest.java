/*
 * Exposes four POST endpoints under /en/resource/ for creating, editing, paging and looking up
 * send-goods activities. Each handler follows the same path: Spring binds the JSON body into a
 * request DTO, and the handler logs that DTO as fastjson text. It then passes the DTO unchanged to
 * ActivityService and hands the returned ResponseParams to RestResponseUtils.jointRestResponse to
 * build the HTTP response. Every handler carries @PreAuthorize with hasRole('ROLE_OTS'), so the
 * role check runs before any logging or service work.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.ActivityService;
import com.garraro.resource.dto.ActivitySendGoodsDto;
import com.garraro.resource.dto.PageDto;
import com.garraro.resource.dto.request.activity.EditActivitySendGoodsRequest;
import com.garraro.resource.dto.request.activity.FindActivityRequest;
import com.garraro.resource.dto.request.activity.SaveActivitySendGoodsRequest;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
@RequestMapping(value = "/en/resource/")
@Api(description = "活动接口")
public class ActivityRest {

    /**
     * All four handlers share this logger. Their messages are built by string concatenation, so
     * the request is serialized to JSON before log.info checks whether the level is enabled.
     */
    private static final Logger log = LogManager.getLogger(ActivityRest.class);

    /**
     * Spring injects this field. The handlers never check it for null, so they depend on the
     * container having wired it before requests arrive.
     */
    @Autowired
    ActivityService service;

    @ApiOperation(value = "添加活动接口--OTS", notes = "运营工具-添加活动接口--devA", response = Boolean.class)
    @RequestMapping(value = "saveActivitySendGoods/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> saveActivitySendGoods(@RequestBody SaveActivitySendGoodsRequest request) {
        // The whole request goes into the log line, so any field added to
        // SaveActivitySendGoodsRequest will appear in the logs as well.
        log.info("添加活动信息," + JSONObject.toJSONString(request));
        ResponseParams<Boolean> result = this.service.saveActivitySendGoods(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "编辑活动接口--OTS", notes = "运营工具-编辑活动接口--devA", response = Boolean.class)
    @RequestMapping(value = "updateActivitySendGoods/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateActivitySendGoods(@RequestBody EditActivitySendGoodsRequest request) {
        log.info("编辑活动信息," + JSONObject.toJSONString(request));
        ResponseParams<Boolean> result = this.service.udpateActivitySendGoods(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取活动列表接口--OTS", notes = "运营工具-获取活动列表接口--devA", response = ActivitySendGoodsDto.class)
    @RequestMapping(value = "selectAllActivity/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> selectAllActivity(@RequestBody PageDto request) {
        log.info("获取活动列表信息," + JSONObject.toJSONString(request));
        ResponseParams<?> result = this.service.selectAllActivity(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取指定活动接口--OTS", notes = "运营工具-获取指定活动接口--devA", response = ActivitySendGoodsDto.class)
    @RequestMapping(value = "selectActivityById/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> selectActivityById(@RequestBody FindActivityRequest request) {
        log.info("获取指定活动信息," + JSONObject.toJSONString(request));
        // Looking up one activity is also a POST with a JSON body rather than a GET with a path
        // variable, so clients send FindActivityRequest as the body.
        ResponseParams<ActivitySendGoodsDto> result = service.selectActivityById(request);
        return RestResponseUtils.jointRestResponse(result);
    }
}
