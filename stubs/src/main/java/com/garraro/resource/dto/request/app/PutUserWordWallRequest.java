// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.request.app;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class PutUserWordWallRequest extends PassThroughDto {

    private String uid;
}
