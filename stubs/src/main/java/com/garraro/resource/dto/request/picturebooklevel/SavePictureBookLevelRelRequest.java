// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.request.picturebooklevel;

import com.garraro.frame.common.dto.PassThroughDto;

public class SavePictureBookLevelRelRequest extends PassThroughDto {
}
