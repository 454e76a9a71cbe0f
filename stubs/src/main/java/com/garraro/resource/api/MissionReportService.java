// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.MissionReportDto;
import com.garraro.resource.dto.request.mission.GetMissionReportRequest;
import com.github.pagehelper.PageInfo;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign client for one paged en-resource POST endpoint.
 */
@FeignClient(name = "en-resource")
public interface MissionReportService {

    @RequestMapping(value = "/MissionReportService/getMissionReports", method = RequestMethod.POST)
    ResponseParams<PageInfo<MissionReportDto>> getMissionReports(@RequestBody GetMissionReportRequest request);
}
