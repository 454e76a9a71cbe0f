// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.AddUserReviewRequest;
import com.garraro.user.dto.ApplistUserReviewRequest;
import com.garraro.user.dto.ListUserReviewRequest;
import com.garraro.user.dto.UpdateUserReviewRequest;
import com.garraro.user.dto.UserReviewDto;
import com.github.pagehelper.PageInfo;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-user")
public interface UserReviewService {

    @RequestMapping(value = "/UserReviewService/addUserReview", method = RequestMethod.POST)
    ResponseParams<Boolean> addUserReview(@RequestBody AddUserReviewRequest request);

    @RequestMapping(value = "/UserReviewService/updateUserReview", method = RequestMethod.POST)
    ResponseParams<UserReviewDto> updateUserReview(@RequestBody UpdateUserReviewRequest request);

    @RequestMapping(value = "/UserReviewService/listUserReview", method = RequestMethod.POST)
    ResponseParams<PageInfo<UserReviewDto>> listUserReview(@RequestBody ListUserReviewRequest request);

    @RequestMapping(value = "/UserReviewService/applistUserReview", method = RequestMethod.POST)
    ResponseParams<PageInfo<UserReviewDto>> applistUserReview(@RequestBody ApplistUserReviewRequest request);
}
