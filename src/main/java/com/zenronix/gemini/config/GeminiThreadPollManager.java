/*
 * Registers the executor bean "geminiAsyncExecutor" for @Async work and sizes it from the
 * processor count. Threads beyond the core size are created only after 200 tasks are queued. Once
 * the queue and the maximum pool are both full, CallerRunsPolicy runs the task on the submitting
 * thread instead of rejecting it. On shutdown the executor waits up to 120 seconds for queued
 * tasks.
 */
package com.zenronix.gemini.config;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 异步线程池config初始化
 */
@EnableAsync
@Configuration
public class GeminiThreadPollManager {

    /**
     * 可用处理器数
     */
    public static final int PROCESSORS = Runtime.getRuntime().availableProcessors();

    /**
     * 最大空闲时间
     **/
    public static final int KEEP_ALIVE_TIME = 10;

    /**
     * default capacity for blocking queue.
     */
    private static final int QUEUE_CAPACITY = 200;

    /**
     * 线程名称前缀
     */
    private static final String THREAD_NAME_PREFIX = "GEMINI-ASYNC-";


    @Bean("geminiAsyncExecutor")
    public Executor geminiAsyncExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Example: with 8 processors there are 16 core threads and at most 32, and extra idle
        // threads exit after 10 seconds.
        executor.setCorePoolSize(PROCESSORS * 2);
        executor.setMaxPoolSize(PROCESSORS * 4);
        executor.setQueueCapacity(QUEUE_CAPACITY);
        executor.setKeepAliveSeconds(KEEP_ALIVE_TIME);
        executor.setThreadNamePrefix(THREAD_NAME_PREFIX);
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        executor.setWaitForTasksToCompleteOnShutdown(true);
        executor.setAwaitTerminationSeconds(120);
        executor.initialize();
        return executor;
    }
}
