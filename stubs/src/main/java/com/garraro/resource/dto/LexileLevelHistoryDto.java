// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto;

import com.garraro.frame.common.dto.PassThroughDto;
import java.util.Date;
import lombok.Data;

@Data
public class LexileLevelHistoryDto extends PassThroughDto {

    private Integer id;
    private String levelCode;
    private Date createTime;
    private Integer status;
    private String lexileLevel;
    private Boolean promotion;
}
