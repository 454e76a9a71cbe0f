// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.word;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class SearchWordListRequest extends PassThroughDto {

    private String uid;
}
