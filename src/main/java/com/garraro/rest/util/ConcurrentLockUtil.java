package com.garraro.rest.util;

import com.garraro.frame.cache.DistributedCache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConcurrentLockUtil {

	private static final int DEFAULT_EXPIRE_SECONDS = 30 * 24 * 60 * 60;

	@Autowired
	private DistributedCache dc;

	/**
	 * 如果此 key 不存在创建并加锁，默认加锁时间30天
	 */
	public boolean setLock(String key) {
		return setLock(key, DEFAULT_EXPIRE_SECONDS);
	}

	/**
	 * 如果此 key 不存在创建并加锁
	 */
	public boolean setLock(String key, int seconds) {
		long res = dc.incr(key);
		// Only the taker sets the expiry, so failed attempts do not extend the lock.
		if (res == 1) {
			dc.expire(key, seconds);
		}
		return res == 1;
	}

	/**
	 * 释放锁,删除此key
	 */
	public void releaseLock(String key) {
		dc.del(key);
	}

}
