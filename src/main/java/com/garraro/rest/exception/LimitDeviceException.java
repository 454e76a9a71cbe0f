/*
 * Marks a token rejected because of a device login limit. As an InvalidTokenException it follows
 * the OAuth2 error path, but it reports HTTP 200 with the standard invalid_token code.
 */
package com.garraro.rest.exception;

import lombok.Data;

import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;

@Data
public class LimitDeviceException extends InvalidTokenException {

	public LimitDeviceException(String msg, Throwable t) {
		super(msg, t);
	}

	public LimitDeviceException(String msg) {
		super(msg);
	}

	public int getHttpErrorCode() {
		return 200;
	}

	public String getOAuth2ErrorCode() {
		return "invalid_token";
	}

}
