// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.LexileLevelHistoryDto;
import com.garraro.user.dto.request.lexile.LexileEvaluationRequest;
import com.garraro.user.dto.request.lexile.LexileLevelRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-user")
public interface LexileLevelHistoryService {

    @RequestMapping(value = "/LexileLevelHistoryService/getLexileEvalHistoryList", method = RequestMethod.POST)
    ResponseParams<List<LexileLevelHistoryDto>> getLexileEvalHistoryList(@RequestBody LexileEvaluationRequest request);

    @RequestMapping(value = "/LexileLevelHistoryService/getLexileEvalHistoryDetail", method = RequestMethod.POST)
    ResponseParams<LexileLevelHistoryDto> getLexileEvalHistoryDetail(@RequestBody LexileEvaluationRequest request);

    @RequestMapping(value = "/LexileLevelHistoryService/getOneLexileEvalHistoryDetail", method = RequestMethod.POST)
    ResponseParams<LexileLevelHistoryDto> getOneLexileEvalHistoryDetail(@RequestBody LexileLevelRequest request);
}
