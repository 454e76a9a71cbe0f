// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.request.lexile;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class LexileEvalutionHandOverRequest extends PassThroughDto {

    private String uid;
    private Integer historyId;
}
