/*
 * Exposes Lexile evaluation operations as HTTP POST endpoints under /en/resource/, each a thin
 * pass-through. Spring binds the JSON body or multipart parts into a request object, and the
 * handler may log the input. It then calls the matching LexileEvaluationService method and hands
 * the returned ResponseParams to RestResponseUtils.jointRestResponse to build the ResponseEntity.
 * No state is kept between calls apart from the injected service and the logger, so endpoints can
 * be called in any order. Five handlers require ROLE_OTS through @PreAuthorize, while the
 * single-question detail and per-evaluation question list handlers carry no role check here.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.LexileEvaluationService;
import com.garraro.resource.dto.LexileEvaluationListDto;
import com.garraro.resource.dto.LexileEvaluationPageDto;
import com.garraro.resource.dto.LexileEvaluationQuestionDto;
import com.garraro.resource.dto.request.lexile.EditLexileEvaluationRequest;
import com.garraro.resource.dto.request.lexile.FindLexileQuestionItemRequest;
import com.garraro.resource.dto.request.lexile.ModifyLexileEvaluationInfRequest;
import com.garraro.resource.dto.request.lexile.SaveLexileEvaluationRequest;
import com.garraro.resource.dto.request.lexile.SelectOneLexileQuestionsRequest;
import com.garraro.rest.util.RestResponseUtils;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Handler paths are appended to the class-level /en/resource/ prefix, so a full URL looks like
 * /en/resource/saveLexileEvaluation/v1.
 */
@RestController
@RequestMapping(value = "/en/resource/")
@Api(description = "蓝思题库相关接口")
public class LexileEvalRest {

    private static final Logger log = LogManager.getLogger(LexileEvalRest.class);

    /**
     * Injected by Spring; every handler delegates its work to this one service instance and does
     * no checks of its own beyond request binding and role checks.
     */
    @Autowired
    LexileEvaluationService service;

    @ApiOperation(value = "添加蓝思评测接口--OTS", notes = "运营工具-添加蓝思评测接口--dev_one", response = Boolean.class)
    @RequestMapping(path = "saveLexileEvaluation/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> saveLexileEvaluation(@RequestBody SaveLexileEvaluationRequest request) {
        // The whole request is serialized with fastjson and concatenated into the message before
        // logging.
        log.info("添加蓝思评测,"+ JSONObject.toJSONString(request));
        ResponseParams<Boolean> result = service.saveLexileEvaluation(request);
        // Whatever ResponseParams the service returns, success or failure, is turned into the HTTP
        // reply by the shared utility; this handler adds no status logic of its own.
        return RestResponseUtils.jointRestResponse(result);
    }



    @ApiOperation(value = "修改蓝思评测等级对应信息--OTS", notes = "运营工具-修改蓝思评测等级对应信息--dev_two", response = Boolean.class)
    @RequestMapping(path = "modifyLexileEvaluationInf/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> modifyLexileEvaluationInf(@RequestBody ModifyLexileEvaluationInfRequest request) {
        log.info("修改蓝思评测等级对应信息,req:{}", JSONObject.toJSONString(request));
        ResponseParams<Boolean> result = service.modifyLexileEvaluationInf(request);
        // Unlike the other handlers, this one also logs the serialized service result after the
        // call returns.
        log.info("修改蓝思评测等级对应信息,resposne:{}",JSONObject.toJSONString(result));
        return RestResponseUtils.jointRestResponse(result);
    }


    /**
     * Mapped to POST even though it reads no body or parameters, so clients must issue a POST to
     * list all evaluations.
     */
    @ApiOperation(value = "查询蓝思评测列表接口--OTS", notes = "运营工具-添加蓝思评测列表接口--dev_one", response = LexileEvaluationListDto.class)
    @RequestMapping(path = "getAllLexileEvaluation/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> getAllLexileEvaluation() {
        log.info("查询蓝思评测列表");
        ResponseParams<List<LexileEvaluationListDto>>  result = service.getAllLexileInfo();
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "查询蓝思评测单个题目详情接口--OTS/app", notes = "运营工具/app-查询蓝思评测单个题目详情接口--dev_one", response = LexileEvaluationQuestionDto.class)
    @RequestMapping(path = "queryLexiLeEvaluationDetail/v1", method = RequestMethod.POST)
    public ResponseEntity<?> queryLexiLeEvaluationDetail(@RequestBody FindLexileQuestionItemRequest request) {
        log.info("查询蓝思评测单个题目详情接口,"+ JSONObject.toJSONString(request));
        ResponseParams<LexileEvaluationQuestionDto>  result = service.queryLexiLeEvaluationDetail(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "编辑蓝思评测题目属性值接口--OTS", notes = "运营工具-编辑蓝思评测题目属性值接口--dev_one", response = Boolean.class)
    @RequestMapping(path = "updateLexiLeEvaluationProperty/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateLexiLeEvaluationProperty(@RequestBody EditLexileEvaluationRequest request) {
        log.info("编辑蓝思评测消耗能量值,"+ JSONObject.toJSONString(request));
        ResponseParams<Boolean>  result = service.updateLexiLeEvaluationProperty(request);
        return RestResponseUtils.jointRestResponse(result);
    }


    @ApiOperation(value = "导入蓝思题目接口--OTS", notes = "运营工具-导入蓝思题目接口--dev_one", response = Boolean.class)
    @RequestMapping(path = "importLexileEvaluation/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> importLexileEvaluation(@RequestParam("file") MultipartFile file,
                                                @RequestParam("evaluationId") String evaluationId) {
        // The uploaded file and target evaluation id are passed straight to the service; nothing
        // is logged for this request.
        ResponseParams<Boolean>  result = service.importLexileEvaluation(file, evaluationId);
        return RestResponseUtils.jointRestResponse(result);
    }


    @ApiOperation(value = "查看指定评测的所有题目接口--OTS", notes = "运营工具-查看指定评测的所有题目接口--dev_one", response = LexileEvaluationPageDto.class)
    @RequestMapping(path = "getOneLexileQuestions/v1", method= RequestMethod.POST)
    public ResponseEntity<?> getOneLexileQuestions(@RequestBody SelectOneLexileQuestionsRequest request){

        ResponseParams<LexileEvaluationPageDto> result = service.getOneLexileQuestions(request);
        return RestResponseUtils.jointRestResponse(result);

    }

}
