// Stand-in for the maker's order-service client library.
package com.garraro.order.dto.order;

import com.garraro.frame.common.dto.PassThroughDto;

public class OrderFullDto extends PassThroughDto {
}
