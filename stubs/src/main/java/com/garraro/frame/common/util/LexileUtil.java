// Stand-in for the maker's frame library: Lexile level helpers.
package com.garraro.frame.common.util;

import org.apache.commons.lang3.math.NumberUtils;

public class LexileUtil {

    /**
     * The relation id under which the stones paid to unlock the evaluation of a level are kept.
     */
    public static String formartStoneOrderRelationId(String levelCode) {
        return "LEXILE_TEST:" + levelCode;
    }

    /**
     * Level codes LV0, LV1, ... compared by their number; a blank or unknown code counts below LV0.
     */
    public static boolean biggerThan(String level, String otherLevel) {
        return levelNumber(level) > levelNumber(otherLevel);
    }

    private static int levelNumber(String level) {
        return level != null && level.startsWith("LV") ? NumberUtils.toInt(level.substring(2), -1) : -1;
    }
}
