/*
 * Reads a mobile number's last-login record from the distributed cache: both getters look up the
 * hash keyed "LAST_LOGIN_" plus the number and return one field of it, clientId or deviceId, cast
 * to String.
 */
package com.garraro.rest.util;

import com.garraro.frame.cache.DistributedCache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ContextUtil {

    @Autowired
    private DistributedCache redisCache;

    public static final String LAST_LOGIN_KEY="LAST_LOGIN_";

    public static final String CLIENT_ID_KEY="clientId";

    public static final String DEVICE_ID_KEY="deviceId";

    public String getClientId(String mobileNo){


        // A missing hash or field gives whatever hashGet returns for absence; a stored non-String
        // value fails the cast.
        return (String)redisCache.hashGet(LAST_LOGIN_KEY+mobileNo,CLIENT_ID_KEY);

    }

    public String getDeviceId(String mobileNo){


        return (String)redisCache.hashGet(LAST_LOGIN_KEY+mobileNo,DEVICE_ID_KEY);

    }


}
