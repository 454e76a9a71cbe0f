/*
 * Posts to each goods endpoint a body with a forged userId and uid and checks what GoodsService
 * received. Operator writes carry the operator's login name, reads pass goodsCode on unchanged,
 * and one app read takes uid from the caller.
 */
package com.garraro.rest.goods;

import com.garraro.rest.RestTestSupport;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GoodsRestTest extends RestTestSupport {

	/**
	 * sentTo also asserts a SUCCESS answer and that the backend call happened.
	 */
	private Map<String, Object> send(String method, String token, String head) {
		return sentTo("GoodsService." + method, () -> post("/en/goods/" + method + "/v1", token, head,
				map("goodsCode", "G1", "userId", "forged", "uid", "forged")));
	}

	@Test
	public void goodsReachTheServiceWithTheCallersUid() {
		String ots = otsToken(), app = appToken(uid()), head = head(uid());
		for (String m : new String[] { "saveGoods", "modifyGoods", "modifyGoodsState" }) {
			// The forged userId is replaced by the operator's login name, "ots-" plus the class
			// uid.
			assertEquals(m, "ots-" + uid(), send(m, ots, null).get("userId"));
		}
		for (String m : new String[] { "getGoodsListByPage", "getBookGoodsListByPage", "getGoodsDetail" }) {
			assertEquals(m, "G1", send(m, ots, null).get("goodsCode"));
		}
		for (String m : new String[] { "getGoodsList", "getGoodsDetailByItemCodeAndType", "getMissionOfMapTotal", "getSupportPayTypeByGoodsCode" }) {
			assertEquals(m, "G1", send(m, app, head).get("goodsCode"));
		}
		// The uid comes from the caller, not from the forged body value.
		assertEquals(uid(), send("getSummrayGoodsByItemCodeAndType", app, head).get("uid"));
	}
}
