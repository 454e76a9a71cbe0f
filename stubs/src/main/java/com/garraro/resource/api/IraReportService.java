// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.IraMapDto;
import com.garraro.resource.dto.IraReportDto;
import com.garraro.resource.dto.request.ira.GetIraReportRequest;
import com.garraro.resource.dto.request.ira.ReadRecordIraRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface IraReportService {

    @RequestMapping(value = "/IraReportService/insertReadRecordIra", method = RequestMethod.POST)
    ResponseParams<Boolean> insertReadRecordIra(@RequestBody ReadRecordIraRequest request);

    @RequestMapping(value = "/IraReportService/getIraReport", method = RequestMethod.POST)
    ResponseParams<IraReportDto> getIraReport(@RequestBody GetIraReportRequest request);

    @RequestMapping(value = "/IraReportService/getIraReportUpdateStatus", method = RequestMethod.POST)
    ResponseParams<List<IraMapDto>> getIraReportUpdateStatus(@RequestParam("uid") String uid);
}
