// Stand-in for the maker's user-service client library.
package com.garraro.user.dto;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class AddUserFeedbackHandleRecordRequest extends PassThroughDto {

    private String uname;
    private String createBy;
}
