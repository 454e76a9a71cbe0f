/*
 * Verifies that for /en/resource/selectUserMission/v1 the head parameters from the query string
 * are stored in the distributed cache under "HEAD_PARAM_KEY:" plus the uid, and deleted after the
 * handler. Two other resource paths neither store nor delete that entry. A spy on DistributedCache
 * records the calls, and Redis is checked directly.
 */
package com.garraro.rest.configuration;

import com.garraro.frame.cache.DistributedCache;
import com.garraro.frame.common.util.HeadParamTl;
import com.garraro.rest.RestTestSupport;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Matchers.any;
import static org.mockito.Matchers.eq;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.verify;

public class DoHttpHeadInterceptorTest extends RestTestSupport {

	/**
	 * The spy keeps the real cache behaviour while letting its calls be verified.
	 */
	@SpyBean
	private DistributedCache distributedCache;

	@Autowired
	private StringRedisTemplate redis;

	@Test
	public void headParamsAreKeptWhileAListedPathRuns() {
		String token = appToken(uid());
		String key = "HEAD_PARAM_KEY:" + uid();
		// Forgets the calls made during sign-in, so only this request's calls are verified.
		reset(distributedCache);
		data(post("/en/resource/selectUserMission/v1?channelCode=store&deviceNo=d1", token, head(uid()), null));
		ArgumentCaptor<Object> stored = ArgumentCaptor.forClass(Object.class);
		InOrder order = inOrder(distributedCache);
		order.verify(distributedCache).setObject2Json(eq(key), stored.capture());
		order.verify(distributedCache).del(key);
		HeadParamTl head = (HeadParamTl) stored.getValue();
		// channelCode and deviceNo come from the query string; clientType is empty even though the
		// enHeadParam header says ios.
		assertEquals("store|d1|", head.getChannelCode() + "|" + head.getDeviceNo() + "|" + head.getClientType());
		assertFalse(redis.hasKey(key));

		// an entry already there is kept, and other paths store nothing; neither deletes the entry
		// that another request stored
		for (String path : new String[] {"/en/resource/userMissionInfo/v1", "/en/resource/getMissionList/v1"}) {
			// Plants an entry as if another request had stored it.
			redis.opsForValue().set(key, "{}");
			reset(distributedCache);
			data(post(path, token, head(uid()), null));
			verify(distributedCache, never()).setObject2Json(any(), any());
			assertTrue(path, redis.hasKey(key));
			redis.delete(key);
		}
	}
}
