/*
 * Exposes a POST login endpoint under /en/user/ that hands the request body to SecurityService and
 * turns the returned ResponseParams into an HTTP response through RestResponseUtils. Any exception
 * on that path is logged and answered with HTTP 500 carrying the SERVER_ERROR code and message.
 */
package com.garraro.rest.user;

import com.garraro.frame.cache.DistributedCache;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.errorcode.ErrorMessage;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.auth.SecurityService;
import com.garraro.user.dto.user.Session;
import com.garraro.user.dto.user.UserLoginRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @Function 登录相关接口
 */
@RestController
@RequestMapping("/en/user/")
@Api(description = "用户登陆相关接口")
public class LoginRest {

	private static final Logger log = LogManager.getLogger(LoginRest.class);

	@Autowired
	DistributedCache cache;

	@Autowired
	private SecurityService securityService;

	@ApiOperation(value = "用户登陆接口", notes = "用户登陆接口", response = Session.class)
	@RequestMapping(path = "login/v1", method = RequestMethod.POST)
	public ResponseEntity<?> login(@RequestBody UserLoginRequest request, HttpServletRequest httpRequest) {
		log.info("登录开始");
		try {
			// Logs only a boolean for whether an Authorization header was sent, so the header
			// value itself never reaches the log.
			log.info("authorization present:" + (httpRequest.getHeader("Authorization") != null));
			// Failures the service reports inside ResponseParams are not exceptions; they pass
			// through jointRestResponse like a success.
			ResponseParams<?> result = securityService.login(request);
			return RestResponseUtils.jointRestResponse(result);
		} catch (Exception e) {
			// Every Exception, runtime ones included, is caught here, so the client gets a
			// structured ErrorMessage with status 500 instead of the exception leaving the
			// controller.
			log.error("系统未知异常", e);
			return new ResponseEntity<>(
					new ErrorMessage(CommonRetCode.SERVER_ERROR.getCode(),CommonRetCode.SERVER_ERROR.getMsg()),HttpStatus.INTERNAL_SERVER_ERROR);
		}
	}
}
