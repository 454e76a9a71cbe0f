// Stand-in for the maker's frame library: the Redis cache shared by the gateway and the services.
package com.garraro.frame.cache;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class DistributedCache {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final StringRedisTemplate redis;

    @Autowired
    public DistributedCache(StringRedisTemplate redis) {
        this.redis = redis;
    }

    public Object hashGet(String key, String field) {
        return redis.opsForHash().get(key, field);
    }

    public String get(String key) {
        return redis.opsForValue().get(key);
    }

    public void setObject2Json(String key, Object value) {
        try {
            redis.opsForValue().set(key, MAPPER.writeValueAsString(value));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void del(String key) {
        redis.delete(key);
    }

    public Long incr(String key) {
        return redis.opsForValue().increment(key, 1L);
    }

    public void expire(String key, int seconds) {
        redis.expire(key, seconds, TimeUnit.SECONDS);
    }

    public void expireAt(String key, Date when) {
        redis.expireAt(key, when);
    }
}
