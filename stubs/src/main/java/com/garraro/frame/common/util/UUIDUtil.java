// Stand-in for the maker's frame library: random ids.
package com.garraro.frame.common.util;

import java.util.UUID;

public class UUIDUtil {

    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
