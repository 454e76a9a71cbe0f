// Stand-in for the maker's user-service client library.
package com.garraro.user.api.auth;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.user.UserLoginRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-user")
public interface SecurityService {

    @RequestMapping(value = "/SecurityService/sendVerificationCode", method = RequestMethod.POST)
    ResponseParams<?> sendVerificationCode(@RequestParam("phone") String phone, @RequestParam("type") String type);

    @RequestMapping(value = "/SecurityService/login", method = RequestMethod.POST)
    ResponseParams<?> login(@RequestBody UserLoginRequest request);
}
