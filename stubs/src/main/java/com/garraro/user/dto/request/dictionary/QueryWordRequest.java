// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.request.dictionary;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class QueryWordRequest extends PassThroughDto {

    private String uid;
}
