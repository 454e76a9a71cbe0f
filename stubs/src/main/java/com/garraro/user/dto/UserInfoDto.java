// Stand-in for the maker's user-service client library.
package com.garraro.user.dto;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class UserInfoDto extends PassThroughDto {

    private String uid;
    private Integer age;
    private String lexileLevel;
    private String level;
}
