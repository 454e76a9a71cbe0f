// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.user;

import com.garraro.frame.common.dto.PassThroughDto;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class UserDetailDto extends PassThroughDto {

    private BigDecimal sumCost;
    private BigDecimal sumRecharge;
    private String latestOrderGoodsName;
}
