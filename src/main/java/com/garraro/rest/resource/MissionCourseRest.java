/*
 * Exposes course and mission endpoints under /en/resource/, all as POST, each forwarding the
 * request body to MissionCourseService and wrapping the ResponseParams result with
 * RestResponseUtils.jointRestResponse. Every handler except testListPreview first passes the
 * servlet request and the body to HeadParamInitializationUtil.InitializationUid, and only then
 * calls the service with that same body. No handler carries a @PreAuthorize check. The base path
 * is shared with MapRest, so a path and method added in either class must not repeat one in the
 * other, or Spring rejects the ambiguous mapping at startup.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.MissionCourseService;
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
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description /en/resource/
 * @Conclusion 课程关卡相关接口
 */
@RestController
@RequestMapping("/en/resource/")
@Api(description = "课程关卡相关接口")
public class MissionCourseRest {

  private static final Logger log = LogManager.getLogger(MissionCourseRest.class);

  /**
   * This is the only collaborator: every endpoint below forwards to it, and where the uid step
   * exists the service is called only after it.
   */
  @Autowired
  private MissionCourseService missionCourseService;

  /**
   * @Description 课后测试详情页--APP
   */
  @ApiOperation(value = "课后测试详情页--APP", notes = "APP课后测试详情页接口--Alex", response = CourseTestInfoDto.class)
  @RequestMapping(path = "courseTestInfo/v1", method = RequestMethod.POST)
  public ResponseEntity<?> courseTestInfo(@RequestBody GetMissionInfoRequest request,
                                          HttpServletRequest httpServletRequest) throws Exception {
    // The uid step comes before the service call because the service receives this same request
    // object afterwards. Swapping the two lines would hand the service a body that has not been
    // through that step. Any exception it throws propagates out of the handler unchanged.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    // Returns a single CourseTestInfoDto, unlike the list-returning test endpoints below.
    ResponseParams<CourseTestInfoDto> result = missionCourseService.courseTestInfo(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 课程资源下载完成--APP
   */
  @ApiOperation(value = "课程资源下载完成--APP", notes = "APP课程资源下载完成接口--Alex", response = Boolean.class)
  @RequestMapping(path = "finishCourseDownload/v1", method = RequestMethod.POST)
  public ResponseEntity<?> finishCourseDownload(@RequestBody GetMissionInfoRequest request,
                                                HttpServletRequest httpServletRequest) throws Exception {
    // finishCourseMode, finishSelfStudyMode and finishMissionPicDownload follow the same shape
    // with the same GetMissionInfoRequest body. They differ only in the service method, and all
    // answer Boolean.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<Boolean> result = missionCourseService.finishCourseDownload(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 课堂模式完成--APP
   */
  @ApiOperation(value = "课堂模式完成--APP", notes = "APP课堂模式完成接口--Alex", response = Boolean.class)
  @RequestMapping(path = "finishCourseMode/v1", method = RequestMethod.POST)
  public ResponseEntity<?> finishCourseMode(@RequestBody GetMissionInfoRequest request,
                                            HttpServletRequest httpServletRequest) throws Exception {
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<Boolean> result = missionCourseService.finishCourseMode(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 自学模式完成--APP
   */
  @ApiOperation(value = "自学模式完成--APP", notes = "APP自学模式完成接口--Alex", response = Boolean.class)
  @RequestMapping(path = "finishSelfStudyMode/v1", method = RequestMethod.POST)
  public ResponseEntity<?> finishSelfStudyMode(@RequestBody GetMissionInfoRequest request,
                                               HttpServletRequest httpServletRequest) throws Exception {
    // Self-study completion is recorded separately from classroom completion above. Both take the
    // same body, so only the path decides which service method runs.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<Boolean> result = missionCourseService.finishSelfStudyMode(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 运营工具习题预览--OTP
   */
  @ApiOperation(value = "运营工具习题预览--OTP", notes = "运营工具习题预览接口--Alex", response = EnTestDto.class)
  @RequestMapping(path = "testListPreview/v1", method = RequestMethod.POST)
  public ResponseEntity<?> testListPreview(@RequestBody GetEnTestListRequest request) {
    // Takes the same GetEnTestListRequest as getEnTestList but no servlet request, so no uid step
    // runs. Unlike the OTS endpoints in MapRest, it also has no role check.
    ResponseParams<List<EnTestDto>> result = missionCourseService.testListPreview(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 测验相关-获取题目列表--APP
   */
  @ApiOperation(value = "测验相关-获取题目列表--APP", notes = "APP测验相关-获取题目列表接口--Alex", response = EnTestDto.class)
  @RequestMapping(path = "getEnTestList/v1", method = RequestMethod.POST)
  public ResponseEntity<?> getEnTestList(@RequestBody GetEnTestListRequest request,
                                         HttpServletRequest httpServletRequest) throws Exception {
    // Same body as testListPreview; the two paths differ only in this uid step and the service
    // method called.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<List<EnTestDto>> result = missionCourseService.getEnTestList(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 测验相关-提交答案--APP
   */
  @ApiOperation(value = "测验相关-提交答案--APP", notes = "APP测验相关-提交答案接口--Alex", response = AnalysisTestDto.class)
  @RequestMapping(path = "analysisTest/v1", method = RequestMethod.POST)
  public ResponseEntity<?> analysisTest(@RequestBody TestAnswerRequest request,
                                        HttpServletRequest httpServletRequest) throws Exception {
    // Answers arrive as a TestAnswerRequest and come back as an AnalysisTestDto, the same result
    // type that analysisCourseAnswer returns for the course flow.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<AnalysisTestDto> result = missionCourseService.analysisTest(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 测验相关-答案记录--APP
   */
  @ApiOperation(value = "测验相关-答案记录--APP", notes = "APP测验相关-答案记录接口--Alex", response = TestRecordDto.class)
  @RequestMapping(path = "lastQuestionRecord/v1", method = RequestMethod.POST)
  public ResponseEntity<?> getLastTimeQuestionRecord(@RequestBody GetEnTestListRequest request,
                                                     HttpServletRequest httpServletRequest) throws Exception {
    // The Java method name differs from the path: clients call lastQuestionRecord/v1, which maps
    // here. Renaming the method leaves the URL unchanged, but changing the path breaks callers.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<TestRecordDto> result = missionCourseService.getLastTimeQuestionRecord(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 关卡绘本下载完回调--APP
   */
  @ApiOperation(value = "关卡绘本下载完回调--APP", notes = "APP关卡绘本下载完回调接口--Alex", response = Boolean.class)
  @RequestMapping(path = "finishMissionPicDownload/v1", method = RequestMethod.POST)
  public ResponseEntity<?> finishMissionPicDownload(@RequestBody GetMissionInfoRequest request,
                                                    HttpServletRequest httpServletRequest) throws Exception {
    // A download callback for mission picture books that answers Boolean, like the other
    // completion endpoints.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<Boolean> result = missionCourseService.finishMissionPicDownload(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 课程关卡答题每页记录--APP
   */
  @ApiOperation(value = "课程关卡答题每页记录--APP", notes = "课程关卡答题每页记录记录接口--Alex", response = PutCourseAnswerDto.class)
  @RequestMapping(path = "putCourseAnswerInfo/v1", method = RequestMethod.POST)
  public ResponseEntity<?> putCourseAnswerInfo(@RequestBody CourseAnswerPutRequest request,
                                               HttpServletRequest httpServletRequest) throws Exception {
    // Answers are recorded page by page through CourseAnswerPutRequest, and the result is a
    // PutCourseAnswerDto rather than a plain flag.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<PutCourseAnswerDto> result = missionCourseService.putCourseAnswerInfo(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 获取课程关卡剩余能量石--APP
   */
  @ApiOperation(value = "获取课程关卡剩余能量石--APP", notes = "获取课程关卡剩余能量石信息接口--Alex", response = CourseAnswerInfoDto.class)
  @RequestMapping(path = "getCourseAnswerInfo/v1", method = RequestMethod.POST)
  public ResponseEntity<?> getCourseAnswerInfo(@RequestBody GetMissionInfoRequest request,
                                               HttpServletRequest httpServletRequest) throws Exception {
    // Although the API documentation names CourseAnswerInfoDto as the response, the result is a
    // list of them.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<List<CourseAnswerInfoDto>> result = missionCourseService.getCourseAnswerInfo(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 课程关卡答题结果--APP
   */
  @ApiOperation(value = "课程关卡答题结果--APP", notes = "课程关卡答题结果接口--Alex", response = AnalysisTestDto.class)
  @RequestMapping(path = "analysisCourseAnswer/v1", method = RequestMethod.POST)
  public ResponseEntity<?> analysisCourseAnswer(@RequestBody AnalysisCourseAnswerRequest request,
                                                HttpServletRequest httpServletRequest) throws Exception {
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<AnalysisTestDto> result = missionCourseService.analysisCourseAnswer(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 闯关成功分享成绩--APP
   */
  @ApiOperation(value = "闯关成功分享成绩--APP", notes = "闯关成功分享成绩接口--Sam", response = SharePassResultDto.class)
  @RequestMapping(path = "sharePassResult/v1", method = RequestMethod.POST)
  public ResponseEntity<?> sharePassResult(@RequestBody GetAnalysisTestRequest request,
                                           HttpServletRequest httpServletRequest) throws Exception {
    // Pass-sharing data is requested with GetAnalysisTestRequest and returned as
    // SharePassResultDto.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<SharePassResultDto> result = missionCourseService.sharePassResult(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 关卡资源更新能量石赠送接口--APP
   */
  @ApiOperation(value = "关卡资源更新能量石赠送接口--APP", notes = "关卡资源更新能量石赠送接口--Jordan", response = Boolean.class)
  @RequestMapping(path = "missionSendPower/v1", method = RequestMethod.POST)
  public ResponseEntity<?> missionSendPower(@RequestBody SendMissionStoneDto request,
                                            HttpServletRequest httpServletRequest) throws Exception {
    // The body type is SendMissionStoneDto, a DTO rather than a request class. It still goes
    // through the same uid step, so it must be a type that InitializationUid accepts alongside the
    // request classes.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    // Each call reaches the service, and this controller adds no deduplication for repeated calls
    // on the same mission.
    ResponseParams<Boolean> result = missionCourseService.missionSendPower(request);
    return RestResponseUtils.jointRestResponse(result);
  }
}
