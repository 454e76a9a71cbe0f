// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class StartLexileEvaluationRequest extends PassThroughDto {

    private String uid;
    private Integer age;
    private String levelCode;
    private Long currentEvaluationId;
}
