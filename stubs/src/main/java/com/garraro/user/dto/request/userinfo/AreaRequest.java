// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.request.userinfo;

import com.garraro.frame.common.dto.PassThroughDto;

public class AreaRequest extends PassThroughDto {
}
