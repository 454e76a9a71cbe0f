// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.ResPeriodTestDetailDto;
import com.garraro.resource.dto.ResPeriodTestDto;
import com.garraro.resource.dto.request.periodtest.DeleteResPeriodTestRequest;
import com.garraro.resource.dto.request.periodtest.EditResPeriodTestRequest;
import com.garraro.resource.dto.request.periodtest.OrderQuestionRequest;
import com.garraro.resource.dto.request.periodtest.PeriodTestAllQuestionRequest;
import com.garraro.resource.dto.request.periodtest.PeriodTestDetailListRequest;
import com.garraro.resource.dto.request.periodtest.QueryResPeriodTestQuestionRequest;
import com.garraro.resource.dto.request.periodtest.QueryResPeriodTestRequest;
import com.garraro.resource.dto.request.periodtest.RemoveQuestionRequest;
import com.garraro.resource.dto.request.periodtest.SaveResPeriodTestRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign client for en-resource period-test endpoints; each method is a POST that sends its request
 * object as the body.
 */
@FeignClient(name = "en-resource")
public interface ResPeriodTestService {

    @RequestMapping(value = "/ResPeriodTestService/saveResPeriodTest", method = RequestMethod.POST)
    ResponseParams<Boolean> saveResPeriodTest(@RequestBody SaveResPeriodTestRequest request);

    @RequestMapping(value = "/ResPeriodTestService/deleteResPeriodTest", method = RequestMethod.POST)
    ResponseParams<Boolean> deleteResPeriodTest(@RequestBody DeleteResPeriodTestRequest request);

    @RequestMapping(value = "/ResPeriodTestService/getResPeriodTest", method = RequestMethod.POST)
    ResponseParams<?> getResPeriodTest(@RequestBody QueryResPeriodTestRequest request);

    @RequestMapping(value = "/ResPeriodTestService/updateResPeriodTest", method = RequestMethod.POST)
    ResponseParams<Boolean> updateResPeriodTest(@RequestBody EditResPeriodTestRequest request);

    @RequestMapping(value = "/ResPeriodTestService/addPeriodTestDetail", method = RequestMethod.POST)
    ResponseParams<Boolean> addPeriodTestDetail(@RequestBody PeriodTestDetailListRequest request);

    @RequestMapping(value = "/ResPeriodTestService/removeQuestionRequest", method = RequestMethod.POST)
    ResponseParams<Boolean> removeQuestionRequest(@RequestBody RemoveQuestionRequest request);

    @RequestMapping(value = "/ResPeriodTestService/getResPeriodTestQuestion", method = RequestMethod.POST)
    ResponseParams<ResPeriodTestDetailDto> getResPeriodTestQuestion(@RequestBody QueryResPeriodTestQuestionRequest request);

    @RequestMapping(value = "/ResPeriodTestService/getResPeriodTestAllQuestion", method = RequestMethod.POST)
    ResponseParams<ResPeriodTestDto> getResPeriodTestAllQuestion(@RequestBody PeriodTestAllQuestionRequest request);

    @RequestMapping(value = "/ResPeriodTestService/updateTestQuestionOrder", method = RequestMethod.POST)
    ResponseParams<Boolean> updateTestQuestionOrder(@RequestBody OrderQuestionRequest request);
}
