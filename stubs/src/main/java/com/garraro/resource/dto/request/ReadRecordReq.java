// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.request;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class ReadRecordReq extends PassThroughDto {

    private String uid;
    private String readIp;
}
