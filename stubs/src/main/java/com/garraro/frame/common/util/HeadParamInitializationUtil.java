// Stand-in for the maker's frame library: reads the enHeadParam header (Base64 of a JSON object).
package com.garraro.frame.common.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garraro.frame.common.dto.HeadParamDto;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class HeadParamInitializationUtil {

    public static final String HEAD_PARAM = "enHeadParam";

    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * The header decoded as valueType; an empty one when the request has no header.
     */
    public static <T> T readHeader(HttpServletRequest request, Class<T> valueType) throws IOException {
        String header = request == null ? null : request.getHeader(HEAD_PARAM);
        if (StringUtils.isBlank(header)) {
            return MAPPER.readValue("{}", valueType);
        }
        return MAPPER.readValue(Base64Util.decodeBase64StrNew(header), valueType);
    }

    public static HeadParamDto Initialization(HttpServletRequest request) throws IOException {
        return readHeader(request, HeadParamDto.class);
    }

    public static String InitializationForUid(HttpServletRequest request) throws IOException {
        return Initialization(request).getUid();
    }

    /**
     * Sets the header's uid on the target through its setUid; a null target is left alone.
     */
    public static void InitializationUid(HttpServletRequest request, Object target) throws Exception {
        if (target != null) {
            target.getClass().getMethod("setUid", String.class).invoke(target, InitializationForUid(request));
        }
    }
}
