// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.ResQuestionDto;
import com.garraro.resource.dto.request.question.DeleteResQuestionRequest;
import com.garraro.resource.dto.request.question.EditResQuestionRequest;
import com.garraro.resource.dto.request.question.QueryResQuestionRequest;
import com.garraro.resource.dto.request.question.QuestionsByOccupantTypeReq;
import com.garraro.resource.dto.request.question.SaveResQuestionRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign client for en-resource question endpoints; every method POSTs its request object as the
 * body.
 */
@FeignClient(name = "en-resource")
public interface ResQuestionService {

    @RequestMapping(value = "/ResQuestionService/insertResQuestion", method = RequestMethod.POST)
    ResponseParams<Boolean> insertResQuestion(@RequestBody SaveResQuestionRequest request);

    @RequestMapping(value = "/ResQuestionService/updateResQuestion", method = RequestMethod.POST)
    ResponseParams<Boolean> updateResQuestion(@RequestBody EditResQuestionRequest request);

    @RequestMapping(value = "/ResQuestionService/getAllResQuestionInfo", method = RequestMethod.POST)
    ResponseParams<?> getAllResQuestionInfo(@RequestBody QueryResQuestionRequest request);

    @RequestMapping(value = "/ResQuestionService/getQuestionById", method = RequestMethod.POST)
    ResponseParams<ResQuestionDto> getQuestionById(@RequestBody DeleteResQuestionRequest request);

    @RequestMapping(value = "/ResQuestionService/deleteResQuestion", method = RequestMethod.POST)
    ResponseParams<Boolean> deleteResQuestion(@RequestBody DeleteResQuestionRequest request);

    @RequestMapping(value = "/ResQuestionService/getResQuestionByOccupant", method = RequestMethod.POST)
    ResponseParams<?> getResQuestionByOccupant(@RequestBody QuestionsByOccupantTypeReq request);
}
