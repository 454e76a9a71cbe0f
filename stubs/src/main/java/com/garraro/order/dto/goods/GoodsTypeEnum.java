// Stand-in for the maker's order-service client library: the kinds of goods.
package com.garraro.order.dto.goods;

public enum GoodsTypeEnum {

    ELLA_COIN("ELLA_COIN"),
    MAP_MEMBER("MAP_MEMBER"),
    VIP_MEMBER("VIP_MEMBER");

    private final String code;

    GoodsTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
