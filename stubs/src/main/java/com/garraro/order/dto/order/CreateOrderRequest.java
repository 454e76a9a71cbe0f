// Stand-in for the maker's order-service client library.
package com.garraro.order.dto.order;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class CreateOrderRequest extends PassThroughDto {

    private String userId;
    private String ip;
    private String clientType;
    private String orderType;
}
