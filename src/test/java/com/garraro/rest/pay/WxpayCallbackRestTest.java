/*
 * Posts a WeChat pay notice without a token, which the public pay_out path allows. The XML must
 * reach PayService.callBack unchanged as WX_PAY content, and the service's XML answer must come
 * back as the body.
 */
package com.garraro.rest.pay;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.springframework.http.ResponseEntity;

import static org.junit.Assert.assertEquals;

public class WxpayCallbackRestTest extends RestTestSupport {

	@Test
	public void wechatBodyGoesOnAndTheServiceDataIsAnswered() {
		String notice = "<xml><out_trade_no>W1</out_trade_no></xml>";
		ResponseEntity<String> answer = rest.postForEntity("/en/pay_out/wxpay/callback", notice, String.class);
		assertEquals(200, answer.getStatusCodeValue());
		assertEquals("<xml><return_code>FAIL</return_code></xml>", answer.getBody());
		assertEquals("WX_PAY", lastCall("PayService.callBack").get("payMethod"));
		assertEquals(notice, lastCall("PayService.callBack").get("content"));
	}
}
