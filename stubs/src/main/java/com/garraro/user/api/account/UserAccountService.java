// Stand-in for the maker's user-service client library.
package com.garraro.user.api.account;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.account.AccountDto;
import com.garraro.user.dto.account.EventTypeEnum;
import com.garraro.user.dto.account.ModifyUserStoneRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-user")
public interface UserAccountService {

    @RequestMapping(value = "/UserAccountService/queryUserEllaCoin", method = RequestMethod.POST)
    AccountDto queryUserEllaCoin(@RequestParam("uid") String uid);

    @RequestMapping(value = "/UserAccountService/modifyUserStone", method = RequestMethod.POST)
    ResponseParams<Boolean> modifyUserStone(@RequestBody ModifyUserStoneRequest request);

    @RequestMapping(value = "/UserAccountService/checkStoneHasConsumed", method = RequestMethod.POST)
    ResponseParams<Boolean> checkStoneHasConsumed(@RequestParam("uid") String uid, @RequestParam("eventType") EventTypeEnum eventType, @RequestParam("relationId") String relationId);
}
