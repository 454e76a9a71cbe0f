/*
 * Serves Lexile evaluation history under /en/user/lexileEvaluation. It returns either a list of
 * past evaluations or one evaluation's detail, each time after filling the request from the HTTP
 * request. Two services are injected: the user-side LexileLevelHistoryService, which supplies the
 * history, and the resource-side service of the same simple name, which is fully qualified to
 * avoid the clash. Both detail endpoints pass their result through handleWrongAnswerMissonInfo
 * before wrapping it. That method mutates the returned DTO in place, so the enrichment must happen
 * between the service call and jointRestResponse.
 */
package com.garraro.rest.user;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.LexileLevelHistoryService;
import com.garraro.user.dto.LexileLevelHistoryDto;
import com.garraro.user.dto.request.lexile.LexileEvaluationRequest;
import com.garraro.user.dto.request.lexile.LexileLevelRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.Objects;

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
@RequestMapping("/en/user/lexileEvaluation")
@Api(description = "用户蓝思评测历史接口")
public class LexileLevelHistoryRest {

    private static final Logger log = LogManager.getLogger(LexileLevelHistoryRest.class);

    @Autowired
    LexileLevelHistoryService service;

    @Autowired
    com.garraro.resource.api.LexileLevelHistoryService resService;

    @ApiOperation(value = "查询蓝思评测历史接口--app", notes = "app-查询蓝思评测历史接口--devC", response = LexileLevelHistoryDto.class)
    @RequestMapping(path = "/getLexileEvalHistoryList/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getLexileEvalHistoryList(@RequestBody LexileEvaluationRequest request, HttpServletRequest httpRequest) throws Exception{
        // Logged before InitializationUid runs, so the JSON shows the body as the client sent it.
        log.info("查询蓝思评测历史接口," + JSONObject.toJSONString(request));
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams<List<LexileLevelHistoryDto>> result = service.getLexileEvalHistoryList(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "查询当前蓝思评测详情接口--app", notes = "app-查询当前蓝思评测详情接口--devC", response = LexileLevelHistoryDto.class)
    @RequestMapping(path = "/getLexileEvalHistoryDetail/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getLexileEvalHistoryDetail(@RequestBody LexileEvaluationRequest request, HttpServletRequest httpRequest) throws Exception{
        log.info("查询当前蓝思评测详情接口," + JSONObject.toJSONString(request));
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams<LexileLevelHistoryDto> result = service.getLexileEvalHistoryDetail(request);
        // Runs before wrapping, so the response carries missionInfo when the conditions in
        // handleWrongAnswerMissonInfo hold.
        handleWrongAnswerMissonInfo(result);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "查询指定蓝思评测历史详情接口--app", notes = "app-查询指定蓝思评测历史详情接口--devC", response = LexileLevelHistoryDto.class)
    @RequestMapping(path = "/getOneLexileEvalHistoryDetail/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getOneLexileEvalHistoryDetail(@RequestBody LexileLevelRequest request, HttpServletRequest httpRequest) throws Exception{
        log.info("查询指定蓝思评测历史详情接口," + JSONObject.toJSONString(request));
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams<LexileLevelHistoryDto> result = service.getOneLexileEvalHistoryDetail(request);
        handleWrongAnswerMissonInfo(result);
        return RestResponseUtils.jointRestResponse(result);
    }

    // For a history without promotion, attach the wrong-answer mission info from the resource service
    private void handleWrongAnswerMissonInfo(ResponseParams<LexileLevelHistoryDto> history) {
        // Failed lookups are passed through untouched, and a success code with null data is
        // skipped as well.
        if (CommonRetCode.isSuccess(history.getCode())) {
            LexileLevelHistoryDto hd = history.getData();
            // Boolean.FALSE.equals matches only an explicit false. A promotion of null or true
            // skips the resource call, so for example null leaves missionInfo as the user service
            // returned it.
            if (Objects.nonNull(hd) && Boolean.FALSE.equals(hd.getPromotion())) {
                ResponseParams<List<Map<String, Object>>> mi = resService.wrongAnswerMissonInfoByHistoryId(hd.getId());
                // A null response leaves missionInfo unchanged. A non-null response whose data is
                // null sets missionInfo to null.
                if (Objects.nonNull(mi)) {
                    hd.setMissionInfo(mi.getData());
                }
            }
        }
    }
}
