/*
 * Exposes the stage-test endpoints under /en/resource/. Each is a POST that takes a JSON body,
 * logs it, hands it to ResPeriodTestService, and turns the service's ResponseParams into an HTTP
 * response through RestResponseUtils.jointRestResponse. The controller holds no state beyond the
 * injected service and logger, and it does no checking of requests itself. Endpoints that create,
 * edit, delete or reorder tests and their questions need ROLE_OTS through Spring Security's
 * @PreAuthorize. The three read endpoints carry no role annotation.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.ResPeriodTestService;
import com.garraro.resource.dto.ResPeriodTestDetailDto;
import com.garraro.resource.dto.ResPeriodTestDto;
import com.garraro.resource.dto.ResPeriodTestListDto;
import com.garraro.resource.dto.request.periodtest.DeleteResPeriodTestRequest;
import com.garraro.resource.dto.request.periodtest.EditResPeriodTestRequest;
import com.garraro.resource.dto.request.periodtest.OrderQuestionRequest;
import com.garraro.resource.dto.request.periodtest.PeriodTestAllQuestionRequest;
import com.garraro.resource.dto.request.periodtest.PeriodTestDetailListRequest;
import com.garraro.resource.dto.request.periodtest.QueryResPeriodTestQuestionRequest;
import com.garraro.resource.dto.request.periodtest.QueryResPeriodTestRequest;
import com.garraro.resource.dto.request.periodtest.RemoveQuestionRequest;
import com.garraro.resource.dto.request.periodtest.SaveResPeriodTestRequest;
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
 * The class-level mapping prefixes every method path, so saveResPeriodTest/v1 is served at
 * /en/resource/saveResPeriodTest/v1.
 */
@RestController
@RequestMapping(value = "/en/resource/")
@Api(description = "阶段性测验相关接口")
public class ResPeriodTestRest {
    private static final Logger log = LogManager.getLogger(ResPeriodTestRest.class);
    /**
     * Field injection of the only collaborator; every handler below delegates its work to this
     * service.
     */
    @Autowired
    ResPeriodTestService resPeriodTestService;

    /**
     * Creation endpoint; the request is passed on untouched, so any required-field checks happen
     * in the service, not here.
     */
    @ApiOperation(value = "添加阶段性测验接口--OTS", notes = "运营工具-添加阶段性测验接口--lisi", response = Boolean.class)
    @RequestMapping(value = "saveResPeriodTest/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> saveResPeriodTest(@RequestBody SaveResPeriodTestRequest request) {
        // The whole request is serialized with fastjson before the service runs, so the log
        // records the input even when the call then fails or throws.
        log.info("新加阶段性测验," + JSONObject.toJSONString(request));
        ResponseParams<Boolean> result = resPeriodTestService.saveResPeriodTest(request);
        // The controller does not inspect the result; success or failure is whatever the service
        // placed in ResponseParams, as mapped by jointRestResponse.
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "删除阶段性测验接口--OTS", notes = "运营工具-删除阶段性测验接口--lisi", response = Boolean.class)
    @RequestMapping(path = "deleteResPeriodTest/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deleteResPeriodTest(@RequestBody DeleteResPeriodTestRequest request) {
        log.info("删除阶段性测验," + JSONObject.toJSONString(request));
        ResponseParams<Boolean> result = resPeriodTestService.deleteResPeriodTest(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * The result is typed ResponseParams<?> rather than Boolean like the writers, and Swagger
     * documents it as ResPeriodTestListDto; no role annotation is present.
     */
    @ApiOperation(value = "获取测验(列表/条件查询)接口--OTS", notes = "运营工具-获取测验(列表/条件查询)接口--lisi", response = ResPeriodTestListDto.class)
    @RequestMapping(path = "getResPeriodTest/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getResPeriodTest(@RequestBody QueryResPeriodTestRequest request){
        log.info("获取测验列表,"+JSONObject.toJSONString(request));
        ResponseParams<?> result=resPeriodTestService.getResPeriodTest(request);
        return RestResponseUtils.jointRestResponse(result);

    }
    /**
     * Edits the test record itself; questions are attached, removed and reordered through their
     * own endpoints below.
     */
    @ApiOperation(value = "编辑测验信息接口--OTS", notes = "运营工具-编辑测验信息接口--lisi", response = Boolean.class)
    @RequestMapping(path = "updateResPeriodTest/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateResPeriodTest(@RequestBody EditResPeriodTestRequest request){
        log.info("编辑阶段性测验,"+JSONObject.toJSONString(request));
        ResponseParams<Boolean> result= resPeriodTestService.updateResPeriodTest(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Takes a list-shaped request, so several questions can be attached in one call; the
     * controller does no duplicate or ordering checks before delegating.
     */
    @ApiOperation(value = "添加测验题目接口--OTS", notes = "运营工具-添加测验题目接口--lisi", response = Boolean.class)
    @RequestMapping(path = "addPeriodTestDetail/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> addPeriodTestDetail(@RequestBody PeriodTestDetailListRequest request){
        log.info("为阶段性测验添加题目," + JSONObject.toJSONString(request));
        ResponseParams<Boolean> result = resPeriodTestService.addPeriodTestDetail(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * The mapped path is RemoveQuestionRequest/v1 with a leading capital, which differs from the
     * method name; clients must call that exact path.
     */
    @ApiOperation(value = "删除阶段性测验题目接口--OTS", notes = "运营工具-删除阶段性测验题目接口--lisi", response = Boolean.class)
    @RequestMapping(path = "RemoveQuestionRequest/v1", method =  RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> removeQuestionRequest(@RequestBody RemoveQuestionRequest request){
        log.info("删除阶段性测验题目,"+JSONObject.toJSONString(request));
        ResponseParams<Boolean> result=resPeriodTestService.removeQuestionRequest(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Returns a single question as ResPeriodTestDetailDto, and which question is chosen comes
     * entirely from the request fields that the service interprets.
     */
    @ApiOperation(value = "获取测验单个题目接口-app", notes = "app-获取测验题目接口--lisi", response = ResPeriodTestDetailDto.class)
    @RequestMapping(path = "getResPeriodTestQuestion/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getResPeriodTestQuestion(@RequestBody QueryResPeriodTestQuestionRequest request){
        log.info("获取测验题目,"+JSONObject.toJSONString(request));
        ResponseParams<ResPeriodTestDetailDto> result= resPeriodTestService.getResPeriodTestQuestion(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Shared by the operations tool and the app, this returns the test together with all its
     * questions in one ResPeriodTestDto.
     */
    @ApiOperation(value = "获取测验详情接口--OTS/app", notes = "运营工具/app-获取测验详情接口--lisi", response = ResPeriodTestDto.class)
    @RequestMapping(path = "getResPeriodTestAllQuestion/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getResPeriodTestAllQuestion(@RequestBody PeriodTestAllQuestionRequest request){
        log.info("获取测验所有题目,"+JSONObject.toJSONString(request));
        ResponseParams<ResPeriodTestDto> result=resPeriodTestService.getResPeriodTestAllQuestion(request);
        return RestResponseUtils.jointRestResponse(result);

    }

    /**
     * Moves a question up or down within a test; the new position is worked out by the service
     * from OrderQuestionRequest, and only ROLE_OTS callers reach it.
     */
    @ApiOperation(value = "阶段性测验题目移动接口--OTS", notes = "运营工具-阶段性测验题目移动接口--lisi", response = Boolean.class)
    @RequestMapping(path = "updateTestQuestionOrder/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateTestQuestionOrder(@RequestBody OrderQuestionRequest request){
        log.info("阶段性测验题目上下移动,"+JSONObject.toJSONString(request));
        ResponseParams<Boolean> result= resPeriodTestService.updateTestQuestionOrder(request);
        return RestResponseUtils.jointRestResponse(result);
    }

}
