/*
 * Generates long ids from one process-wide Snowflake, which the holder class builds lazily on the
 * first nextId() call.
 */
package com.zenronix.gemini.config;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.RandomUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Sequence {
    private static final Logger log = LoggerFactory.getLogger(Sequence.class);

    private static class SnowflakeHolder {
        private static final Snowflake INSTANCE = createSnowflake();
    }

    private static Snowflake createSnowflake() {
        // The worker and data-center ids are each drawn at random from 0 to 15 when the holder
        // class first loads.
        long workId = RandomUtil.randomLong(16L);
        long dataCenterId = RandomUtil.randomLong(16L);
        return IdUtil.createSnowflake(workId, dataCenterId);
    }

    private Sequence() {
    }

    private static Snowflake initInstance() {
        return SnowflakeHolder.INSTANCE;
    }

    public static long nextId() {
        return initInstance().nextId();
    }
}
