// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.UpdateStoneNumDto;
import com.garraro.resource.dto.appdto.MapMissionDto;
import com.garraro.resource.dto.missiondto.MissionDetailPageDto;
import com.garraro.resource.dto.missiondto.MissionDto;
import com.garraro.resource.dto.missiondto.MissionSetDto;
import com.garraro.resource.dto.request.map.MapResourceDeleteRequest;
import com.garraro.resource.dto.request.map.MapResourceSaveRequest;
import com.garraro.resource.dto.request.mission.GetMissionDetailPageRequest;
import com.garraro.resource.dto.request.mission.GetMissionInfoRequest;
import com.garraro.resource.dto.request.mission.GetMissionLevelListRequest;
import com.garraro.resource.dto.request.mission.GetMissionListRequest;
import com.garraro.resource.dto.request.mission.MoveMissionRequest;
import com.garraro.resource.dto.request.mission.SaveMissionRequest;
import com.garraro.resource.dto.request.mission.UpdateMissionRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for en-resource mission endpoints, each a POST; all but getLevelCodeById send a
 * request object as the body, and that one passes missionId as a request parameter instead.
 */
@FeignClient(name = "en-resource")
public interface MissionService {

    @RequestMapping(value = "/MissionService/getMissionList", method = RequestMethod.POST)
    ResponseParams<MissionSetDto> getMissionList(@RequestBody GetMissionListRequest request);

    @RequestMapping(value = "/MissionService/getMissionInfo", method = RequestMethod.POST)
    ResponseParams<MissionDto> getMissionInfo(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionService/saveMission", method = RequestMethod.POST)
    ResponseParams<Integer> saveMission(@RequestBody SaveMissionRequest request);

    @RequestMapping(value = "/MissionService/updateMission", method = RequestMethod.POST)
    ResponseParams<Boolean> updateMission(@RequestBody UpdateMissionRequest request);

    @RequestMapping(value = "/MissionService/moveMission", method = RequestMethod.POST)
    ResponseParams<Boolean> moveMission(@RequestBody MoveMissionRequest request);

    @RequestMapping(value = "/MissionService/deleteMission", method = RequestMethod.POST)
    ResponseParams<Boolean> deleteMission(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/MissionService/saveMapResource", method = RequestMethod.POST)
    ResponseParams<?> saveMapResource(@RequestBody MapResourceSaveRequest request);

    @RequestMapping(value = "/MissionService/deleteMapResource", method = RequestMethod.POST)
    ResponseParams<?> deleteMapResource(@RequestBody MapResourceDeleteRequest request);

    @RequestMapping(value = "/MissionService/updateMapResource", method = RequestMethod.POST)
    ResponseParams<?> updateMapResource(@RequestBody MissionSetDto dto);

    @RequestMapping(value = "/MissionService/getMissionAndLevelList", method = RequestMethod.POST)
    ResponseParams<?> getMissionAndLevelList(@RequestBody GetMissionLevelListRequest request);

    @RequestMapping(value = "/MissionService/missionDetailPageInfo", method = RequestMethod.POST)
    ResponseParams<MissionDetailPageDto> missionDetailPageInfo(@RequestBody GetMissionDetailPageRequest request);

    @RequestMapping(value = "/MissionService/updateStoneNum", method = RequestMethod.POST)
    ResponseParams<Boolean> updateStoneNum(@RequestBody UpdateStoneNumDto request);

    @RequestMapping(value = "/MissionService/getLevelCodeById", method = RequestMethod.POST)
    ResponseParams<MapMissionDto> getLevelCodeById(@RequestParam("missionId") Long missionId);
}
