// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.appdto;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class MapMissionDto extends PassThroughDto {

    private String levelCode;
    private Integer levelOrder;
    private Integer missionIndex;
    private String mapCode;
}
