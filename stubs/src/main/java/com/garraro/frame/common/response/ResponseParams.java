// Stand-in for the maker's frame library: the answer wrapper of every service call.
package com.garraro.frame.common.response;

import com.garraro.frame.common.errorcode.CommonRetCode;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ResponseParams<T> {

    public static final String STATUS_FAILURE = "failure";
    public static final String STATUS_SUCCEED = "succeed";

    private String code;
    private String message;
    private T data;
    private String status;
    private String remark;

    public ResponseParams(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public ResponseParams(CommonRetCode retCode) {
        this(retCode.getCode(), retCode.getMsg(), null);
    }

    public static <T> ResponseParams<T> buildSuccessResponse() {
        return build(CommonRetCode.SUCCESS);
    }

    public static <T> ResponseParams<T> build(CommonRetCode retCode) {
        return new ResponseParams<>(retCode);
    }

    public static <T> ResponseParams<T> build(String code, String message) {
        return new ResponseParams<>(code, message, null);
    }
}
