// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.pass.SetLevelMissionRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface WhiteUserService {

    @RequestMapping(value = "/WhiteUserService/snapAll", method = RequestMethod.POST)
    ResponseParams<Boolean> snapAll(@RequestParam("uid") String uid, @RequestParam("mobile") String mobile, @RequestParam("levelCode") String levelCode);

    @RequestMapping(value = "/WhiteUserService/buyAppleVip", method = RequestMethod.POST)
    ResponseParams<Boolean> buyAppleVip(@RequestParam("mobile") String mobile, @RequestParam("day") Integer day);

    @RequestMapping(value = "/WhiteUserService/setLevelMission", method = RequestMethod.POST)
    ResponseParams<?> setLevelMission(@RequestBody SetLevelMissionRequest req);
}
