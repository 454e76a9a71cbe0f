// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.learn;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class SaveFollowRecordRequest extends PassThroughDto {

    private String uid;
}
