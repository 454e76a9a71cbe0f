// Stand-in for the maker's order-service client library.
package com.garraro.order.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.order.dto.ResponsePageResult;
import com.garraro.order.dto.goods.EllaCoinDto;
import com.garraro.order.dto.goods.GetBookGoodsListByPageRequest;
import com.garraro.order.dto.goods.GetGoodsDetailByItemCodeAndTypeRequest;
import com.garraro.order.dto.goods.GetGoodsDetailRequest;
import com.garraro.order.dto.goods.GetGoodsListByPageRequest;
import com.garraro.order.dto.goods.GetGoodsListRequest;
import com.garraro.order.dto.goods.GetMissionOfMapTotalByItemCode;
import com.garraro.order.dto.goods.GetSupportPayTypeByGoodsCodeRequest;
import com.garraro.order.dto.goods.GoodsDto;
import com.garraro.order.dto.goods.GoodsFullDto;
import com.garraro.order.dto.goods.ModifyGoodsRequest;
import com.garraro.order.dto.goods.ModifyGoodsStatusRequest;
import com.garraro.order.dto.goods.SaveGoodsRequest;
import com.garraro.order.dto.goods.SummaryGoodsPriceDto;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-order")
public interface GoodsService {

    @RequestMapping(value = "/GoodsService/getGoodsOfEllaCoinList", method = RequestMethod.POST)
    ResponseParams<List<EllaCoinDto>> getGoodsOfEllaCoinList(@RequestParam("goodsTypeCode") String goodsTypeCode);

    @RequestMapping(value = "/GoodsService/getGoodsOfVipCardConfigList", method = RequestMethod.POST)
    ResponseParams<List<EllaCoinDto>> getGoodsOfVipCardConfigList(@RequestParam("goodsTypeCode") String goodsTypeCode);

    @RequestMapping(value = "/GoodsService/getGoodsListByPage", method = RequestMethod.POST)
    ResponseParams<ResponsePageResult<List<GoodsDto>>> getGoodsListByPage(@RequestBody GetGoodsListByPageRequest req);

    @RequestMapping(value = "/GoodsService/getGoodsDetail", method = RequestMethod.POST)
    ResponseParams<GoodsDto> getGoodsDetail(@RequestBody GetGoodsDetailRequest req);

    @RequestMapping(value = "/GoodsService/saveGoods", method = RequestMethod.POST)
    ResponseParams<Boolean> saveGoods(@RequestBody SaveGoodsRequest req);

    @RequestMapping(value = "/GoodsService/modifyGoods", method = RequestMethod.POST)
    ResponseParams<Boolean> modifyGoods(@RequestBody ModifyGoodsRequest req);

    @RequestMapping(value = "/GoodsService/modifyGoodsState", method = RequestMethod.POST)
    ResponseParams<Boolean> modifyGoodsState(@RequestBody ModifyGoodsStatusRequest req);

    @RequestMapping(value = "/GoodsService/getGoodsList", method = RequestMethod.POST)
    ResponseParams<List<GoodsDto>> getGoodsList(@RequestBody GetGoodsListRequest req);

    @RequestMapping(value = "/GoodsService/getBookGoodsListByPage", method = RequestMethod.POST)
    ResponseParams<?> getBookGoodsListByPage(@RequestBody GetBookGoodsListByPageRequest req);

    @RequestMapping(value = "/GoodsService/getGoodsDetailByItemCodeAndType", method = RequestMethod.POST)
    ResponseParams<GoodsFullDto> getGoodsDetailByItemCodeAndType(@RequestBody GetGoodsDetailByItemCodeAndTypeRequest req);

    @RequestMapping(value = "/GoodsService/getSummrayGoodsByItemCodeAndType", method = RequestMethod.POST)
    ResponseParams<SummaryGoodsPriceDto> getSummrayGoodsByItemCodeAndType(@RequestBody GetGoodsDetailByItemCodeAndTypeRequest req);

    @RequestMapping(value = "/GoodsService/getMissionOfMapTotal", method = RequestMethod.POST)
    ResponseParams<String> getMissionOfMapTotal(@RequestBody GetMissionOfMapTotalByItemCode req);

    @RequestMapping(value = "/GoodsService/getSupportPayTypeByGoodsCode", method = RequestMethod.POST)
    ResponseParams<String> getSupportPayTypeByGoodsCode(@RequestBody GetSupportPayTypeByGoodsCodeRequest req);
}
