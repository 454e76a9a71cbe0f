/*
 * Accepts an Apple in-app purchase receipt from the app and forwards it to PayService.callBack
 * with the IAP method. The handler replaces the request's uid with the one from the head
 * parameters and serializes the whole request to JSON with fastjson. It passes that JSON under the
 * key content, and the service's ResponseParams becomes the HTTP response through
 * RestResponseUtils.
 */
package com.garraro.rest.pay;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.dto.HeadParamDto;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.order.api.PayService;
import com.garraro.order.dto.order.PayMethodEnum;
import com.garraro.order.dto.pay.ApplePayNotifyOrderRequest;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/en/pay/")
@Api(description = "支付相关内部平台使用接口")
public class PayRest{

	private static final Logger log = LogManager.getLogger(PayRest.class);

	@Autowired
	private PayService payService;

	@ApiOperation(value = "APP-苹果凭证校验接口", notes = "APP-苹果凭证校验接口-devone 注：app内购成功，通过此接口上送凭证进行有效性校验。若调用此接口出现网络不通等情况，app需要将凭证本地化，后续继续调用，直到调用成功未止", response = Boolean.class)
	@RequestMapping(path = "iapCallback/v1", method = RequestMethod.POST)
	public ResponseEntity<?> iapCallback(@RequestBody ApplePayNotifyOrderRequest req,HttpServletRequest request) throws IOException {
		// This log runs before setUid, so it shows the uid as the client sent it, not the header
		// value.
		log.info("call iapCallback,request is:{}", JSONObject.toJSONString(req));
		HeadParamDto headParam = HeadParamInitializationUtil.Initialization(request);
		req.setUid(headParam.getUid());
		// The request is serialized after setUid, so the content string carries the header uid
		// rather than any uid from the body.
		String content = JSONObject.toJSONString(req);
		log.info("iapCallback get uid:{}", headParam.getUid());

		Map<String, String> map = new HashMap<>();
		// callBack takes a string map, and content is the key under which the JSON payload
		// travels. The WeChat callback uses the same key for its raw body.
		map.put("content", content);
		ResponseParams<String> result = payService.callBack(PayMethodEnum.IAP, map);
		log.info("end call iapCallback,result is :{}", JSONObject.toJSONString(result));
		return RestResponseUtils.jointRestResponse(result);
	}

}
