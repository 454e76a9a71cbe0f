/*
 * Converts a service ResponseParams into an HTTP 200 ResponseEntity, judging success by whether
 * its code equals CommonRetCode.SUCCESS. Failures get STATUS_FAILURE and are by default repackaged
 * as ErrorMessage(code, message, data); successes get STATUS_SUCCEED and are returned as they are.
 * The single-argument entry points first run dataCheck, which drops String data on failure, while
 * calling the two-argument overload directly skips that step. A success with a session whose isVip
 * is set also carries levelCode, isVip and available as response headers.
 */
package com.garraro.rest.util;

import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.errorcode.ErrorMessage;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.auth.dto.MyUserDetails;
import com.garraro.user.utils.ContextUtils;

import java.util.Objects;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class RestResponseUtils {
    public static <T> ResponseEntity<?> jointRestResponse(ResponseParams<T> result) {
        dataCheck(result);
        return jointRestResponse(result,false);
    }

    public static <T> ResponseEntity<?> jointRestResponse(ResponseParams<T> result,boolean notSuccessWithData) {
        // HTTP status stays 200 on failure, so callers must read code or status in the body to
        // tell the outcome.
        if (!CommonRetCode.SUCCESS.getCode().equals(result.getCode())) {
            result.setStatus(ResponseParams.STATUS_FAILURE);
            // With true the failing ResponseParams itself is returned, keeping its status field;
            // with false only code, message and data survive in the ErrorMessage.
            if(notSuccessWithData){
                return new ResponseEntity<Object>(result, HttpStatus.OK);
            }else{
                return new ResponseEntity<Object>(new ErrorMessage(result.getCode(), result.getMessage(), result.getData()),
                        HttpStatus.OK);
            }
        }
        // Headers are added only when a session exists and its isVip is non-null; available is
        // appended to "" so whatever its type it goes out as text.
        MyUserDetails userDetails = ContextUtils.getSession();
        result.setStatus(ResponseParams.STATUS_SUCCEED);
        if(Objects.nonNull(userDetails) && Objects.nonNull(userDetails.getIsVip())){
            HttpHeaders headers=new HttpHeaders();
            headers.add("levelCode",userDetails.getLevelCode());
            headers.add("isVip",userDetails.getIsVip());
            headers.add("available",userDetails.getAvailable()+"");
            return new ResponseEntity<Object>(result, headers, HttpStatus.OK);
        }
        return new ResponseEntity<Object>(result, HttpStatus.OK);
    }

    /**
     * Same failure and success handling as the single-argument jointRestResponse, but on a raw
     * type and without the session VIP headers.
     */
    public static ResponseEntity jointRestResponseNoT(ResponseParams result) {
        dataCheck(result);
        if (!CommonRetCode.SUCCESS.getCode().equals(result.getCode())) {
            result.setStatus(ResponseParams.STATUS_FAILURE);
            return new ResponseEntity<Object>(new ErrorMessage(result.getCode(), result.getMessage(), result.getData()),
                    HttpStatus.OK);
        }
        result.setStatus(ResponseParams.STATUS_SUCCEED);
        return new ResponseEntity<Object>(result, HttpStatus.OK);
    }

    private static void dataCheck(ResponseParams result) {
        if (!CommonRetCode.SUCCESS.getCode().equals(result.getCode())) {
            // Only String data is cleared on failure, so a failing result's message text is not
            // repeated as data; data of any other type reaches the ErrorMessage.
            if (result.getData() instanceof String) {
                result.setData(null);
            }
        }
    }
}
