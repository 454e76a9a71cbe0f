// Stand-in for the maker's resource-service client library: one page of results.
package com.garraro.resource.dto;

import com.garraro.frame.common.dto.PassThroughDto;

public class ResponsePageResult<T> extends PassThroughDto {
}
