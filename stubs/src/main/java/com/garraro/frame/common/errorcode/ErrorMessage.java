// Stand-in for the maker's frame library: the body of a failed answer.
package com.garraro.frame.common.errorcode;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ErrorMessage {

    private String code;
    private String message;
    private Object data;

    public ErrorMessage(String code, String message) {
        this(code, message, null);
    }

    public static ErrorMessage valueOf(CommonRetCode retCode) {
        return new ErrorMessage(retCode.getCode(), retCode.getMsg());
    }
}
