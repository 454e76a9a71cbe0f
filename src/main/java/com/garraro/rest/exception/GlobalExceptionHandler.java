/*
 * Turns exceptions thrown from controllers into JSON error bodies. Spring picks the handler whose
 * declared exception type is closest to the thrown one, so the catch-all Exception handler runs
 * only when no more specific handler matches. Authentication and token failures return HTTP 200
 * with an error code in the body. Server errors and access denial set a matching HTTP status.
 * Device-limit rejections get a forced-offline code and a message looked up from the exception's
 * own message.
 */
package com.garraro.rest.exception;

import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.errorcode.ErrorMessage;
import com.garraro.frame.common.errorcode.OfflineEnum;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.rest.util.RestResponseUtils;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.oauth2.common.exceptions.ClientAuthenticationException;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class GlobalExceptionHandler {

	private static final Logger log = LogManager.getLogger(GlobalExceptionHandler.class);

	/**
	 * 普通异常
	 *
	 * @param req
	 * @param e
	 * @return
	 * @throws Exception
	 */
	@ExceptionHandler(Exception.class)
	@ResponseBody
	public ResponseEntity<ErrorMessage> clientAuthenticationExceptionHandler(HttpServletRequest req, Exception e)
			throws Exception {
		// Every unmatched exception becomes the same generic server-error body with status 500.
		// The stack trace goes only to the log, never to the client.
		ResponseEntity<ErrorMessage> response = new ResponseEntity<ErrorMessage>(
				ErrorMessage.valueOf(CommonRetCode.SERVER_ERROR), HttpStatus.INTERNAL_SERVER_ERROR);
		log.error("服务器异常", e);
		return response;

	}

	/**
	 * 认证类异常
	 *
	 * @param req
	 * @param e
	 * @return
	 * @throws Exception
	 */
	@ExceptionHandler(ClientAuthenticationException.class)
	@ResponseBody
	public ResponseEntity<ErrorMessage> clientAuthenticationExceptionHandler(HttpServletRequest req,
			ClientAuthenticationException e) throws Exception {
		// The status stays 200, so clients must read the code in the body to detect an
		// unauthorized call.
		ResponseEntity<ErrorMessage> response = new ResponseEntity<ErrorMessage>(
				ErrorMessage.valueOf(CommonRetCode.UNAUTHORIZED), HttpStatus.OK);
		log.error("认证异常", e);
		return response;

	}

	/**
	 * 用户token 不存在包括token为null和其他
	 *
	 * @param req
	 * @param e
	 * @return
	 * @throws Exception
	 */
	@ExceptionHandler(InvalidTokenException.class)
	@ResponseBody
	public ResponseEntity<ErrorMessage> invalidTokenExceptionHandler(HttpServletRequest req, InvalidTokenException e)
			throws Exception {

		// LimitDeviceException is a subclass of InvalidTokenException. This branch repeats
		// limitDeviceExceptionHandler's response, so the client sees the same forced-offline
		// result whichever handler receives the exception.
		if (e instanceof LimitDeviceException) {
			ResponseParams result = new ResponseParams(CommonRetCode.FORCED_OFFLINE_ERROR);
			// The exception message is treated as an offline reason code and translated into
			// display text by OfflineEnum.
			result.setMessage(OfflineEnum.getMsgByCode(e.getMessage()));
			return RestResponseUtils.jointRestResponseNoT(result);
		} else {
			// Covers every other invalid or missing token, reported as an expired session with
			// status 200.
			ResponseEntity<ErrorMessage> response = new ResponseEntity<ErrorMessage>(
					ErrorMessage.valueOf(CommonRetCode.SESSION_INVALID), HttpStatus.OK);
			log.error("认证异常", e);
			return response;
		}

	}

	/**
	 * 用户权限不够异常
	 *
	 * @param req
	 * @param e
	 * @return
	 * @throws Exception
	 */
	@ExceptionHandler(AccessDeniedException.class)
	@ResponseBody
	public ResponseEntity<ErrorMessage> accessDeniedExceptionHandler(HttpServletRequest req, AccessDeniedException e)
			throws Exception {
		// Unlike the authentication handlers, this one sets a real 403 status alongside the
		// forbidden code.
		ResponseEntity<ErrorMessage> response = new ResponseEntity<ErrorMessage>(
				ErrorMessage.valueOf(CommonRetCode.FORBIDDEN), HttpStatus.FORBIDDEN);
		log.error("认证异常", e);
		return response;

	}

	/**
	 * 登陆限制经常设备异常
	 *
	 * @param req
	 * @param e
	 * @return
	 * @throws Exception
	 */
	@ExceptionHandler(LimitDeviceException.class)
	@ResponseBody
	public ResponseEntity limitDeviceExceptionHandler(HttpServletRequest req, Exception e) throws Exception {

		// The parameter is typed as Exception, but the annotation limits this handler to
		// LimitDeviceException and its subclasses. Unlike the other handlers, it writes no log
		// entry.
		ResponseParams result = new ResponseParams(CommonRetCode.FORCED_OFFLINE_ERROR);
		result.setMessage(OfflineEnum.getMsgByCode(e.getMessage()));

		return RestResponseUtils.jointRestResponseNoT(result);

		
	}
}
