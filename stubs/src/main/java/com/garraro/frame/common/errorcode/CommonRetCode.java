// Stand-in for the maker's frame library: the answer codes shared by the services and the gateway.
package com.garraro.frame.common.errorcode;

public enum CommonRetCode {

    SUCCESS("0000", "成功"),
    SERVER_ERROR("9999", "服务器异常"),
    UNAUTHORIZED("1001", "认证失败"),
    SESSION_INVALID("1002", "登录已失效，请重新登录"),
    FORBIDDEN("1003", "没有权限"),
    FORCED_OFFLINE_ERROR("1004", "账号已下线"),
    PARAM_ERROR("1005", "参数错误"),
    DATA_NOT_EXISTED("1006", "数据不存在"),
    REQUEST_DUPLICATION("1007", "请求重复");

    private final String code;
    private final String msg;

    CommonRetCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static boolean isSuccess(String code) {
        return SUCCESS.equalTo(code);
    }

    public boolean equalTo(String code) {
        return this.code.equals(code);
    }
}
