/*
 * Exposes POST endpoints under /en/resource/ for mission reports and IRA reading reports. Each
 * endpoint passes its input to one injected service and wraps the returned ResponseParams with
 * RestResponseUtils.jointRestResponse. The three services are field-injected and this class keeps
 * no per-request state of its own. Endpoints that read from the HttpServletRequest call
 * HeadParamInitializationUtil before the service call, so the service sees the object it produces.
 * The generate-all endpoint takes no input at all.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.GenerateOneIraReportService;
import com.garraro.resource.api.IraReportService;
import com.garraro.resource.api.MissionReportService;
import com.garraro.resource.dto.IraMapDto;
import com.garraro.resource.dto.IraReadRecordDto;
import com.garraro.resource.dto.IraReportDto;
import com.garraro.resource.dto.MissionReportDto;
import com.garraro.resource.dto.request.ira.GetIraReportRequest;
import com.garraro.resource.dto.request.ira.ReadRecordIraRequest;
import com.garraro.resource.dto.request.mission.GetMissionReportRequest;
import com.garraro.rest.util.RestResponseUtils;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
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

@RestController
@RequestMapping("/en/resource/")
@Api(description = "关卡报表相关接口")
public class MissionReportRest {

    /**
     * Used only by getMissionReports, to log the incoming query.
     */
    private static final Logger log = LogManager.getLogger(MissionReportRest.class);

    /**
     * Backs only the paged mission-report query. Because of field injection, these fields are
     * non-null only when Spring builds the controller.
     */
    @Autowired
    MissionReportService service;

    /**
     * Handles both the read-duration upload and the IRA report and update-status reads.
     */
    @Autowired
    IraReportService iraReportService;

    /**
     * Despite its name, it serves both the single-user and the all-users generation endpoints.
     */
    @Autowired
    GenerateOneIraReportService generateOneIraReportService;

    @ApiOperation(value = "获取关卡报表接口--OTS", notes = "运营工具-获取关卡报表接口--tangyu", response = MissionReportDto.class)
    @RequestMapping(value = "getMissionReports/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getMissionReports(@RequestBody GetMissionReportRequest request){
        // Serialises the whole request body with fastjson, so the filters used appear in the log.
        // Unlike the IRA endpoints, no header values are read here.
        log.info("获取关卡报表信息:{}", JSONObject.toJSONString(request));
        // The result is a PageInfo page of MissionReportDto, handed on unchanged.
        ResponseParams<PageInfo<MissionReportDto>> result = service.getMissionReports(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "上传本次关卡阅读器时长", notes = "IRA接口-上传本次关卡阅读器时长--fengrui", response = IraReadRecordDto.class)
    @RequestMapping(value = "readRecordIra/v1", method = RequestMethod.POST)
    public ResponseEntity<?> uploadReadRecordIra(@RequestBody ReadRecordIraRequest readRecordIraRequest, HttpServletRequest httpServletRequest) throws Exception {
        // Must run before the insert because it mutates readRecordIraRequest in place from the
        // servlet request. Its checked exception is why this method declares throws Exception.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, readRecordIraRequest);
        ResponseParams<Boolean> result = iraReportService.insertReadRecordIra(readRecordIraRequest);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取IRA报告", notes = "IRA接口-获取IRA报告--gqh", response = IraReportDto.class)
    @RequestMapping(value = "getIraReport/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getIraReport(@RequestBody GetIraReportRequest request, HttpServletRequest httpServletRequest) throws Exception {
        // Same header step as the upload endpoint, done first so getIraReport reads the filled
        // request.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
        ResponseParams<IraReportDto> result = iraReportService.getIraReport(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取IRA报告更新状态", notes = "IRA接口-获取IRA报告更新状态--fengrui", response = IraReportDto.class)
    @RequestMapping(value = "getIraReportUpdateStatus/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getIraReportUpdateStatus(HttpServletRequest request) throws IOException {
        // No body is bound here. The uid string taken from the servlet request is the only input,
        // and any IOException from that step propagates to the caller.
        String uid = HeadParamInitializationUtil.InitializationForUid(request);
        ResponseParams<List<IraMapDto>> res = iraReportService.getIraReportUpdateStatus(uid);
        // Replaces whatever remark the service set with a fixed label before wrapping.
        res.setRemark("获取IRA报告更新状态");
        return RestResponseUtils.jointRestResponse(res);
    }

    @ApiOperation(value = "生成一个人的阅读报告", notes = "IRA接口-生成一个人的阅读报告--fengrui", response = IraReportDto.class)
    @RequestMapping(value = "generateOneIraReport/v1", method = RequestMethod.POST)
    public ResponseEntity<?> generateOneIraReport(HttpServletRequest request) throws Exception {
        // Same uid-only input as the update-status endpoint; generation runs for this one uid.
        String uid = HeadParamInitializationUtil.InitializationForUid(request);
        ResponseParams<Boolean> res = generateOneIraReportService.generateOneReport(uid);
        // A fixed remark again overrides the service's remark.
        res.setRemark("生成一个人的阅读报告");
        return RestResponseUtils.jointRestResponse(res);
    }

    @ApiOperation(value = "生成所有人的阅读报告", notes = "IRA接口-生成所有的阅读报告--fengrui", response = IraReportDto.class)
    @RequestMapping(value = "generateAllIraReport/v1", method = RequestMethod.POST)
    public ResponseEntity<?> generateAllIraReport(){
        // Takes neither a uid nor a body. The remark set next says the reports are still being
        // generated, so the Boolean should not be read as all reports being finished.
        ResponseParams<Boolean> res = generateOneIraReportService.generateAllIraReport();
        res.setRemark("所有人的阅读报告正在生成中。。。");
        return RestResponseUtils.jointRestResponse(res);
    }

}
