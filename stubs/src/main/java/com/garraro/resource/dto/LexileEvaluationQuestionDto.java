// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto;

import com.garraro.frame.common.dto.PassThroughDto;

public class LexileEvaluationQuestionDto extends PassThroughDto {
}
