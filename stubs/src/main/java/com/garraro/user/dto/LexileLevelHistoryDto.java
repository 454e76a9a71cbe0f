// Stand-in for the maker's user-service client library.
package com.garraro.user.dto;

import com.garraro.frame.common.dto.PassThroughDto;
import java.util.List;
import java.util.Map;
import lombok.Data;

@Data
public class LexileLevelHistoryDto extends PassThroughDto {

    private Boolean promotion;
    private Integer id;
    private List<Map<String, Object>> missionInfo;
}
