// Stand-in for the maker's order-service client library: the payment channels.
package com.garraro.order.dto.order;

public enum PayMethodEnum {

    IAP,
    WX_PAY
}
