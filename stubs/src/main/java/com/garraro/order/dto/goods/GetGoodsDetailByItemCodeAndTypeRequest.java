// Stand-in for the maker's order-service client library.
package com.garraro.order.dto.goods;

import com.garraro.frame.common.dto.PassThroughDto;
import lombok.Data;

@Data
public class GetGoodsDetailByItemCodeAndTypeRequest extends PassThroughDto {

    private String uid;
}
