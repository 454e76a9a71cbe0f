// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.request.activity;

import com.garraro.frame.common.dto.PassThroughDto;

public class SaveActivitySendGoodsRequest extends PassThroughDto {
}
