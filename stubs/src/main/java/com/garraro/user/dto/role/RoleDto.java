// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.role;

import com.garraro.frame.common.dto.PassThroughDto;

public class RoleDto extends PassThroughDto {
}
