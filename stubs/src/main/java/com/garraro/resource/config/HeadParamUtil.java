// Stand-in for the maker's resource-service client library: the head params of the current request.
package com.garraro.resource.config;

import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.frame.common.util.HeadParamTl;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HeadParamUtil {

    /**
     * The enHeadParam header of the request bound to this thread; empty values without one.
     */
    public static HeadParamTl getHeadParamTl() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        try {
            return HeadParamInitializationUtil.readHeader(attributes == null ? null : attributes.getRequest(), HeadParamTl.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getClientType() {
        return getHeadParamTl().getClientType();
    }
}
