// Stand-in for the maker's frame library: base of the DTOs the gateway passes on, keeping every JSON property.
package com.garraro.frame.common.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class PassThroughDto implements Serializable {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    @JsonAnySetter
    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    @JsonAnyGetter
    @JSONField(unwrapped = true)
    public Map<String, Object> getProperties() {
        return properties;
    }
}
