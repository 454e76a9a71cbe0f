/*
 * Exam endpoints under /en/resource/ for the operations tool and the app. They create, edit and
 * delete exams, query exam lists and details, manage exam questions and their properties, and move
 * questions up or down. Each handler first writes an info log line holding a Chinese label and the
 * request serialized by fastjson. It then makes one ResExamService call and wraps the
 * ResponseParams through RestResponseUtils.jointRestResponse. The seven mutating handlers require
 * ROLE_OTS. The three query handlers have no role check at this layer, so app callers without that
 * role can reach them.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.ResExamService;
import com.garraro.resource.dto.ResExamDetailDto;
import com.garraro.resource.dto.ResExamDto;
import com.garraro.resource.dto.ResExamListDto;
import com.garraro.resource.dto.request.exam.AddExamDtailPropertyRequest;
import com.garraro.resource.dto.request.exam.DeleteResExamDetailRequest;
import com.garraro.resource.dto.request.exam.DeleteResExamRequest;
import com.garraro.resource.dto.request.exam.EditResExamRequest;
import com.garraro.resource.dto.request.exam.QueryResExamQuestionRequest;
import com.garraro.resource.dto.request.exam.QueryResExamRequest;
import com.garraro.resource.dto.request.exam.ResExamAllQuestionRequest;
import com.garraro.resource.dto.request.exam.SaveExamDetailListRequest;
import com.garraro.resource.dto.request.exam.SaveResExamRequest;
import com.garraro.resource.dto.request.periodtest.OrderQuestionRequest;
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

/**
 * Shares the /en/resource/ prefix with PictureBookLevelRelRest, so method paths must stay unique
 * across both classes.
 */
@RestController
@RequestMapping("/en/resource/")
@Api(description = "考试相关接口")
public class ResExamRest {

    /**
     * Used by every handler to record the incoming request before delegating.
     */
    private static final Logger log = LogManager.getLogger(ResExamRest.class);
    
    /**
     * Declared without private, unlike the service fields of the other controllers. Other classes
     * in the same package can therefore read or replace it.
     */
    @Autowired
    ResExamService resExamService;

    @ApiOperation(value = "添加考试接口--OTS",
            notes = "运营工具-添加考试接口--chris",
            response = Boolean.class)
    @RequestMapping(path = "saveResExam/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> saveResExam(@RequestBody SaveResExamRequest request) {
        // Logging comes before the service call, so the request is recorded even when that call
        // throws. The full request, as fastjson serializes it, ends up in the info log, so
        // anything placed on these DTOs is written there too.
        log.info("添加考试,"+JSONObject.toJSONString(request));

        ResponseParams<Boolean> result = resExamService.saveResExam(request);

        return RestResponseUtils.jointRestResponse(result);
    }
	
    /**
     * Deletion is a POST with a JSON body rather than an id in the path. The whole request object
     * is logged and passed on.
     */
    @ApiOperation(value = "删除考试接口--OTS",
            notes = "运营工具-删除考试接口--chris",
            response = Boolean.class)
    @RequestMapping(path = "deleteResExam/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deleteResExam(@RequestBody DeleteResExamRequest request) {
        log.info("删除考试,"+JSONObject.toJSONString(request));

        ResponseParams<Boolean> result = resExamService.deleteResExam(request);

        return RestResponseUtils.jointRestResponse(result);
    }
	
    @ApiOperation(value = "编辑考试接口--OTS",
            notes = "运营工具-编辑考试接口--chris",
            response = Boolean.class)
    @RequestMapping(path = "updateResExam/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateResExam(@RequestBody EditResExamRequest request) {
        log.info("编辑考试,"+JSONObject.toJSONString(request));

        ResponseParams<Boolean> result = resExamService.updateResExam(request);

        return RestResponseUtils.jointRestResponse(result);
    }
	
    @ApiOperation(value = "查询考试(列表/条件查询)接口--OTS",
            notes = "运营工具/app-查询考试(列表/条件查询)接口--chris",
            response = ResExamListDto.class)
    @RequestMapping(path = "queryResExam/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> queryResExam(@RequestBody QueryResExamRequest request) {
        // Declared as ResponseParams<?>, unlike the typed results of the other handlers, so the
        // payload type is set by the service rather than here.
        log.info("查询考试,"+JSONObject.toJSONString(request));
        
        ResponseParams<?> result = resExamService.queryResExam(request);

        return RestResponseUtils.jointRestResponse(result);
    }
    
    @ApiOperation(value = "查询考试详情接口--OTS/app",
            notes = "运营工具-查询考试详情接口--chris",
            response = ResExamDto.class)
    @RequestMapping(path = "queryResExamDetail/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> queryResExamDetail(@RequestBody ResExamAllQuestionRequest request) {
        log.info("查询考试详情,"+JSONObject.toJSONString(request));

        ResponseParams<ResExamDto> result = resExamService.queryResExamDetail(request);

        return RestResponseUtils.jointRestResponse(result);
    }
    
    @ApiOperation(value = "添加考试习题接口--OTS",
            notes = "运营工具-添加考试习题接口--chris",
            response = Boolean.class)
    @RequestMapping(path = "saveResExamDetail/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> saveResExamDetail(@RequestBody SaveExamDetailListRequest request) {
        // The entire request body goes into a single log line, whatever its size.
        log.info("添加考试详情,"+JSONObject.toJSONString(request));

        ResponseParams<Boolean> result = resExamService.saveResExamDetail(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "添加考试习题属性接口--OTS",
            notes = "运营工具-添加考试习题属性接口--chris",
            response = Boolean.class)
    @RequestMapping(path = "addExamDetailProperty/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> addExamDetailProperty(@RequestBody AddExamDtailPropertyRequest request) {
        log.info("添加考试详情属性,"+JSONObject.toJSONString(request));

        ResponseParams<Boolean> result = resExamService.addExamDetailProperty(request);

        return RestResponseUtils.jointRestResponse(result);
    }
    
    /**
     * Requires ROLE_OTS like the other writes. Because the request is logged before deletion, a
     * record of what was asked to be removed remains even if the service fails.
     */
    @ApiOperation(value = "删除考试习题接口--OTS",
            notes = "运营工具-删除考试习题属性接口--chris",
            response = Boolean.class)
    @RequestMapping(path = "deleteResExamDetail/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deleteResExamDetail(@RequestBody DeleteResExamDetailRequest request) {
        log.info("删除考试习题属性,"+JSONObject.toJSONString(request));

        ResponseParams<Boolean> result = resExamService.deleteResExamDetail(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Single-question lookup used by the app and the operations tool. It has no ROLE_OTS check, so
     * callers without that role can reach it.
     */
    @ApiOperation(value = "获取考试单个习题详情接口--OTS/app",
            notes = "app-获取考试单个习题详情接口--chris",
            response = ResExamDetailDto.class)
    @RequestMapping(path = "queryExamDetailQuestion/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> queryExamDetailQuestion(@RequestBody QueryResExamQuestionRequest request) {
        log.info("获取考试单个习题详情,"+JSONObject.toJSONString(request));

        ResponseParams<ResExamDetailDto> result = resExamService.queryExamDetailQuestion(request);

        return RestResponseUtils.jointRestResponse(result);
    }
    
    /**
     * Takes OrderQuestionRequest from the periodtest package rather than the exam package. Changes
     * to that shared type therefore affect this endpoint too.
     */
    @ApiOperation(value = "考试题目上下移动接口--OTS",
            notes = "运营工具-考试题目上下移动接口--chris",
            response = Boolean.class)
    @RequestMapping(path = "updateExamQuestionOrder/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateExamQuestionOrder(@RequestBody OrderQuestionRequest request) {
        log.info("考试题目上下移动,"+JSONObject.toJSONString(request));

        ResponseParams<Boolean> result = resExamService.updateExamQuestionOrder(request);

        return RestResponseUtils.jointRestResponse(result);
    }
	
	
}
