// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.request.lexile;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class LexileEvaluationRequest extends PassThroughDto {

    private String uid;
}
