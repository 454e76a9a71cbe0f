// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class LexileEvaluationDto extends PassThroughDto {

    private Long id;
    private Integer levelId;
    private Integer expectedTime;
    private Integer stoneNum;
}
