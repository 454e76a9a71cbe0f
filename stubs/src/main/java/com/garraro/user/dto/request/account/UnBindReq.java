// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.request.account;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class UnBindReq extends PassThroughDto {

    private String uid;
}
