/*
 * Receives WeChat Pay's payment callback at /en/pay_out/wxpay/callback and reads the raw request
 * body as UTF-8 text. It forwards that text unparsed to PayService.callBack with the WX_PAY method
 * under the key content. The service's data string goes back as the response body with status 200.
 */
package com.garraro.rest.pay;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.order.api.PayService;
import com.garraro.order.dto.order.PayMethodEnum;

import io.swagger.annotations.Api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping(value = "/en/pay_out/")
@RestController
@Api(description = "微信回调")
public class WxpayCallbackRest{
	private static final Logger log = LogManager.getLogger(WxpayCallbackRest.class);

	@Autowired
	private PayService payService;

	/**
	 * No method attribute is set, so Spring maps every HTTP method on this path to the handler.
	 * The response parameter is not used.
	 */
	@RequestMapping("wxpay/callback")
	public ResponseEntity<String> callback(HttpServletRequest request, HttpServletResponse response){
		log.info("微信支付回调begin");
		String bodyStr = readInputStream(request);
		log.info("微信支付回调request bodyStr:{}", JSONObject.toJSONString(bodyStr));

		Map<String, String> map = new HashMap<>();
		map.put("content", bodyStr);
		ResponseParams<String> result = payService.callBack(PayMethodEnum.WX_PAY, map);
		log.info("微信支付回调end result:{}", result);
		// Both branches answer HTTP 200 with the service's data as the body, so the status does
		// not vary with the result code.
		if(!CommonRetCode.SUCCESS.getCode().equals(result.getCode())) {
			return new ResponseEntity<String>(result.getData(), HttpStatus.OK);
		} else {
			return new ResponseEntity<String>(result.getData(), HttpStatus.OK);
		}
	}

	/**
	 * Reads the body line by line and joins the lines with no separator, because readLine drops
	 * line terminators; a two-line body of a and b comes back as ab. On an IOException or an
	 * unsupported encoding, the error is logged and the text read so far is returned, which may be
	 * empty. The caller forwards that text either way.
	 */
	private String readInputStream(HttpServletRequest request){
		StringBuffer sb = new StringBuffer();
		InputStream is = null;
		InputStreamReader reader = null;
		BufferedReader br = null;
		try {
			is = request.getInputStream();
			// The body is decoded as UTF-8 regardless of any charset the request declares.
			reader = new InputStreamReader(request.getInputStream(), "utf-8");
			br = new BufferedReader(reader);
			String str = "";
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}

			log.debug("微信输入流解析结果:" + sb);
			br.close();
			reader.close();
			is.close();
			is = null;
		} catch (UnsupportedEncodingException e) {
			log.debug("微信输入流编码格式转换错误");
			e.printStackTrace();
		} catch (IOException e) {
			log.debug("微信字符流读取数据错误");
			e.printStackTrace();
		} finally {
			// The finally block closes each stream that is still non-null, so the streams are
			// released even when reading throws partway. Each close has its own catch, so one
			// failure does not skip the others.
			if (is != null) {
				try {
					is.close();
					is = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (reader != null) {
				try {
					reader.close();
					reader = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
					br = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

}
