// Stand-in for the maker's order-service client library.
package com.garraro.order.dto.order;

import com.garraro.frame.common.dto.PassThroughDto;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class UserOrderSummaryDto extends PassThroughDto {

    private BigDecimal sumCost;
    private BigDecimal sumRecharge;
}
