/*
 * Exposes order endpoints under /en/order/: a paged order list and order details for callers
 * holding ROLE_OTS, a coin history for the user in the request's head parameters, and order
 * creation. Each service-backed handler passes its request DTO to OrderService or
 * CreateOrderService and wraps the returned ResponseParams with
 * RestResponseUtils.jointRestResponse. The two creation handlers first stamp the header uid, the
 * client IP and a client type onto the request before calling createOrder. The per-payment-method
 * endpoints return 200 with no body, while their annotations name a result type for each payment
 * method.
 */
package com.garraro.rest.order;

import com.garraro.frame.common.dto.HeadParamDto;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.order.api.CreateOrderService;
import com.garraro.order.api.OrderService;
import com.garraro.order.dto.ResponsePageResult;
import com.garraro.order.dto.order.CreateOrderRequest;
import com.garraro.order.dto.order.EllaCoinHistoryDto;
import com.garraro.order.dto.order.GetOrderDetailRequest;
import com.garraro.order.dto.order.GetOrderListByPageRequest;
import com.garraro.order.dto.order.OrderFullDto;
import com.garraro.order.dto.order.OrderTypeEnum;
import com.garraro.order.dto.order.creatorder.AlipayCreateOrderResultDto;
import com.garraro.order.dto.order.creatorder.EllapayCreateOrderResultDto;
import com.garraro.order.dto.order.creatorder.IapCreateOrderResultDto;
import com.garraro.order.dto.order.creatorder.WxpayCreateOrderResultDto;
import com.garraro.resource.config.HeadParamUtil;
import com.garraro.rest.util.RequestUtil;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping prefixes every path below, so getOrderDetail/v1 is served at
 * /en/order/getOrderDetail/v1.
 */
@RestController
@RequestMapping(value = "/en/order/")
@Api(description = "订单服务")
public class OrderRest{

    private static final Logger log = LogManager.getLogger(OrderRest.class);

    @Autowired private OrderService orderService;

    @Autowired private CreateOrderService createOrderService;

    @ApiOperation(value = "运营工具-查询订单列表,支持分页", notes = "运营工具-查询商品列表,支持分页-devone 注：1.系统支持的每页显示条数最大200条 2.针对分页查询，返回结果集数据结构以具体返回报文为准", response = OrderFullDto.class)
    @RequestMapping(path = "getOrderListByPage/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> getOrderListByPage(@RequestBody GetOrderListByPageRequest req){
        ResponseParams<ResponsePageResult<List<OrderFullDto>>> result = orderService.getOrderListByPage(req);
        // Every handler here that calls a service uses this same conversion from ResponseParams to
        // the HTTP response.
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "运营工具-查询订单详情", notes = "运营工具-查询订单详情-devone", response = OrderFullDto.class)
    @RequestMapping(path = "getOrderDetail/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> getOrderDetail(@RequestBody GetOrderDetailRequest req){
        ResponseParams<OrderFullDto> result = orderService.getOrderDetail(req);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "APP-查询ella币收支记录", notes = "APP-查询ella币收支记录-devone", response = EllaCoinHistoryDto.class)
    @RequestMapping(path = "getEllaCoinHistory/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getEllaCoinHistory(HttpServletRequest request) throws IOException{
        // This handler takes no body, so the uid for the lookup comes only from the head
        // parameters built from the servlet request.
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(request);

        ResponseParams<?> result = orderService.getEllaCoinHistory(headParam.getUid());
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "APP-创建预付款订单", notes = "APP-创建预付款订单-devone (注:创建所有类型订单都走此接口，具体返回参数参考创建ella币支付/支付包/微信/iap 对应的接口文档返回值)")
    @RequestMapping(path = "createPayOrder/v1", method = RequestMethod.POST)
    public ResponseEntity<?> createPayOrder(@RequestBody CreateOrderRequest req, HttpServletRequest request) throws IOException {
        // The header uid overwrites any userId sent in the body, so the order is always created
        // for the uid from the head parameters.
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(request);
        req.setUserId(headParam.getUid());
        // This runs before createOrder so that the service receives the resolved IP and client
        // type. The body's orderType is passed through unchanged here, unlike in
        // createMapMemberOrder.
        initCreateOrderRequest(req, RequestUtil.getRealIp(request));
        ResponseParams<Map<String, String>> result = createOrderService.createOrder(req);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "APP-创建ella币支付订单", notes = "APP-创建ella币购买订单-devone", response = EllapayCreateOrderResultDto.class)
    @RequestMapping(path = "createEllaPayOrder/v1", method = RequestMethod.POST)
    public ResponseEntity<?> createEllaPayOrder(@RequestBody CreateOrderRequest req){
        // This handler never reads req and returns 200 with an empty body. The
        // EllapayCreateOrderResultDto named in its annotation describes what createPayOrder
        // returns for this payment method.
        return new ResponseEntity<>(null, HttpStatus.OK);
    }

    @ApiOperation(value = "APP-创建iap支付订单", notes = "APP-创建iap支付订单-devone 注：入参与创建ella币订单一样。此处分接口只是为了生成文档需要", response = IapCreateOrderResultDto.class)
    @RequestMapping(path = "createIapPayOrder/v1", method = RequestMethod.POST)
    public ResponseEntity<?> createIapPayOrder(@RequestBody CreateOrderRequest req){
        // This returns an empty 200 response without touching req. The annotation's
        // IapCreateOrderResultDto documents the IAP result of createPayOrder.
        return new ResponseEntity<>(null, HttpStatus.OK);
    }

    @ApiOperation(value = "APP-创建支付宝支付订单", notes = "APP-创建支付宝支付订单-devone 注：入参与创建ella币订单一样。此处分接口只是为了生成文档需要", response = AlipayCreateOrderResultDto.class)
    @RequestMapping(path = "createAliPayOrder/v1", method = RequestMethod.POST)
    public ResponseEntity<?> createAliPayOrder(@RequestBody CreateOrderRequest req){
        // This returns an empty 200 response. The annotation's AlipayCreateOrderResultDto
        // documents the Alipay result of createPayOrder.
        return new ResponseEntity<>(null, HttpStatus.OK);
    }

    @ApiOperation(value = "APP-创建微信支付订单", notes = "APP-创建微信支付订单-devone 注：入参与创建ella币订单一样。此处分接口只是为了生成文档需要", response = WxpayCreateOrderResultDto.class)
    @RequestMapping(path = "createWxpayOrder/v1", method = RequestMethod.POST)
    public ResponseEntity<?> createWxpayOrder(@RequestBody CreateOrderRequest req){
        // This returns an empty 200 response. The annotation's WxpayCreateOrderResultDto documents
        // the WeChat Pay result of createPayOrder.
        return new ResponseEntity<>(null, HttpStatus.OK);
    }

    @ApiOperation(value = "APP-闯关会员预付款订单", notes = "APP-闯关会员预付款订单-devtwo ")
    @RequestMapping(path = "createMapMemberOrder/v1", method = RequestMethod.POST)
    public ResponseEntity<?> createMapMemberOrder(@RequestBody CreateOrderRequest req, HttpServletRequest request) throws IOException {
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(request);
        req.setUserId(headParam.getUid());
        // The preparation matches createPayOrder: it sets the header uid, the IP from
        // RequestUtil.getRealIp and the client type fallback.
        initCreateOrderRequest(req, RequestUtil.getRealIp(request));

        // 设置订单类型 闯关会员
        req.setOrderType(OrderTypeEnum.MAP_MEMBER.getCode());

        // The order type was set after initCreateOrderRequest and replaces any orderType in the
        // body, so this endpoint always creates MAP_MEMBER orders.
        ResponseParams<Map<String, String>> result = createOrderService.createOrder(req);
        return RestResponseUtils.jointRestResponse(result);
    }


    /**
     * 初始化CreateOrderRequest信息
     */
    private void initCreateOrderRequest(CreateOrderRequest req, String ip){
        // The IP is always replaced with the value derived from the servlet request, so an ip
        // field in the body never reaches the service.
        req.setIp(ip);
        // isBlank counts null, empty and whitespace-only values as blank. A body value of three
        // spaces therefore falls back to HeadParamUtil.getClientType(), while any non-blank value
        // sent by the client is kept.
        if (StringUtils.isBlank(req.getClientType())) {
            req.setClientType(HeadParamUtil.getClientType());
        }
    }
}
