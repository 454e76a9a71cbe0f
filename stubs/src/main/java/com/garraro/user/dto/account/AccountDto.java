// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.account;

import com.garraro.frame.common.dto.PassThroughDto;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class AccountDto extends PassThroughDto {

    private BigDecimal balance;
    private BigDecimal iosBalance;
    private Integer stoneNum;
}
