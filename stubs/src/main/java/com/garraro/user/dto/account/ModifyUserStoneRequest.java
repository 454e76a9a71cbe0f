// Stand-in for the maker's user-service client library: a change of the user's stones.
package com.garraro.user.dto.account;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ModifyUserStoneRequest {

    private String uid;
    private Integer stoneNum;
    private Long timex;
    private String relationId;
    private MoneyChangeTypeEnum opperType;
    private EventTypeEnum eventType;
    private String description;
}
