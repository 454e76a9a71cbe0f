/*
 * Runs Bean Validation against the Default group with one Validator built once when the class
 * loads, and flattens the violations into a String. validateEntity reports each violation as path,
 * "--", message and "|"; validateProperty checks one named property and joins bare messages with
 * no separator. With no violations the result is an empty string.
 */
package com.garraro.rest.util;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.groups.Default;

public class ValidationUtils {
	
	private static Validator  validator = Validation.buildDefaultValidatorFactory().getValidator();
	
	public static <T> String validateEntity(T obj) {
		Set<ConstraintViolation<T>> set = validator.validate( obj, Default.class);
		StringBuilder rStr = null;
		if (set != null) {  
			rStr = new StringBuilder();
			// Example: a null name field with message "must not be null" adds "name--must not be
			// null|"; several violations follow the set's iteration order, which is not fixed.
			for ( ConstraintViolation<T> cv : set ) {  
				//先写出校验的字段，用“--”分割
			    rStr.append(cv.getPropertyPath() ).append("--").append( cv.getMessage() ).append("|");
			}  
		}
		return rStr == null ? null : rStr.toString();
	}
	
	public static <T> String validateProperty(T obj,String propertyName) {
		Set<ConstraintViolation<T>> set = validator.validateProperty( obj, propertyName, Default.class);
		StringBuilder rStr = null;
		if (set != null) {  
			rStr = new StringBuilder();
			for ( ConstraintViolation<T> cv : set ) {  
			    rStr.append( cv.getMessage() );
			}  
		}
		return rStr == null ? null : rStr.toString();
	}
	
}
