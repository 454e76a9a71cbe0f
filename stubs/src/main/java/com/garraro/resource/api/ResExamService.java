// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.ResExamDetailDto;
import com.garraro.resource.dto.ResExamDto;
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
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign client for en-resource exam endpoints; each method is a POST that sends its request object
 * as the body.
 */
@FeignClient(name = "en-resource")
public interface ResExamService {

    @RequestMapping(value = "/ResExamService/saveResExam", method = RequestMethod.POST)
    ResponseParams<Boolean> saveResExam(@RequestBody SaveResExamRequest request);

    @RequestMapping(value = "/ResExamService/deleteResExam", method = RequestMethod.POST)
    ResponseParams<Boolean> deleteResExam(@RequestBody DeleteResExamRequest request);

    @RequestMapping(value = "/ResExamService/updateResExam", method = RequestMethod.POST)
    ResponseParams<Boolean> updateResExam(@RequestBody EditResExamRequest request);

    @RequestMapping(value = "/ResExamService/queryResExam", method = RequestMethod.POST)
    ResponseParams<?> queryResExam(@RequestBody QueryResExamRequest request);

    @RequestMapping(value = "/ResExamService/queryResExamDetail", method = RequestMethod.POST)
    ResponseParams<ResExamDto> queryResExamDetail(@RequestBody ResExamAllQuestionRequest request);

    @RequestMapping(value = "/ResExamService/saveResExamDetail", method = RequestMethod.POST)
    ResponseParams<Boolean> saveResExamDetail(@RequestBody SaveExamDetailListRequest request);

    @RequestMapping(value = "/ResExamService/addExamDetailProperty", method = RequestMethod.POST)
    ResponseParams<Boolean> addExamDetailProperty(@RequestBody AddExamDtailPropertyRequest request);

    @RequestMapping(value = "/ResExamService/deleteResExamDetail", method = RequestMethod.POST)
    ResponseParams<Boolean> deleteResExamDetail(@RequestBody DeleteResExamDetailRequest request);

    @RequestMapping(value = "/ResExamService/queryExamDetailQuestion", method = RequestMethod.POST)
    ResponseParams<ResExamDetailDto> queryExamDetailQuestion(@RequestBody QueryResExamQuestionRequest request);

    @RequestMapping(value = "/ResExamService/updateExamQuestionOrder", method = RequestMethod.POST)
    ResponseParams<Boolean> updateExamQuestionOrder(@RequestBody OrderQuestionRequest request);
}
