/*
 * Marks methods with a function name and a request path that remain readable through reflection at
 * runtime, because of RUNTIME retention; both default to an empty string.
 */
package com.garraro.rest.aspect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description: 账号同步蓝思评测
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SyncEvaluationTime {

    String functionName() default "";

    String requestPath() default "";
}
