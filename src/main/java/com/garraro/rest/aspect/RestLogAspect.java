/*
 * Wraps REST handler methods in around-advice that logs the method name, the first argument, the
 * JSON-serialized response and the elapsed milliseconds. Three pointcuts are joined with AND in
 * myPointcut, which the advice targets: a mapping annotation, the ApiOperation annotation, and a
 * public ResponseEntity return. Any Throwable thrown by the handler is logged and turned into a
 * 500 response that carries an ErrorMessage, so callers get a response body instead of a
 * propagated exception.
 */
package com.garraro.rest.aspect;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.errorcode.ErrorMessage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Aspect
@Service
public class RestLogAspect {

    private static final Logger log = LogManager.getLogger(RestLogAspect.class);


    @Pointcut("@annotation(org.springframework.web.bind.annotation.RequestMapping) " +
            "||@annotation(org.springframework.web.bind.annotation.PostMapping)")
    public void requestMappingPointcut() {

    }

    @Pointcut("@annotation(io.swagger.annotations.ApiOperation)")
    public void apiOperationPointcut() {

    }

    /**
     * The three wildcards stand for the package, the class and the method, so a match needs a
     * class exactly one package below com.garraro.rest; classes placed directly in
     * com.garraro.rest or two levels down are not advised.
     */
    @Pointcut("execution(public org.springframework.http.ResponseEntity com.garraro.rest.*.*.*(..))")
    public void packagePointcut() {
    }

    /**
     * Advice applies only to a public method that carries RequestMapping or PostMapping together
     * with ApiOperation. It must also return ResponseEntity from a class exactly one package below
     * com.garraro.rest, such as com.garraro.rest.coin.CoinConfigRest.
     */
    @Pointcut("requestMappingPointcut() && apiOperationPointcut() " +
            "&&  packagePointcut()")
    public void myPointcut() {

    }

    @Around("myPointcut()")
    public ResponseEntity<?> interceptor(ProceedingJoinPoint joinPoint) {
        String methodName = joinPoint.getSignature().getName();
        Object[] args = joinPoint.getArgs();
        long t1 = System.currentTimeMillis();
        // A method with no arguments, or one named upload, logs only its name, which keeps the
        // upload argument out of the log. Every other method logs only args[0], and any further
        // arguments are not logged.
        if (null == args || args.length < 1 || methodName.equals("upload")) {
            log.info("method {} ", methodName);
        } else {
            log.info("method {} request is {}", methodName, args[0]);
        }
        try {
            // The cast holds because packagePointcut only matches methods that return
            // ResponseEntity. The same args array is passed on unchanged.
            ResponseEntity<?> result = (ResponseEntity<?>) joinPoint.proceed(args);
            log.info("method {} result is :{}", methodName, JSONObject.toJSONString(result));
            // Elapsed time is logged only on success; the failure path records no timing.
            log.info("method {} elapsed time:{}", methodName, System.currentTimeMillis() - t1);
            return result;
        } catch (Throwable e) {
            log.error("method {} 系统异常", methodName, e);
            // The exception's own message travels in the body alongside the shared SERVER_ERROR
            // code and text.
            return new ResponseEntity<>(new ErrorMessage(CommonRetCode.SERVER_ERROR.getCode(), CommonRetCode.SERVER_ERROR.getMsg(), e.getMessage()),
                    HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }
}
