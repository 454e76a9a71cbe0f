// Stand-in for the maker's order-service client library.
package com.garraro.order.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.order.dto.order.CreateOrderRequest;
import java.util.Map;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-order")
public interface CreateOrderService {

    @RequestMapping(value = "/CreateOrderService/createOrder", method = RequestMethod.POST)
    ResponseParams<Map<String, String>> createOrder(@RequestBody CreateOrderRequest req);
}
