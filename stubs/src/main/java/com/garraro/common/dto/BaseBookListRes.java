// Stand-in for the maker's common-service client library.
package com.garraro.common.dto;

import com.garraro.frame.common.dto.PassThroughDto;

public class BaseBookListRes extends PassThroughDto {
}
