/*
 * Exposes goods catalogue operations as POST endpoints that each take a JSON body. Each endpoint
 * hands the body to GoodsService and wraps the returned ResponseParams into a ResponseEntity
 * through RestResponseUtils. The write endpoints and the book goods listing require ROLE_OTS
 * through method security; the others have no role check here. The write endpoints first stamp the
 * caller's uid from ContextUtils onto the request. The price summary endpoint instead fills the
 * uid from the HTTP request through HeadParamInitializationUtil. No endpoint catches exceptions,
 * so failures reach GlobalExceptionHandler.
 */
package com.garraro.rest.goods;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.order.api.GoodsService;
import com.garraro.order.dto.ResponsePageResult;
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
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.utils.ContextUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class prefix ends in a slash and the method paths start without one, so the full URL joins
 * them directly: "/en/goods/" plus "saveGoods/v1" gives "/en/goods/saveGoods/v1".
 */
@RestController
@RequestMapping("/en/goods/")
@Api(description = "商品服务")
public class GoodsRest {

	private static final Logger log = LogManager.getLogger(GoodsRest.class);

	/**
	 * This is the single collaborator; every endpoint delegates its work to it.
	 */
	@Autowired
	private GoodsService goodsService;

	/**
	 * The notes promise a page size cap of 200, but nothing in this method checks the requested
	 * size.
	 */
	@ApiOperation(value = "查询商品列表,支持分页-运营工具", notes = "查询商品列表,支持分页-运营工具-developer " + "注："
			+ "1.系统支持的每页显示条数最大200条" + " 2.针对分页查询，返回结果集数据结构以具体返回报文为准", response = GoodsDto.class)
	@RequestMapping(path = "getGoodsListByPage/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getGoodsListByPage(@RequestBody GetGoodsListByPageRequest req) {
		ResponseParams<ResponsePageResult<List<GoodsDto>>> result = this.goodsService.getGoodsListByPage(req);
		return RestResponseUtils.jointRestResponse(result);
	}

	@ApiOperation(value = "APP/运营工具-查询商品详情", notes = "查询商品详情-APP/运营工具-developer", response = GoodsDto.class)
	@RequestMapping(path = "getGoodsDetail/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getGoodsDetail(@RequestBody GetGoodsDetailRequest req) {
		// There is no role check, so both app and tool clients can reach this detail lookup.
		ResponseParams<GoodsDto> result = this.goodsService.getGoodsDetail(req);
		return RestResponseUtils.jointRestResponse(result);
	}

	@ApiOperation(value = "运营工具-新增商品", notes = "运营工具-新增商品-developer", response = Boolean.class)
	@RequestMapping(path = "saveGoods/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> saveGoods(@RequestBody SaveGoodsRequest req) {
		// The uid is copied only when the security context yields one. When it yields null, the
		// request keeps whatever userId the client put in the body.
		String uid = ContextUtils.getUid();
		if (uid != null) {
			req.setUserId(uid);
		}
		ResponseParams<Boolean> result = this.goodsService.saveGoods(req);
		return RestResponseUtils.jointRestResponse(result);
	}

	@ApiOperation(value = "运营工具-编辑商品", notes = "运营工具-编辑商品-developer", response = Boolean.class)
	@RequestMapping(path = "modifyGoods/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> modifyGoods(@RequestBody ModifyGoodsRequest req) {
		// This uses the same uid stamping as saveGoods, so a null uid leaves the body's userId
		// unchanged.
		String uid = ContextUtils.getUid();
		if (uid != null) {
			req.setUserId(uid);
		}
		ResponseParams<Boolean> result = this.goodsService.modifyGoods(req);
		return RestResponseUtils.jointRestResponse(result);
	}

	@ApiOperation(value = "运营工具-商品上下架", notes = "运营工具-商品上下架-developer", response = Boolean.class)
	@RequestMapping(path = "modifyGoodsState/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> modifyGoodsState(@RequestBody ModifyGoodsStatusRequest req) {
		// The uid stamping matches saveGoods. The service receives the status change with the
		// operator's uid when one is available.
		String uid = ContextUtils.getUid();
		if (uid != null) {
			req.setUserId(uid);
		}
		ResponseParams<Boolean> result = this.goodsService.modifyGoodsState(req);
		return RestResponseUtils.jointRestResponse(result);
	}

	@ApiOperation(value = "APP-查询商品列表", notes = "查询商品列表（注：只包含已上架的商品，app根据需要使用，非必须接口）。当符合条件的数据超过两百条，系统最多返回200条数据", response = GoodsDto.class)
	@RequestMapping(path = "getGoodsList/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getGoodsList(@RequestBody GetGoodsListRequest req) {
		// The filtering to listed goods and the 200-row limit described in the notes are left to
		// the service. This method forwards the body untouched.
		ResponseParams<List<GoodsDto>> result = this.goodsService.getGoodsList(req);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	@ApiOperation(value = "运营工具-查询绘本商品列表", notes = "查询绘本商品列表。当符合条件的数据超过两百条，系统最多返回200条数据", response = GoodsFullDto.class)
	@RequestMapping(path = "getBookGoodsListByPage/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> getBookGoodsListByPage(@RequestBody GetBookGoodsListByPageRequest req) {
		// The result is typed with a wildcard, so whatever payload the service returns is passed
		// through without a declared element type.
		ResponseParams<?> result = this.goodsService.getBookGoodsListByPage(req);
		return RestResponseUtils.jointRestResponse(result);
	}

	@ApiOperation(value = "APP-根据 类型+物品编码查询 商品详情", notes = "APP-根据 类型+物品编码查询 商品详情-developer (注：1.没有符合条件数据，返回的data=null,2.只返回商品状态为已上架或已下架的商品信息)", response = GoodsFullDto.class)
	@RequestMapping(path = "getGoodsDetailByItemCodeAndType/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getGoodsDetailByItemCodeAndType(@RequestBody GetGoodsDetailByItemCodeAndTypeRequest req) {
		// Per the notes, a miss comes back as a normal response with data null rather than as an
		// error.
		ResponseParams<GoodsFullDto> result = this.goodsService.getGoodsDetailByItemCodeAndType(req);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	
	@ApiOperation(value = "APP-根据 类型+物品编码 查询商品价格/用户账户余额汇总信息", notes = "APP-根据 类型+物品编码 查询商品价格/用户账户余额汇总信息-developer ", response = SummaryGoodsPriceDto.class)
	@RequestMapping(path = "getSummrayGoodsByItemCodeAndType/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getSummrayGoodsByItemCodeAndType(@RequestBody GetGoodsDetailByItemCodeAndTypeRequest req,HttpServletRequest request) throws Exception {
	    // Unlike the write endpoints, the uid comes from the incoming HTTP request rather than the
	    // security context. Anything this throws escapes through the method's throws clause and,
	    // unless a more specific handler matches, becomes a 500 in GlobalExceptionHandler.
	    HeadParamInitializationUtil.InitializationUid(request, req);
		ResponseParams<SummaryGoodsPriceDto> result = this.goodsService.getSummrayGoodsByItemCodeAndType(req);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	
	/**
	 * The method name overloads getGoodsDetailByItemCodeAndType with a different request type.
	 * Spring dispatches by the path getMissionOfMapTotal/v1, so the name does not affect routing.
	 */
	@ApiOperation(value = "APP/OTS-根据 类型+物品编码查询当前地图收费关卡累加金额", notes = "APP/OTS-根据 类型+物品编码查询当前地图收费关卡累加金额-developer ", response = String.class)
	@RequestMapping(path = "getMissionOfMapTotal/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getGoodsDetailByItemCodeAndType(@RequestBody GetMissionOfMapTotalByItemCode req) {
		// The accumulated amount comes back as a String, not a numeric type.
		ResponseParams<String> result = this.goodsService.getMissionOfMapTotal(req);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	@ApiOperation(value = "APP-根据商品编码查询支持的支付方式", notes = "APP-根据商品编码查询支持的支付方式-developer(注：根据需要使用)", response = String.class)
	@RequestMapping(path = "getSupportPayTypeByGoodsCode/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getSupportPayTypeByGoodsCode(@RequestBody GetSupportPayTypeByGoodsCodeRequest req) {
		// The supported pay types arrive as one String whose content is decided by the service.
		ResponseParams<String> result = this.goodsService.getSupportPayTypeByGoodsCode(req);
		return RestResponseUtils.jointRestResponse(result);
	}
	
}
