// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.ActivitySendGoodsDto;
import com.garraro.resource.dto.PageDto;
import com.garraro.resource.dto.request.activity.EditActivitySendGoodsRequest;
import com.garraro.resource.dto.request.activity.FindActivityRequest;
import com.garraro.resource.dto.request.activity.SaveActivitySendGoodsRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-resource")
public interface ActivityService {

    @RequestMapping(value = "/ActivityService/saveActivitySendGoods", method = RequestMethod.POST)
    ResponseParams<Boolean> saveActivitySendGoods(@RequestBody SaveActivitySendGoodsRequest request);

    @RequestMapping(value = "/ActivityService/udpateActivitySendGoods", method = RequestMethod.POST)
    ResponseParams<Boolean> udpateActivitySendGoods(@RequestBody EditActivitySendGoodsRequest request);

    @RequestMapping(value = "/ActivityService/selectAllActivity", method = RequestMethod.POST)
    ResponseParams<?> selectAllActivity(@RequestBody PageDto request);

    @RequestMapping(value = "/ActivityService/selectActivityById", method = RequestMethod.POST)
    ResponseParams<ActivitySendGoodsDto> selectActivityById(@RequestBody FindActivityRequest request);
}
