// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.appdto.CourseMissionDto;
import com.garraro.resource.dto.appdto.PicBookMissionDto;
import com.garraro.resource.dto.appdto.UserMapListDto;
import com.garraro.resource.dto.appdto.UserMissionListDto;
import com.garraro.resource.dto.request.BaseRequest;
import com.garraro.resource.dto.request.map.GetMapInfoRequest;
import com.garraro.resource.dto.request.mission.GetMissionInfoRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for en-resource snapshot endpoints; missionClickable sends four request parameters
 * and returns a bare Boolean instead of a ResponseParams wrapper.
 */
@FeignClient(name = "en-resource")
public interface UserMapAndMissionSnapshotService {

    @RequestMapping(value = "/UserMapAndMissionSnapshotService/selectUserMap", method = RequestMethod.POST)
    ResponseParams<List<UserMapListDto>> selectUserMap(@RequestBody BaseRequest request);

    @RequestMapping(value = "/UserMapAndMissionSnapshotService/selectUserMission", method = RequestMethod.POST)
    ResponseParams<UserMissionListDto> selectUserMission(@RequestBody GetMapInfoRequest request);

    @RequestMapping(value = "/UserMapAndMissionSnapshotService/userMissionInfo", method = RequestMethod.POST)
    ResponseParams<CourseMissionDto> userMissionInfo(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/UserMapAndMissionSnapshotService/userPicMissionInfo", method = RequestMethod.POST)
    ResponseParams<PicBookMissionDto> userPicMissionInfo(@RequestBody GetMissionInfoRequest request);

    @RequestMapping(value = "/UserMapAndMissionSnapshotService/missionClickable", method = RequestMethod.POST)
    Boolean missionClickable(@RequestParam("uid") String uid, @RequestParam("missionId") Long missionId, @RequestParam("levelCode") String levelCode, @RequestParam("direction") String direction);
}
