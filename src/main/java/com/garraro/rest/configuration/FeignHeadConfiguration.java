/*
 * Registers a Feign RequestInterceptor that forwards selected headers from the incoming servlet
 * request to every outgoing Feign call. Only Authorization and enHeadParam are copied, with names
 * compared case-insensitively. When no request is bound to the calling thread, the template is
 * left unchanged.
 */
package com.garraro.rest.configuration;

import com.garraro.frame.common.util.Base64Util;

import feign.RequestInterceptor;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Configuration
public class FeignHeadConfiguration {
    private static final Logger log = LogManager.getLogger(FeignHeadConfiguration.class);

    @Bean
    public RequestInterceptor requestInterceptor() {
        return requestTemplate -> {
            // The holder is null on threads without a bound request, which the null check below
            // covers.
            ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();

            if (requestAttributes != null) {
                HttpServletRequest request = requestAttributes.getRequest();
                log.info("request method :{}", request.getServletPath());
                Enumeration<String> headerNames = request.getHeaderNames();
                if (headerNames != null) {
                    while (headerNames.hasMoreElements()) {
                        String name = headerNames.nextElement();
                        // getHeader returns only the first value of a repeated header, so only
                        // that value is forwarded.
                        String value = request.getHeader(name);

                        if ("Authorization".equalsIgnoreCase(name) || "enHeadParam".equalsIgnoreCase(name)) {
                            // Only the copied headers are logged, the Authorization value masked.
                            log.info("request head param {}:{}", name, "Authorization".equalsIgnoreCase(name) ? "******" : value);
                            requestTemplate.header(name, value);

                            if ("enHeadParam".equalsIgnoreCase(name)) {
                                try {
                                    // Logs the Base64-decoded form of enHeadParam; a decoding
                                    // failure is ignored, and the header has already been copied
                                    // by then.
                                    log.info("request head param {}:{}", name, Base64Util.decodeBase64StrNew(value));
                                } catch (UnsupportedEncodingException e) {
                                }
                            }
                        }
                    }
                }
            }
        };
    }
}
