// Stand-in for the maker's order-service client library: the kinds of orders.
package com.garraro.order.dto.order;

public enum OrderTypeEnum {

    MAP_MEMBER("MAP_MEMBER");

    private final String code;

    OrderTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
