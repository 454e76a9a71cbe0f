// Stand-in for the maker's frame library: the head params of the app (channel, role, client type, device, resource).
package com.garraro.frame.common.util;

import com.garraro.frame.common.dto.PassThroughDto;

import lombok.Data;

@Data
public class HeadParamTl extends PassThroughDto {

    private String channelCode;
    private String clientRole;
    private String clientType;
    private String deviceNo;
    private String resource;
}
