// Stand-in for the maker's order-service client library: one page of results.
package com.garraro.order.dto;

import com.garraro.frame.common.dto.PassThroughDto;

public class ResponsePageResult<T> extends PassThroughDto {
}
