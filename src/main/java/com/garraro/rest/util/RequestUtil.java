/*
 * Static helpers for reading request data: the client IP from the x-forwarded-for header or the
 * socket address, the clientType request attribute, and filling blank header fields of a
 * HeadParamTl from the one HeadParamUtil holds.
 */
package com.garraro.rest.util;

import com.garraro.frame.common.util.HeadParamTl;
import com.garraro.resource.config.HeadParamUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class RequestUtil {

    public static final String HEADER_IP = "x-forwarded-for";

    public static final String CLIENT_TYPE = "clientType";

    /**
     * 获取真实IP
     */
    public static String getRealIp(HttpServletRequest request) {
        // Only a missing header falls back to the remote address; an empty value is returned as
        // is, and a value listing several proxy hops is returned whole, not just the first
        // address.
        if (request.getHeader(HEADER_IP) == null) {
            return request.getRemoteAddr();
        } else {
            return request.getHeader(HEADER_IP);
        }
    }

    public static String getClientType(HttpServletRequest request) {
        // Reads a request attribute, not a header, so it is null unless earlier processing stored
        // a value under this name.
        if (request.getAttribute(CLIENT_TYPE) == null) {
            return null;
        } else {
            return (String) request.getAttribute(CLIENT_TYPE);
        }
    }

    public static void fillHeadParamTl(HeadParamTl req) {
        if (null == req) {
            return;
        }
        // Each of the five fields is copied only when blank on req (null, empty or whitespace), so
        // values the caller already set win over the shared header values.
        HeadParamTl headParamTl = HeadParamUtil.getHeadParamTl();
        if (StringUtils.isBlank(req.getChannelCode())) {
            req.setChannelCode(headParamTl.getChannelCode());
        }
        if (StringUtils.isBlank(req.getClientRole())) {
            req.setClientRole(headParamTl.getClientRole());
        }
        if (StringUtils.isBlank(req.getClientType())) {
            req.setClientType(headParamTl.getClientType());
        }
        if (StringUtils.isBlank(req.getDeviceNo())) {
            req.setDeviceNo(headParamTl.getDeviceNo());
        }
        if (StringUtils.isBlank(req.getResource())) {
            req.setResource(headParamTl.getResource());
        }
    }
}
