/*
 * Shares a user's request parameters through the distributed cache for the length of one request.
 * preHandle writes a HeadParamTl keyed by uid and tags the request with that key as an attribute.
 * afterCompletion reads the attribute back to decide whether to delete the entry, so both calls
 * must resolve the same uid. Every path through preHandle returns true, so this interceptor never
 * stops a request, and errors in either method are swallowed.
 */
package com.garraro.rest.configuration;

import com.garraro.frame.cache.DistributedCache;
import com.garraro.frame.common.util.HeadParamTl;
import com.garraro.user.utils.ContextUtils;

import java.util.Optional;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * On listed paths, stores this request's parameters under HEAD_PARAM_KEY plus the uid while the
 * request runs; afterCompletion of the request that stored the entry deletes it.
 */
public class DoHttpHeadInterceptor implements HandlerInterceptor {
    private static final Logger log = LogManager.getLogger(DoHttpHeadInterceptor.class);
	private static final String CHANNEL_CODE = "channelCode";
	private static final String CLIENT_ROLE = "clientRole";
	private static final String CLIENT_TYPE = "clientType";
	private static final String DEVICE_NO = "deviceNo";
	private static final String RESOURCE = "resource";
	private static final String EMPTY = "";
	/**
	 * Serves both as the cache key prefix and as the name of the request attribute.
	 */
	private static final String HEAD_PARAM_KEY = "HEAD_PARAM_KEY:";

    @Autowired
    private DistributedCache redisCache;
    
    /**
     * One static AntPathMatcher is shared by all instances.
     */
    private static PathMatcher pathMatcher = new AntPathMatcher();

	/**
	 * 需要进行token拦截的路径
	 */
	private final Set<String> interceptUrls;

	/**
	 * A null set makes every path match; an empty set makes none match.
	 */
	public DoHttpHeadInterceptor(Set<String> interceptUrls) {
		this.interceptUrls = interceptUrls;
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
    	try {
        	//拦截路径之外url放行
        	if (!matches(request.getRequestURI(), interceptUrls)){
        		return true;
        	}
        	
        	// With a blank uid, nothing is stored and nothing is later deleted.
        	String uid = ContextUtils.getUid();
        	if (StringUtils.isBlank(uid)) {
        		return true;
        	}
        	
        	String key = HEAD_PARAM_KEY + uid;
        	// When an entry already exists for this uid, this request neither overwrites nor tags
        	// it, so it will not delete it.
        	if (StringUtils.isNotBlank(redisCache.get(key))) {
        		return true;
        	}
        	
    		HeadParamTl headParamTl = new HeadParamTl();
    		// Absent parameters are stored as empty strings rather than null.
    		headParamTl.setChannelCode(Optional.ofNullable(request.getParameter(CHANNEL_CODE)).orElse(EMPTY));
    		headParamTl.setClientRole(Optional.ofNullable(request.getParameter(CLIENT_ROLE)).orElse(EMPTY));
    		headParamTl.setClientType(Optional.ofNullable(request.getParameter(CLIENT_TYPE)).orElse(EMPTY));
    		headParamTl.setDeviceNo(Optional.ofNullable(request.getParameter(DEVICE_NO)).orElse(EMPTY));
    		headParamTl.setResource(Optional.ofNullable(request.getParameter(RESOURCE)).orElse(EMPTY));
    		redisCache.setObject2Json(key, headParamTl);
    		// Marks this request as the owner of the cache entry for afterCompletion.
    		request.setAttribute(HEAD_PARAM_KEY, key);
    		
			return true;
		} catch (Exception e) {
			// Any failure, including cache errors, lets the request through with nothing stored.
			return true;
		}
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {

	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        try {
        	String uid = ContextUtils.getUid();
        	if (StringUtils.isBlank(uid)) {
        		return;
        	}
        	
        	String key = HEAD_PARAM_KEY + uid;
        	// Only the request that stored the entry removes it; other requests of the uid leave it.
        	if (key.equals(request.getAttribute(HEAD_PARAM_KEY))) {
        		redisCache.del(key);
        	}
		} catch (Exception e) {
		}
    }

	/**
	 * url是否匹配
	 */
	private boolean matches(String lookupPath, Set<String> pathPatterns) {
        // A URI matches when any pattern matches it; "/en/resource/analysisTest/v1" matches only
        // that exact URI.
        if (pathPatterns != null) {
            for (String pathPattern : pathPatterns) {
                if (pathMatcher.match(pathPattern, lookupPath)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }
}
