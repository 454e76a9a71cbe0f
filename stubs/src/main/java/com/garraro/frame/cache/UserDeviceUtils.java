// Stand-in for the maker's frame library: the one-device-per-user check against the last login.
package com.garraro.frame.cache;

import com.garraro.frame.common.errorcode.OfflineEnum;

import org.apache.commons.lang3.StringUtils;

public class UserDeviceUtils {

    private final DistributedCache cache;

    public UserDeviceUtils(DistributedCache cache) {
        this.cache = cache;
    }

    /**
     * The last login of the user is the Redis hash LAST_LOGIN:&lt;userName&gt;, field deviceId. A
     * request from another device than that one is answered with the reason to go offline;
     * null lets the request through.
     */
    public OfflineEnum limitDeviceCheck(String userName, String deviceNo) {
        Object lastDevice = cache.hashGet("LAST_LOGIN:" + userName, "deviceId");
        if (lastDevice == null || StringUtils.isBlank(lastDevice.toString()) || lastDevice.equals(deviceNo)) {
            return null;
        }
        return OfflineEnum.OTHER_DEVICE_LOGIN;
    }
}
