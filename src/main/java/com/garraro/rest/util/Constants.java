/*
 * Shared string constants: pipe separators, signature field names, the UTF-8 charset name, and
 * "0"/"1" error and success flags.
 */
package com.garraro.rest.util;

public interface Constants {

    String SEPARATOR_ONE = "|";
    String ZERO = "0";
    String ONE = "1";
    /**
     * 签名域
     */
    String SIGN_FIELD = "sign_field";

    String SIGN = "sign";

    String UTF_8 = "UTF-8";

    String MINUS = "-";

    /**
     * Regex-escaped pipe for String.split, where a bare "|" would split between every character.
     */
    String SEPARATOR_TWO = "\\|";

    String ERROR = "0";

    String SUCCESS = "1";
}
