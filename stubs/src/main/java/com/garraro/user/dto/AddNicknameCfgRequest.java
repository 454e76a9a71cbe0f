// Stand-in for the maker's user-service client library.
package com.garraro.user.dto;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class AddNicknameCfgRequest extends PassThroughDto {

    private String createBy;
}
