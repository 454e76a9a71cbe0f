// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.LearnReportDetailDto;
import com.garraro.user.dto.LearnReportDto;
import com.garraro.user.dto.UserCourseDto;
import com.garraro.user.dto.UserInfoDto;
import com.garraro.user.dto.WordFollowRecordListDto;
import com.garraro.user.dto.WordQueryRecordListDto;
import com.garraro.user.dto.request.userinfo.AreaRequest;
import com.garraro.user.dto.request.userinfo.FindUserByIdRequest;
import com.garraro.user.dto.request.userinfo.GetLearnReportRequest;
import com.garraro.user.dto.request.userinfo.GetReportDetailRequest;
import com.garraro.user.dto.request.userinfo.ListUserInfoRequest;
import com.garraro.user.dto.request.userinfo.ReportWordRequest;
import com.garraro.user.dto.request.userinfo.UpdateUserInfoRequest;
import com.garraro.user.dto.user.UserDetailDto;
import com.garraro.user.dto.user.UserListDto;
import com.github.pagehelper.PageInfo;
import java.util.List;
import java.util.Map;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-user")
public interface UserInfoService {

    @RequestMapping(value = "/UserInfoService/selectUserByUid", method = RequestMethod.POST)
    ResponseParams<UserInfoDto> selectUserByUid(@RequestParam("uid") String uid);

    @RequestMapping(value = "/UserInfoService/getEvaluationTime", method = RequestMethod.POST)
    ResponseParams<Map<String, Integer>> getEvaluationTime(@RequestParam("uid") String uid);

    @RequestMapping(value = "/UserInfoService/getUserInfoById", method = RequestMethod.POST)
    ResponseParams<UserInfoDto> getUserInfoById(@RequestBody FindUserByIdRequest request);

    @RequestMapping(value = "/UserInfoService/getUserAccountInfo", method = RequestMethod.POST)
    ResponseParams<?> getUserAccountInfo(@RequestParam("uid") String uid);

    @RequestMapping(value = "/UserInfoService/updateUser", method = RequestMethod.POST)
    ResponseParams<Boolean> updateUser(@RequestBody UpdateUserInfoRequest request);

    @RequestMapping(value = "/UserInfoService/getLearnReport", method = RequestMethod.POST)
    ResponseParams<LearnReportDto> getLearnReport(@RequestBody GetLearnReportRequest request);

    @RequestMapping(value = "/UserInfoService/getAreaInfo", method = RequestMethod.POST)
    ResponseParams<List<Map<String, Object>>> getAreaInfo(@RequestBody AreaRequest request);

    @RequestMapping(value = "/UserInfoService/getLearnReportMainDetail", method = RequestMethod.POST)
    ResponseParams<LearnReportDetailDto> getLearnReportMainDetail(@RequestBody GetReportDetailRequest request);

    @RequestMapping(value = "/UserInfoService/getLearnReportLVDetail", method = RequestMethod.POST)
    ResponseParams<List<UserCourseDto>> getLearnReportLVDetail(@RequestBody GetReportDetailRequest request);

    @RequestMapping(value = "/UserInfoService/getLearnReportFollowDetail", method = RequestMethod.POST)
    ResponseParams<WordFollowRecordListDto> getLearnReportFollowDetail(@RequestBody ReportWordRequest request);

    @RequestMapping(value = "/UserInfoService/getLearnReportQueryDetail", method = RequestMethod.POST)
    ResponseParams<WordQueryRecordListDto> getLearnReportQueryDetail(@RequestBody ReportWordRequest request);

    @RequestMapping(value = "/UserInfoService/listUserInfo", method = RequestMethod.POST)
    ResponseParams<PageInfo<UserListDto>> listUserInfo(@RequestBody ListUserInfoRequest request);

    @RequestMapping(value = "/UserInfoService/detail", method = RequestMethod.POST)
    ResponseParams<UserDetailDto> detail(@RequestParam("uid") String uid);
}
