// Stand-in for the maker's order-service client library.
package com.garraro.order.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.order.dto.order.PayMethodEnum;
import java.util.Map;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-order")
public interface PayService {

    @RequestMapping(value = "/PayService/callBack", method = RequestMethod.POST)
    ResponseParams<String> callBack(@RequestParam("payMethod") PayMethodEnum payMethod, @RequestBody Map<String, String> params);
}
