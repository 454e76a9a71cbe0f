// Stand-in for the maker's user-service client library.
package com.garraro.user.dto;

import com.garraro.frame.common.dto.PassThroughDto;

public class WordFollowRecordListDto extends PassThroughDto {
}
