// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.userots.AddUserOtsRequest;
import com.garraro.user.dto.userots.EditUserOtsRequest;
import com.garraro.user.dto.userots.ListUserOtsRequest;
import com.garraro.user.dto.userots.UserOtsDto;
import com.github.pagehelper.PageInfo;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-user")
public interface UserOtsService {

    @RequestMapping(value = "/UserOtsService/add", method = RequestMethod.POST)
    ResponseParams<Boolean> add(@RequestBody AddUserOtsRequest request);

    @RequestMapping(value = "/UserOtsService/edit", method = RequestMethod.POST)
    ResponseParams<Boolean> edit(@RequestBody EditUserOtsRequest request);

    @RequestMapping(value = "/UserOtsService/list", method = RequestMethod.POST)
    ResponseParams<PageInfo<UserOtsDto>> list(@RequestBody ListUserOtsRequest request);
}
