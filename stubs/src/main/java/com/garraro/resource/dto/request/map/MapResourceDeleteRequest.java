// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.request.map;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class MapResourceDeleteRequest extends PassThroughDto {

    private String uid;
}
