// Stand-in for the maker's resource-service client library.
package com.garraro.resource.domain;

import com.garraro.frame.common.dto.PassThroughDto;
import java.util.Date;
import lombok.Data;

@Data
public class LexileLevelHistory extends PassThroughDto {

    private Date endTime;
}
