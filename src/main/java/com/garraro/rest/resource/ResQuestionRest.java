/*
 * Exposes question-bank endpoints under /en/resource/. Each is a POST whose JSON body is logged
 * with fastjson and passed straight to ResQuestionService, with the service's ResponseParams
 * turned into an HTTP response by RestResponseUtils.jointRestResponse. Adding, editing and
 * deleting need ROLE_OTS through @PreAuthorize, while the three lookups carry no role annotation.
 * The controller keeps no state beyond the injected service and logger.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.ResQuestionService;
import com.garraro.resource.dto.ResQuestionDto;
import com.garraro.resource.dto.ResQuestionListDto;
import com.garraro.resource.dto.request.question.DeleteResQuestionRequest;
import com.garraro.resource.dto.request.question.EditResQuestionRequest;
import com.garraro.resource.dto.request.question.QueryResQuestionRequest;
import com.garraro.resource.dto.request.question.QuestionsByOccupantTypeReq;
import com.garraro.resource.dto.request.question.SaveResQuestionRequest;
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
@Api(description = "题目相关接口")
public class ResQuestionRest {
    private static final Logger log= LogManager.getLogger(ResQuestionRest.class);
    /**
     * Field injection of the only collaborator; each handler delegates to it without transforming
     * the request.
     */
    @Autowired
    ResQuestionService resQuestionService;

    @ApiOperation(value = "添加题目接口--OTS", notes = "运营工具-添加题目接口--lisi", response = Boolean.class)
    @RequestMapping(path = "saveResQuestion/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> saveResQuestion(@RequestBody SaveResQuestionRequest request) {
        log.info("添加题目,"+JSONObject.toJSONString(request));
        // Delegates to insertResQuestion, while changes to an existing question go through
        // updateResQuestion on the separate edit endpoint.
        ResponseParams<Boolean> result=resQuestionService.insertResQuestion(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "编辑题目接口--OTS", notes = "运营工具-编辑题目接口--lisi", response = Boolean.class)
    @RequestMapping(path = "updateResQuestion/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateResQuestion(@RequestBody EditResQuestionRequest request){
        // Logging happens before delegation, so the submitted edit is recorded even when the
        // service rejects it.
        log.info("编辑题目,"+JSONObject.toJSONString(request));
        ResponseParams<Boolean> result=resQuestionService.updateResQuestion(request);
        return RestResponseUtils.jointRestResponse(result);

    }

    @ApiOperation(value = "获取题目(列表/条件)接口--OTS", notes = "运营工具-获取题目(列表/条件)接口--lisi", response = ResQuestionListDto.class)
    @RequestMapping(path = "getAllResQuestion/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getAllResQuestion(@RequestBody QueryResQuestionRequest request){
        log.info("获取题目列表,"+JSONObject.toJSONString(request));
        // Typed ResponseParams<?> because the payload type is left open here; Swagger documents it
        // as ResQuestionListDto for both full-list and filtered queries.
        ResponseParams<?> result=resQuestionService.getAllResQuestionInfo(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "按id查询题目详情接口--OTS", notes = "按ID查询题目详情接口(点编辑按钮)--lisi", response = ResQuestionDto.class)
    @RequestMapping(path = "getQuestionByQueryCon/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getQuestionByQueryConditon(@RequestBody DeleteResQuestionRequest request){
        log.info("根据ID查询题目详情,条件为："+JSONObject.toJSONString(request));
        ResponseParams<ResQuestionDto> result= resQuestionService.getQuestionById(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "删除题目接口--OTS", notes = "运营工具-删除题目接口--lisi", response = Boolean.class)
    @RequestMapping(path = "deleteResQuestion/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deleteResQuestion(@RequestBody DeleteResQuestionRequest request){
        // The request is logged before the service runs, so the deletion target is recorded even
        // if the call then fails.
        log.info("删除指定题目,"+JSONObject.toJSONString(request));
        ResponseParams<Boolean> result=resQuestionService.deleteResQuestion(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取过滤掉占用者后的题目列表接口--OTS", notes = "运营工具-获取过滤掉占用者后的题目列表接口--lisi", response = ResQuestionListDto.class)
    @RequestMapping(path = "getResQuestionByOccupant/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getResQuestionByOccupant(@RequestBody QuestionsByOccupantTypeReq request){
        log.info("获取题目列表,"+JSONObject.toJSONString(request));
        ResponseParams<?> result=resQuestionService.getResQuestionByOccupant(request);
        return RestResponseUtils.jointRestResponse(result);
    }

}
