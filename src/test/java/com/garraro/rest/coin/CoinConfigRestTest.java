/*
 * Checks that each coin config endpoint, called with an operator token, returns data of its own
 * kind. The COIN and MAP_MEMBER lists are checked by the type of their first entry, and the VIP
 * card list by the goodsTypeCode the backend received.
 */
package com.garraro.rest.coin;

import com.garraro.rest.RestTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CoinConfigRestTest extends RestTestSupport {

	@Test
	public void configsAskTheBackendForTheirKind() {
		String token = otsToken();
		assertEquals("COIN", data(get("/en/coinconfig/getEllaCoinConfigList/v1", token, null)).get(0).path("type").asText());
		assertEquals("MAP_MEMBER", data(get("/en/coinconfig/getMapMemberConfigList/v1", token, null)).get(0).path("type").asText());
		data(get("/en/coinconfig/getGoodsOfVipCardConfigList/v1", token, null));
		assertEquals("VIP_MEMBER", lastCall("GoodsService.getGoodsOfVipCardConfigList").get("goodsTypeCode"));
	}
}
