// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.pass;

import com.garraro.frame.common.dto.PassThroughDto;

public class SetLevelMissionRequest extends PassThroughDto {
}
