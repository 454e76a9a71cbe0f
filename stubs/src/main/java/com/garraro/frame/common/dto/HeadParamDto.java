// Stand-in for the maker's frame library: the head params of a request.
package com.garraro.frame.common.dto;

import lombok.Data;

@Data
public class HeadParamDto {

    private String uid;
}
