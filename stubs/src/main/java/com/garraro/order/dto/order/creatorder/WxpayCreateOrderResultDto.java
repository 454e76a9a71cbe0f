// Stand-in for the maker's order-service client library.
package com.garraro.order.dto.order.creatorder;

public class WxpayCreateOrderResultDto {
}
