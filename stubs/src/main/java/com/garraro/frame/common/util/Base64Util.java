// Stand-in for the maker's frame library: Base64 of UTF-8 text.
package com.garraro.frame.common.util;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

public class Base64Util {

    public static String decodeBase64StrNew(String base64) throws UnsupportedEncodingException {
        return new String(Base64.getDecoder().decode(base64), "UTF-8");
    }
}
