// Stand-in for the maker's user-service client library.
package com.garraro.user.dto;

import com.garraro.frame.common.util.HeadParamTl;
import lombok.Data;

@Data
public class BindAndLoginVo extends HeadParamTl {

    private Integer loginFrom;
    private String appUid;
}
