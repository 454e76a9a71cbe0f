// Stand-in for the maker's resource-service client library: the reading levels.
package com.garraro.resource.constants;

public enum LevelEnum {

    LV0(0, "LV0"),
    LV1(1, "LV1");

    private final Integer id;
    private final String code;

    LevelEnum(Integer id, String code) {
        this.id = id;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static LevelEnum ofId(Integer levelId) {
        for (LevelEnum level : values()) {
            if (level.id.equals(levelId)) {
                return level;
            }
        }
        return null;
    }
}
