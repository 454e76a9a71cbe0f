// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.SendMissionStoneDto;
import com.garraro.resource.dto.appdto.AnalysisTestDto;
import com.garraro.resource.dto.appdto.CourseAnswerInfoDto;
import com.garraro.resource.dto.appdto.CourseTestInfoDto;
import com.garraro.resource.dto.appdto.EnTestDto;
import com.garraro.resource.dto.appdto.PutCourseAnswerDto;
import com.garraro.resource.dto.appdto.SharePassResultDto;
import com.garraro.resource.dto.appdto.TestRecordDto;
import com.garraro.resource.dto.request.app.AnalysisCourseAnswerRequest;
import com.garraro.resource.dto.request.app.CourseAnswerPutRequest;
import com.garraro.resource.dto.request.app.GetAnalysisTestRequest;
import com.garraro.resource.dto.request.app.GetEnTestListRequest;
import com.garraro.resource.dto.request.app.TestAnswerRequest;
import com.garraro.resource.dto.request.mission.GetMissionInfoRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign client for en-resource mission-course endpoints; every method is a POST that sends its
 * request object as the body and decodes the reply into ResponseParams.
 */
@FeignClient(name = "en-resource")
public interface MissionCourseService {

    @RequestMapping(value = "/MissionCourseService/courseTestInfo", method = RequestMethod.POST)
    ResponseParams<CourseTestInfoDto> courseTestInfo(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionCourseService/finishCourseDownload", method = RequestMethod.POST)
    ResponseParams<Boolean> finishCourseDownload(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionCourseService/finishCourseMode", method = RequestMethod.POST)
    ResponseParams<Boolean> finishCourseMode(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionCourseService/finishSelfStudyMode", method = RequestMethod.POST)
    ResponseParams<Boolean> finishSelfStudyMode(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionCourseService/testListPreview", method = RequestMethod.POST)
    ResponseParams<List<EnTestDto>> testListPreview(@RequestBody GetEnTestListRequest request);

    @RequestMapping(value = "/MissionCourseService/getEnTestList", method = RequestMethod.POST)
    ResponseParams<List<EnTestDto>> getEnTestList(@RequestBody GetEnTestListRequest request);

    @RequestMapping(value = "/MissionCourseService/analysisTest", method = RequestMethod.POST)
    ResponseParams<AnalysisTestDto> analysisTest(@RequestBody TestAnswerRequest request);

    @RequestMapping(value = "/MissionCourseService/getLastTimeQuestionRecord", method = RequestMethod.POST)
    ResponseParams<TestRecordDto> getLastTimeQuestionRecord(@RequestBody GetEnTestListRequest request);

    @RequestMapping(value = "/MissionCourseService/finishMissionPicDownload", method = RequestMethod.POST)
    ResponseParams<Boolean> finishMissionPicDownload(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionCourseService/putCourseAnswerInfo", method = RequestMethod.POST)
    ResponseParams<PutCourseAnswerDto> putCourseAnswerInfo(@RequestBody CourseAnswerPutRequest request);

    @RequestMapping(value = "/MissionCourseService/getCourseAnswerInfo", method = RequestMethod.POST)
    ResponseParams<List<CourseAnswerInfoDto>> getCourseAnswerInfo(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionCourseService/analysisCourseAnswer", method = RequestMethod.POST)
    ResponseParams<AnalysisTestDto> analysisCourseAnswer(@RequestBody AnalysisCourseAnswerRequest request);

    @RequestMapping(value = "/MissionCourseService/sharePassResult", method = RequestMethod.POST)
    ResponseParams<SharePassResultDto> sharePassResult(@RequestBody GetAnalysisTestRequest request);

    @RequestMapping(value = "/MissionCourseService/missionSendPower", method = RequestMethod.POST)
    ResponseParams<Boolean> missionSendPower(@RequestBody SendMissionStoneDto request);
}
