// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.domain.LexileLevelHistory;
import com.garraro.resource.dto.LexileLevelHistoryDto;
import com.garraro.resource.dto.StartLexileEvaluationRequest;
import com.garraro.resource.dto.request.lexile.LexileEvalutionHandOverRequest;
import com.garraro.resource.dto.request.question.LexileAnswerResponse;
import java.util.List;
import java.util.Map;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface LexileLevelHistoryService {

    @RequestMapping(value = "/LexileLevelHistoryService/getHistoryInfo", method = RequestMethod.POST)
    ResponseParams<LexileLevelHistory> getHistoryInfo(@RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/latestLexileHistory", method = RequestMethod.POST)
    ResponseParams<LexileLevelHistoryDto> latestLexileHistory(@RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/maxScoreHistoryByOriginLevelCode", method = RequestMethod.POST)
    ResponseParams<LexileLevelHistoryDto> maxScoreHistoryByOriginLevelCode(@RequestParam("levelCode") String levelCode, @RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/createLexileHistory", method = RequestMethod.POST)
    ResponseParams<LexileLevelHistoryDto> createLexileHistory(@RequestBody StartLexileEvaluationRequest request);

    @RequestMapping(value = "/LexileLevelHistoryService/handover", method = RequestMethod.POST)
    ResponseParams<LexileAnswerResponse> handover(@RequestBody LexileEvalutionHandOverRequest request);

    @RequestMapping(value = "/LexileLevelHistoryService/historyDetail", method = RequestMethod.POST)
    ResponseParams<?> historyDetail(@RequestParam("historyId") Integer historyId, @RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/maxScoreHistoryDetailByLevelCode", method = RequestMethod.POST)
    ResponseParams<?> maxScoreHistoryDetailByLevelCode(@RequestParam("levelCode") String levelCode, @RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/maxScoreHistoryDetailByOriginLevelCode", method = RequestMethod.POST)
    ResponseParams<?> maxScoreHistoryDetailByOriginLevelCode(@RequestParam("levelCode") String levelCode, @RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/getInitiativeInfo", method = RequestMethod.POST)
    ResponseParams<?> getInitiativeInfo(@RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/getLevelInfo", method = RequestMethod.POST)
    ResponseParams<?> getLevelInfo(@RequestParam("uid") String uid);

    @RequestMapping(value = "/LexileLevelHistoryService/wrongAnswerMissonInfoByHistoryId", method = RequestMethod.POST)
    ResponseParams<List<Map<String, Object>>> wrongAnswerMissonInfoByHistoryId(@RequestParam("historyId") Integer historyId);
}
