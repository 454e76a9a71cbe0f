// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.request.question;

import com.garraro.frame.common.dto.PassThroughDto;

public class QuestionsByOccupantTypeReq extends PassThroughDto {
}
