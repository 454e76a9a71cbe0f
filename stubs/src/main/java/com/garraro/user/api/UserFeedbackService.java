// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.AddUserFeedbackHandleRecordRequest;
import com.garraro.user.dto.AddUserFeedbackRequest;
import com.garraro.user.dto.GetUserFeedbackDetailRequest;
import com.garraro.user.dto.ListUserFeedbackRequest;
import com.garraro.user.dto.UserFeedbackDto;
import com.garraro.user.dto.UserFeedbackHandleRecordDto;
import com.github.pagehelper.PageInfo;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-user")
public interface UserFeedbackService {

    @RequestMapping(value = "/UserFeedbackService/feedback", method = RequestMethod.POST)
    ResponseParams<Boolean> feedback(@RequestBody AddUserFeedbackRequest request);

    @RequestMapping(value = "/UserFeedbackService/listUserFeedback", method = RequestMethod.POST)
    ResponseParams<PageInfo<UserFeedbackDto>> listUserFeedback(@RequestBody ListUserFeedbackRequest request);

    @RequestMapping(value = "/UserFeedbackService/handle", method = RequestMethod.POST)
    ResponseParams<UserFeedbackHandleRecordDto> handle(@RequestBody AddUserFeedbackHandleRecordRequest request);

    @RequestMapping(value = "/UserFeedbackService/detail", method = RequestMethod.POST)
    ResponseParams<UserFeedbackDto> detail(@RequestBody GetUserFeedbackDetailRequest request);
}
