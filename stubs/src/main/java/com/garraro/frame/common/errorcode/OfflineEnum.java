// Stand-in for the maker's frame library: why a token was forced offline.
package com.garraro.frame.common.errorcode;

public enum OfflineEnum {

    OTHER_DEVICE_LOGIN("OTHER_DEVICE", "您的账号已在其他设备登录");

    private final String code;
    private final String msg;

    OfflineEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public static String getMsgByCode(String code) {
        for (OfflineEnum offline : values()) {
            if (offline.code.equals(code)) {
                return offline.msg;
            }
        }
        return null;
    }
}
