/*
 * Serves read-only GET endpoints under /en/coinconfig/ that return configuration lists for coin
 * and membership goods. The two operations-tool endpoints query the config service by a literal
 * type string, and the three app endpoints query the goods service by a GoodsTypeEnum code. Every
 * handler passes the service result to RestResponseUtils.jointRestResponse, which builds the HTTP
 * response. Each handler is public, returns ResponseEntity and carries both RequestMapping and
 * ApiOperation, so RestLogAspect logs every call and turns thrown exceptions into 500 responses.
 */
package com.garraro.rest.coin;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.order.api.GoodsService;
import com.garraro.order.dto.goods.EllaCoinDto;
import com.garraro.order.dto.goods.GoodsTypeEnum;
import com.garraro.resource.api.EllaCoinConfigService;
import com.garraro.resource.dto.ellacoin.CoinConfigDto;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description:咿啦币服务Rest类
 *
 */
@RestController
@RequestMapping("/en/coinconfig/")
@Api(description = "咿啦币配置服务")
public class CoinConfigRest {
    private static final Logger log = LogManager.getLogger(CoinConfigRest.class);

    @Autowired
    private EllaCoinConfigService coinConfigService;

    @Autowired
    private GoodsService goodsService;

    /**
     * 运营工具-查询咿啦币配置列表
     *
     * @return 响应
     */
    @ApiOperation(value = "运营工具-查询咿啦币配置列表", notes = "运营工具-查询咿啦币配置列表-devA ", response = CoinConfigDto.class)
    @RequestMapping(value = "getEllaCoinConfigList/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getEllaCoinConfigList() {
        // The literal "COIN" selects the coin configuration. The same service method, given
        // "MAP_MEMBER", serves the member configuration endpoint below.
        ResponseParams<List<CoinConfigDto>> result = coinConfigService.getEllaCoinConfigList("COIN");
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * 运营工具-查询闯关会员配置
     *
     * @return 响应
     */
    @ApiOperation(value = "运营工具-查询闯关会员配置", notes = "运营工具-闯关会员配置-devB ", response = CoinConfigDto.class)
    @RequestMapping(value = "getMapMemberConfigList/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getMapMemberConfigList() {
        // This is the same service call as the coin list; only the type string differs.
        ResponseParams<List<CoinConfigDto>> result = coinConfigService.getEllaCoinConfigList("MAP_MEMBER");
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * app-查询咿啦币配置列表
     *
     * @return 响应
     */
    @ApiOperation(value = "app-查询咿啦币配置列表", notes = "app-查询咿啦币配置列表-devA", response = EllaCoinDto.class)
    @RequestMapping(value = "getGoodsOfEllaCoinConfigList/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getGoodsOfEllaCoinConfigList() {
        // Goods are filtered by the ELLA_COIN code taken from GoodsTypeEnum, not by a literal
        // string.
        ResponseParams<List<EllaCoinDto>> result = goodsService.getGoodsOfEllaCoinList(GoodsTypeEnum.ELLA_COIN.getCode());
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * app-查询闯关会员配置列表
     *
     * @return 响应
     */
    @ApiOperation(value = "app-查询闯关会员配置列表", notes = "app-查询闯关会员配置列表-devB", response = EllaCoinDto.class)
    @RequestMapping(value = "getGoodsOfMapMemberConfigList/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getGoodsOfMapMemberConfigList() {
        // This calls the same getGoodsOfEllaCoinList method as the coin endpoint, so changing that
        // method affects both endpoints; only the MAP_MEMBER code differs.
        ResponseParams<List<EllaCoinDto>> result = goodsService.getGoodsOfEllaCoinList(GoodsTypeEnum.MAP_MEMBER.getCode());
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "app-查询月卡年卡会员以及蓝思评测商品配置列表", notes = "app-查询月卡年卡会员以及蓝思评测商品配置列表-devC", response = EllaCoinDto.class)
    @RequestMapping(value = "getGoodsOfVipCardConfigList/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getGoodsOfVipCardConfigList() {
        // Unlike the two app endpoints above, this uses a separate goods-service method. It passes
        // only the VIP_MEMBER code, even though the ApiOperation text says the list covers monthly
        // and yearly cards as well as evaluation goods.
        ResponseParams<List<EllaCoinDto>> result = goodsService.getGoodsOfVipCardConfigList(GoodsTypeEnum.VIP_MEMBER.getCode());
        return RestResponseUtils.jointRestResponse(result);
    }
}
