// Stand-in for the maker's user-service client library.
package com.garraro.user.api.learn;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.learn.SaveFollowRecordRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-user")
public interface UserWordFollowService {

    @RequestMapping(value = "/UserWordFollowService/saveFollowRecord", method = RequestMethod.POST)
    ResponseParams<Boolean> saveFollowRecord(@RequestBody SaveFollowRecordRequest request);
}
