/*
 * Stand-in for the cache client of an outside cache plug-in that cannot be had here.
 * Values are kept in Redis through Redisson as plain text, so values written by other
 * programs (for example with redis-cli) read back.
 */
package com.ohaotian.plugin.cache;

import com.alibaba.fastjson.JSON;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.client.codec.StringCodec;
import org.redisson.config.Config;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import javax.annotation.PreDestroy;
import java.util.concurrent.TimeUnit;

@Component
public class CacheClient {
    private final RedissonClient redissonClient;

    public CacheClient(@Value("${cache.redis.address:redis://127.0.0.1:6379}") String address) {
        Config config = new Config();
        config.setCodec(StringCodec.INSTANCE);
        config.useSingleServer().setAddress(address);
        this.redissonClient = Redisson.create(config);
    }

    public Object get(String key) {
        return redissonClient.getBucket(key).get();
    }

    public void set(String key, Object value) {
        redissonClient.getBucket(key).set(text(value));
    }

    public void set(String key, Object value, int seconds) {
        redissonClient.getBucket(key).set(text(value), seconds, TimeUnit.SECONDS);
    }

    public RedissonClient getJedisPool() {
        return redissonClient;
    }

    @PreDestroy
    public void shutdown() {
        redissonClient.shutdown();
    }

    private static String text(Object value) {
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }
}
