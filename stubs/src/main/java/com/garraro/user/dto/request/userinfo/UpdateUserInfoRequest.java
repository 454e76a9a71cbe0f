// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.request.userinfo;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class UpdateUserInfoRequest extends PassThroughDto {

    private String uid;
}
