/*
 * Maps the account endpoints under /en/account/ onto AccountService and SecurityService. These
 * cover third-party binding and login, logout, kid info, verification codes, password reset,
 * registration, app login and visitor login. Most handlers first fill header parameters into the
 * request object, either with RequestUtil.fillHeadParamTl or with HeadParamInitializationUtil from
 * the HttpServletRequest. They then delegate to one service method and wrap its ResponseParams
 * through RestResponseUtils. A few handlers answer early with their own ResponseEntity on bad
 * input: platformBindMobile, applogin and perfectKidInfo. Third-party login and binding share one
 * service call and differ only in the loginFrom and appUid values set here.
 */
package com.garraro.rest.user;

import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.rest.util.RequestUtil;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.rest.util.ValidationUtils;
import com.garraro.user.api.auth.AccountService;
import com.garraro.user.api.auth.SecurityService;
import com.garraro.user.dto.BindAndLoginVo;
import com.garraro.user.dto.PlatformBindMobileReq;
import com.garraro.user.dto.request.account.UnBindReq;
import com.garraro.user.dto.user.CheckCodeConfirmRequest;
import com.garraro.user.dto.user.PerfectKidInfoRequest;
import com.garraro.user.dto.user.RegisterRequest;
import com.garraro.user.dto.user.ResetPasswordRequest;
import com.garraro.user.dto.user.UserDto;
import com.garraro.user.dto.user.UserLoginRequest;
import com.garraro.user.utils.ContextUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/en/account/")
@Api(description = "账户相关接口")
public class AccountRest {

    private static final Logger log = LogManager.getLogger(AccountRest.class);

    @Autowired
    AccountService accountService;

    @Autowired
    SecurityService securityService;



    /**
     * Still mapped and callable; unlike platformBindMobile, it performs no clientType check before
     * delegating.
     */
    @Deprecated
    @ApiOperation(value = "未注册用户第三方绑定手机号", notes = "判断用户是否注册--devA", response = Integer.class)
    @RequestMapping(value = "v1/newPlatformBindMobile", method = RequestMethod.POST)
    public ResponseEntity newPlatformBindMobile(@RequestBody PlatformBindMobileReq req) {
        RequestUtil.fillHeadParamTl(req);
        ResponseParams responseParams = accountService.newPlatformBindMobile(req);
        return RestResponseUtils.jointRestResponse(responseParams);
    }



    @ApiOperation(value = "APP第三方平台解除绑定", notes = "APP第三方平台解除绑定--devA", response = Integer.class)
    @RequestMapping(value = "v1/unBind", method = RequestMethod.POST)
    public ResponseEntity unBind(@RequestBody UnBindReq req,HttpServletRequest httpRequest) throws Exception {
        // Unlike the handlers that use fillHeadParamTl, this one takes the uid from the HTTP
        // request through HeadParamInitializationUtil, which is why it needs httpRequest and
        // declares Exception.
        HeadParamInitializationUtil.InitializationUid(httpRequest,req);
        ResponseParams responseParams = accountService.unBind(req);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "APP第三方登录绑定手机号", notes = "APP第三方登录绑定手机号--devA")
    @RequestMapping(value = "platformBindMobile/v1", method = RequestMethod.POST)
    public ResponseEntity platformBindMobile(@RequestBody PlatformBindMobileReq req) {
        RequestUtil.fillHeadParamTl(req);
        // The check runs after fillHeadParamTl, so it sees clientType as that call leaves it.
        // StringUtils.isBlank rejects null, empty and whitespace-only values with a PARAM_ERROR
        // response built here, so the service is never reached.
        if(StringUtils.isBlank(req.getClientType())){
            return RestResponseUtils.jointRestResponseNoT(new ResponseParams(CommonRetCode.PARAM_ERROR));
        }
        ResponseParams responseParams = accountService.platformBindMobile(req);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "第三方登录", notes = "第三方登录--devA")
    @RequestMapping(value = "otherPlatformLogin/v1", method = RequestMethod.POST)
    public ResponseEntity otherPlatformLogin(@RequestBody BindAndLoginVo vo) {
        RequestUtil.fillHeadParamTl(vo);
        // loginFrom 0 marks the plain login path; bind below calls the same otherPlatformLogin
        // with loginFrom 1.
        vo.setLoginFrom(0);
        ResponseParams responseParams = accountService.otherPlatformLogin(vo);
        return RestResponseUtils.jointRestResponse(responseParams);
    }


    @ApiOperation(value = "APP第三方平台绑定", notes = "APP第三方平台绑定--devA")
    @RequestMapping(value = "bind/v1", method = RequestMethod.POST)
    public ResponseEntity bind(@RequestBody BindAndLoginVo vo,HttpServletRequest request) throws IOException {
        RequestUtil.fillHeadParamTl(vo);
        vo.setLoginFrom(1);

        // The uid read from the HTTP request goes into appUid. With loginFrom set to 1, this is
        // the only difference from otherPlatformLogin, so the service receives the app user's id
        // together with the platform data.
        String uid = HeadParamInitializationUtil.InitializationForUid(request);
        vo.setAppUid(uid);
        ResponseParams responseParams = accountService.otherPlatformLogin(vo);
        return RestResponseUtils.jointRestResponse(responseParams);
    }


    @ApiOperation(value = "退出登录", notes = "退出登录--devA")
    @RequestMapping(value = "v1/logout", method = RequestMethod.GET)
    public ResponseEntity logout() {
        // The token comes from ContextUtils rather than from a request body or parameter, so this
        // GET endpoint takes no input of its own.
        ResponseParams logout = accountService.logout(ContextUtils.getToken());
        return RestResponseUtils.jointRestResponse(logout);
    }

    @ApiOperation(value = "完善孩子信息接口", notes = "完善孩子信息接口--devA", response = Boolean.class)
    @RequestMapping(value = "v1/perfectKidInfo", method = RequestMethod.POST)
    public ResponseEntity perfectKidInfo(@RequestBody PerfectKidInfoRequest request) {
        // No header parameters are filled before this call. Any exception from the service becomes
        // HTTP 400 with the exception message as a plain body, bypassing jointRestResponse.
        try {
            ResponseParams responseParams = accountService.perfectKidInfo(request);
            return RestResponseUtils.jointRestResponse(responseParams);
        } catch (Exception e) {
            return new ResponseEntity(e.getMessage() , HttpStatus.BAD_REQUEST);
        }

    }

    @ApiOperation(value = "验证码校验", notes = "验证码校验--devA", response = boolean.class)
    @RequestMapping(value = "v1/checkCodeConfirm", method = RequestMethod.POST)
    public ResponseEntity checkCodeConfirm(@RequestBody CheckCodeConfirmRequest request) {
        log.info("验证码校验:{} ", request);
        // The request goes to the service unfilled; no header-parameter step runs here.
        ResponseParams responseParams = accountService.checkCodeConfirm(request);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "修改密码接口", notes = "修改密码接口--devA", response = boolean.class)
    @RequestMapping(value = "v1/resetPassword", method = RequestMethod.POST)
    public ResponseEntity resetPassword(@RequestBody ResetPasswordRequest request) {
        RequestUtil.fillHeadParamTl(request);
        // the request body carries the password, so it is not logged
        log.info("修改密码接口");
        ResponseParams responseParams = accountService.resetPassword(request);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "获取验证码接口", notes = "获取验证码接口--devA", response = Boolean.class)
    @GetMapping("/v1/verificationCode")
    public ResponseEntity sendVerificationCode(@RequestParam(value = "phone") String phone, @RequestParam(value = "type") String type) {
        log.info("获取验证码接口:{}  ", phone);
        ResponseParams responseParams = securityService.sendVerificationCode(phone, type);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "用户注册接口", notes = "用户注册接口--devA", response = UserDto.class)
    @PostMapping("/v1/register")
    public ResponseEntity regiser(@RequestBody RegisterRequest request) {
        RequestUtil.fillHeadParamTl(request);
        // the request body carries the password, so it is not logged
        log.info("注册接口开始");
        ResponseParams regiser = accountService.regiser(request);
        return RestResponseUtils.jointRestResponse(regiser);
    }


    @ApiOperation(value = "APP用户登录接口", notes = "APP用户登录接口--devA", response = UserDto.class)
    @RequestMapping(value = "/v1/applogin", method = RequestMethod.POST)
    public ResponseEntity applogin(@RequestBody UserLoginRequest request) {
        RequestUtil.fillHeadParamTl(request);
        // the request body carries the credentials, so it is not logged
        log.info("APP用户登录");
        // validateEntity returns a message describing what failed. A null or empty result means
        // the request passed; otherwise the message is returned as a plain 400 body and the
        // service is not called.
        String checkResult = ValidationUtils.validateEntity(request);
        if (StringUtils.isNotEmpty(checkResult)) {
            return new ResponseEntity(checkResult, HttpStatus.BAD_REQUEST);
        }

        ResponseParams applogin = accountService.applogin(request);
        return RestResponseUtils.jointRestResponse(applogin);
    }

    @ApiOperation(value = "游客接口", notes = "APP游客接口--devB", response = UserDto.class)
    @PostMapping("/v1/visitorsLogin")
    public ResponseEntity visitorsLogin(@RequestBody RegisterRequest request) {
        RequestUtil.fillHeadParamTl(request);
        // the request body carries the password, so it is not logged
        log.info("method visitorsLogin");
        ResponseParams result = accountService.visitorsLogin(request);
        return RestResponseUtils.jointRestResponse(result);
    }

}
