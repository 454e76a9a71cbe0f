// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface GenerateOneIraReportService {

    @RequestMapping(value = "/GenerateOneIraReportService/generateOneReport", method = RequestMethod.POST)
    ResponseParams<Boolean> generateOneReport(@RequestParam("uid") String uid);

    @RequestMapping(value = "/GenerateOneIraReportService/generateAllIraReport", method = RequestMethod.POST)
    ResponseParams<Boolean> generateAllIraReport();
}
