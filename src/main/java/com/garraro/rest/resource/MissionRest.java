/*
 * Serves mission and map-resource endpoints under /en/resource/. Each endpoint binds a JSON body,
 * calls MissionService or UserMapAndMissionSnapshotService, and wraps the ResponseParams with
 * RestResponseUtils.jointRestResponse. Operator write endpoints carry @PreAuthorize requiring
 * ROLE_OTS, and all but the map-resource edit stamp the uid from ContextUtils onto the body before
 * the service call. App endpoints for per-user data fill the body from the HttpServletRequest
 * through HeadParamInitializationUtil, which is why they declare throws Exception. The list,
 * detail, level-list and detail-page queries pass the body through as received.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.MissionService;
import com.garraro.resource.api.UserMapAndMissionSnapshotService;
import com.garraro.resource.dto.UpdateStoneNumDto;
import com.garraro.resource.dto.appdto.CourseMissionDto;
import com.garraro.resource.dto.appdto.PicBookMissionDto;
import com.garraro.resource.dto.appdto.UserMissionListDto;
import com.garraro.resource.dto.missiondto.MissionDetailPageDto;
import com.garraro.resource.dto.missiondto.MissionDto;
import com.garraro.resource.dto.missiondto.MissionFullDto;
import com.garraro.resource.dto.missiondto.MissionSetDto;
import com.garraro.resource.dto.request.map.GetMapInfoRequest;
import com.garraro.resource.dto.request.map.MapResourceDeleteRequest;
import com.garraro.resource.dto.request.map.MapResourceSaveRequest;
import com.garraro.resource.dto.request.mission.GetMissionDetailPageRequest;
import com.garraro.resource.dto.request.mission.GetMissionInfoRequest;
import com.garraro.resource.dto.request.mission.GetMissionLevelListRequest;
import com.garraro.resource.dto.request.mission.GetMissionListRequest;
import com.garraro.resource.dto.request.mission.MoveMissionRequest;
import com.garraro.resource.dto.request.mission.SaveMissionRequest;
import com.garraro.resource.dto.request.mission.UpdateMissionRequest;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.utils.ContextUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 关卡接口
 */
@RestController
@RequestMapping("/en/resource/")
@Api(description = "关卡相关接口")
public class MissionRest {

    private static final Logger log = LogManager.getLogger(MissionRest.class);

    /**
     * Handles mission create, edit, move and delete, map resources, level lists, detail pages and
     * stone counts.
     */
    @Autowired
    private MissionService missionService;

    /**
     * Serves only the per-user app views: the user's mission list and the course and picture-book
     * mission details.
     */
    @Autowired
    private UserMapAndMissionSnapshotService userMapAndMissionService;


    @ApiOperation(value = "关卡列表接口--OTS", notes = "运营工具获取关卡列表接口--SunMo", response = MissionSetDto.class)
    @RequestMapping(value = "getMissionList/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getMissionList(@RequestBody GetMissionListRequest request) {

        // The request goes to the service unchanged, and the MissionSetDto comes back wrapped as
        // is.
        ResponseParams<MissionSetDto> result = missionService.getMissionList(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "关卡详情接口--OTS", notes = "运营工具获取关卡详情接口--SunMo", response = MissionDto.class)
    @RequestMapping(value = "getMissionInfo/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getMissionInfo(@RequestBody GetMissionInfoRequest request) {

        // Same pass-through pattern; the mission to fetch is identified entirely by the request
        // body.
        ResponseParams<MissionDto> result = missionService.getMissionInfo(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "关卡新增接口--OTS", notes = "运营工具关卡新增接口--SunMo", response = Integer.class)
    @RequestMapping(value = "saveMission/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> saveMission(@RequestBody SaveMissionRequest request) {
        // Any uid the client put in the JSON body is replaced by the one from ContextUtils, so the
        // service always receives the context's uid. The role check on the annotation runs before
        // this method body.
        request.setUid(ContextUtils.getUid());
        ResponseParams<Integer> result = missionService.saveMission(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "关卡编辑接口--OTS", notes = "运营工具关卡编辑接口--SunMo", response = Boolean.class)
    @RequestMapping(value = "updateMission/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateMission(@RequestBody UpdateMissionRequest request) {
        // Same uid stamping as saveMission, done before updateMission so the service never sees a
        // client-supplied uid.
        request.setUid(ContextUtils.getUid());
        ResponseParams<Boolean> result = missionService.updateMission(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "关卡移动接口--OTS", notes = "运营工具关卡移动接口--Hao", response = Boolean.class)
    @RequestMapping(value = "moveMission/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> moveMission(@RequestBody MoveMissionRequest request) {
        // uid stamped from the context before the move, as in the other ROLE_OTS write endpoints.
        request.setUid(ContextUtils.getUid());
        ResponseParams<Boolean> result = missionService.moveMission(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "关卡删除接口--OTS", notes = "运营工具关卡删除接口--SunMo", response = Boolean.class)
    @RequestMapping(value = "deleteMission/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deleteMission(@RequestBody GetMissionInfoRequest request) {
        // Reuses GetMissionInfoRequest as the delete input, so a delete identifies its mission the
        // same way the detail query does.
        request.setUid(ContextUtils.getUid());
        ResponseParams<Boolean> result = missionService.deleteMission(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "地图资源新增接口--OTS(废弃)", notes = "运营工具地图资源新增接口--SunMo", response = Boolean.class)
    @RequestMapping(value = "saveMapResource/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateMapResource(@RequestBody MapResourceSaveRequest request) {
        // This Java method shares the name updateMapResource with the edit endpoint below. Spring
        // dispatches by the saveMapResource/v1 path, so the method name does not tell which action
        // runs.
        request.setUid(ContextUtils.getUid());
        return RestResponseUtils.jointRestResponse(missionService.saveMapResource(request));
    }

    @ApiOperation(value = "地图资源删除接口--OTS(废弃)", notes = "运营工具地图资源删除接口--SunMo", response = Boolean.class)
    @RequestMapping(value = "deleteMapResource/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deleteMapResource(@RequestBody MapResourceDeleteRequest request) {
        // uid stamped from the context, as in the save endpoint above.
        request.setUid(ContextUtils.getUid());
        return RestResponseUtils.jointRestResponse(missionService.deleteMapResource(request));
    }


    @ApiOperation(value = "地图资源编辑接口--OTS", notes = "运营工具地图资源编辑接口--SunMo", response = Boolean.class)
    @PreAuthorize("hasRole('ROLE_OTS')")
    @RequestMapping(value = "updateMapResource/v1", method = RequestMethod.POST)
    public ResponseEntity<?> updateMapResource(@RequestBody MissionSetDto dto) {
        // Unlike the other ROLE_OTS endpoints, no uid is stamped here. The MissionSetDto body, the
        // same type the list endpoint returns, goes straight to the service.
        return RestResponseUtils.jointRestResponse(missionService.updateMapResource(dto));
    }

    /**
     * 我的关卡
     */
    @ApiOperation(value = "我的关卡列表--APP", notes = "APP我的关卡列表接口--SunMo", response = UserMissionListDto.class)
    @RequestMapping(value = "selectUserMission/v1", method = RequestMethod.POST)
    public ResponseEntity<?> selectUserMission(@RequestBody GetMapInfoRequest request,
                                               HttpServletRequest httpServletRequest) throws Exception {
        // Fills the request from the servlet request before the lookup, so the snapshot service
        // receives the filled-in GetMapInfoRequest rather than only what the client sent.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
        ResponseParams<UserMissionListDto> result = userMapAndMissionService.selectUserMission(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "查询关卡及关联等级地图信息列表--OTS", notes = "查询关卡列表,返回关联等级地图信息--oulin", response = MissionFullDto.class)
    @RequestMapping(value = "getMissionAndLevelList/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getMissionAndLevelList(@RequestBody GetMissionLevelListRequest request) {

        // Declared as ResponseParams<?>, so the payload is whatever type the service returns. Only
        // the Swagger annotation names MissionFullDto.
        ResponseParams<?> result = missionService.getMissionAndLevelList(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * 我的课程关卡详情
     */
    @ApiOperation(value = "我的课程关卡详情--APP", notes = "APP我的课程关卡详情接口--SunMo", response = CourseMissionDto.class)
    @RequestMapping(value = "userMissionInfo/v1", method = RequestMethod.POST)
    public ResponseEntity<?> userMissionInfo(@RequestBody GetMissionInfoRequest request,
                                             HttpServletRequest httpServletRequest) throws Exception {
        // Header step first, as in the other app endpoints, then the course-mission lookup.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
        ResponseParams<CourseMissionDto> result = userMapAndMissionService.userMissionInfo(request);


        // The only endpoint in this class that calls the two-argument jointRestResponse with true,
        // so a change to that overload affects only this response.
        return RestResponseUtils.jointRestResponse(result, true);
    }

    @ApiOperation(value = "我的绘本关卡详情--APP", notes = "APP我的绘本关卡详情接口--SunMo", response = PicBookMissionDto.class)
    @RequestMapping(value = "userPicMissionInfo/v1", method = RequestMethod.POST)
    public ResponseEntity<?> userPicMissionInfo(@RequestBody GetMissionInfoRequest request,
                                                HttpServletRequest httpServletRequest) throws Exception {
        // Same header step as the course detail. The picture-book result, however, is wrapped with
        // the plain one-argument call.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
        ResponseParams<PicBookMissionDto> result = userMapAndMissionService.userPicMissionInfo(request);


        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * 获取阶段性测验、考试的关卡详情页信息接口--APP
     */
    @ApiOperation(value = "获取阶段性测验、考试的关卡详情页信息接口--APP", notes = "APP获取阶段性测验、考试的关卡详情页信息接口--tangy", response = MissionDetailPageDto.class)
    @RequestMapping(value = "missionDetailPageInfo/v1", method = RequestMethod.POST)
    public ResponseEntity<?> missionDetailPageInfo(@RequestBody GetMissionDetailPageRequest request) {

        // An app endpoint that does not call HeadParamInitializationUtil, so the service gets only
        // what the client put in the body.
        ResponseParams<MissionDetailPageDto> result = missionService.missionDetailPageInfo(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * 更新最新的能量石数接口--APP
     */
    @ApiOperation(value = "更新最新的能量石数接口--APP", notes = "更新最新的能量石数接口--jiangfei", response = Boolean.class)
    @RequestMapping(value = "updateStoneNum/v1", method = RequestMethod.POST)
    public ResponseEntity<?> updateStoneNum(@RequestBody UpdateStoneNumDto request,
                                            HttpServletRequest httpServletRequest) throws Exception {
        // The header step runs before updateStoneNum, so the service sees the filled
        // UpdateStoneNumDto.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
        ResponseParams<Boolean> result = missionService.updateStoneNum(request);
        return RestResponseUtils.jointRestResponse(result);
    }


}
