// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.LexileEvaluationDto;
import com.garraro.resource.dto.LexileEvaluationListDto;
import com.garraro.resource.dto.LexileEvaluationPageDto;
import com.garraro.resource.dto.LexileEvaluationQuestionDto;
import com.garraro.resource.dto.request.lexile.EditLexileEvaluationRequest;
import com.garraro.resource.dto.request.lexile.FindLexileQuestionItemRequest;
import com.garraro.resource.dto.request.lexile.ModifyLexileEvaluationInfRequest;
import com.garraro.resource.dto.request.lexile.SaveLexileEvaluationRequest;
import com.garraro.resource.dto.request.lexile.SelectOneLexileQuestionsRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "en-resource")
public interface LexileEvaluationService {

    @RequestMapping(value = "/LexileEvaluationService/saveLexileEvaluation", method = RequestMethod.POST)
    ResponseParams<Boolean> saveLexileEvaluation(@RequestBody SaveLexileEvaluationRequest request);

    @RequestMapping(value = "/LexileEvaluationService/modifyLexileEvaluationInf", method = RequestMethod.POST)
    ResponseParams<Boolean> modifyLexileEvaluationInf(@RequestBody ModifyLexileEvaluationInfRequest request);

    @RequestMapping(value = "/LexileEvaluationService/getAllLexileInfo", method = RequestMethod.POST)
    ResponseParams<List<LexileEvaluationListDto>> getAllLexileInfo();

    @RequestMapping(value = "/LexileEvaluationService/queryLexiLeEvaluationDetail", method = RequestMethod.POST)
    ResponseParams<LexileEvaluationQuestionDto> queryLexiLeEvaluationDetail(@RequestBody FindLexileQuestionItemRequest request);

    @RequestMapping(value = "/LexileEvaluationService/updateLexiLeEvaluationProperty", method = RequestMethod.POST)
    ResponseParams<Boolean> updateLexiLeEvaluationProperty(@RequestBody EditLexileEvaluationRequest request);

    @RequestMapping(value = "/LexileEvaluationService/importLexileEvaluation", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    ResponseParams<Boolean> importLexileEvaluation(@RequestPart("file") MultipartFile file, @RequestParam("evaluationId") String evaluationId);

    @RequestMapping(value = "/LexileEvaluationService/getOneLexileQuestions", method = RequestMethod.POST)
    ResponseParams<LexileEvaluationPageDto> getOneLexileQuestions(@RequestBody SelectOneLexileQuestionsRequest request);

    @RequestMapping(value = "/LexileEvaluationService/countEvaluationQuestiones", method = RequestMethod.POST)
    ResponseParams<Integer> countEvaluationQuestiones(@RequestParam("evaluationId") Long evaluationId);

    @RequestMapping(value = "/LexileEvaluationService/getEvaluationById", method = RequestMethod.POST)
    ResponseParams<LexileEvaluationDto> getEvaluationById(@RequestParam("evaluationId") Long evaluationId);

    @RequestMapping(value = "/LexileEvaluationService/getEvaluationByLevelCode", method = RequestMethod.POST)
    ResponseParams<LexileEvaluationDto> getEvaluationByLevelCode(@RequestParam("levelCode") String levelCode);
}
