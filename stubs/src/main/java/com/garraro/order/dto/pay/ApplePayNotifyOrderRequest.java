// Stand-in for the maker's order-service client library.
package com.garraro.order.dto.pay;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class ApplePayNotifyOrderRequest extends PassThroughDto {

    private String uid;
}
