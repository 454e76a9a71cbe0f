// Stand-in for the maker's user-service client library.
package com.garraro.user.api.auth;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.BindAndLoginVo;
import com.garraro.user.dto.PlatformBindMobileReq;
import com.garraro.user.dto.request.account.UnBindReq;
import com.garraro.user.dto.user.CheckCodeConfirmRequest;
import com.garraro.user.dto.user.PerfectKidInfoRequest;
import com.garraro.user.dto.user.RegisterRequest;
import com.garraro.user.dto.user.ResetPasswordRequest;
import com.garraro.user.dto.user.UserLoginRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-user")
public interface AccountService {

    @RequestMapping(value = "/AccountService/newPlatformBindMobile", method = RequestMethod.POST)
    ResponseParams<?> newPlatformBindMobile(@RequestBody PlatformBindMobileReq req);

    @RequestMapping(value = "/AccountService/unBind", method = RequestMethod.POST)
    ResponseParams<?> unBind(@RequestBody UnBindReq req);

    @RequestMapping(value = "/AccountService/platformBindMobile", method = RequestMethod.POST)
    ResponseParams<?> platformBindMobile(@RequestBody PlatformBindMobileReq req);

    @RequestMapping(value = "/AccountService/otherPlatformLogin", method = RequestMethod.POST)
    ResponseParams<?> otherPlatformLogin(@RequestBody BindAndLoginVo vo);

    @RequestMapping(value = "/AccountService/logout", method = RequestMethod.POST)
    ResponseParams<?> logout(@RequestParam("token") String token);

    @RequestMapping(value = "/AccountService/perfectKidInfo", method = RequestMethod.POST)
    ResponseParams<?> perfectKidInfo(@RequestBody PerfectKidInfoRequest request);

    @RequestMapping(value = "/AccountService/checkCodeConfirm", method = RequestMethod.POST)
    ResponseParams<?> checkCodeConfirm(@RequestBody CheckCodeConfirmRequest request);

    @RequestMapping(value = "/AccountService/resetPassword", method = RequestMethod.POST)
    ResponseParams<?> resetPassword(@RequestBody ResetPasswordRequest request);

    @RequestMapping(value = "/AccountService/regiser", method = RequestMethod.POST)
    ResponseParams<?> regiser(@RequestBody RegisterRequest request);

    @RequestMapping(value = "/AccountService/applogin", method = RequestMethod.POST)
    ResponseParams<?> applogin(@RequestBody UserLoginRequest request);

    @RequestMapping(value = "/AccountService/visitorsLogin", method = RequestMethod.POST)
    ResponseParams<?> visitorsLogin(@RequestBody RegisterRequest request);

    @RequestMapping(value = "/AccountService/getEvaluationTime", method = RequestMethod.POST)
    Integer getEvaluationTime(@RequestParam("uid") String uid);

    @RequestMapping(value = "/AccountService/updateEvaluationTime", method = RequestMethod.POST)
    ResponseParams<Boolean> updateEvaluationTime(@RequestParam("uid") String uid, @RequestParam("evaluationTime") Integer evaluationTime);
}
