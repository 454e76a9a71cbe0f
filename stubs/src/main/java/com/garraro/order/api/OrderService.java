// Stand-in for the maker's order-service client library.
package com.garraro.order.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.order.dto.ResponsePageResult;
import com.garraro.order.dto.order.GetOrderDetailRequest;
import com.garraro.order.dto.order.GetOrderListByPageRequest;
import com.garraro.order.dto.order.OrderFullDto;
import com.garraro.order.dto.order.UserOrderSummaryDto;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-order")
public interface OrderService {

    @RequestMapping(value = "/OrderService/getOrderListByPage", method = RequestMethod.POST)
    ResponseParams<ResponsePageResult<List<OrderFullDto>>> getOrderListByPage(@RequestBody GetOrderListByPageRequest req);

    @RequestMapping(value = "/OrderService/getOrderDetail", method = RequestMethod.POST)
    ResponseParams<OrderFullDto> getOrderDetail(@RequestBody GetOrderDetailRequest req);

    @RequestMapping(value = "/OrderService/getEllaCoinHistory", method = RequestMethod.POST)
    ResponseParams<?> getEllaCoinHistory(@RequestParam("uid") String uid);

    @RequestMapping(value = "/OrderService/getUserOrderSummary", method = RequestMethod.POST)
    ResponseParams<UserOrderSummaryDto> getUserOrderSummary(@RequestParam("uid") String uid);

    @RequestMapping(value = "/OrderService/getUserLatestOrderGoodsName", method = RequestMethod.POST)
    ResponseParams<String> getUserLatestOrderGoodsName(@RequestParam("uid") String uid);
}
