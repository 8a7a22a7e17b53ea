/*
 * Starts the Spring Boot application, scanning both package roots for components and the dao
 * package for MyBatis mappers, and reads and writes JSON bodies with fastjson. Beans are named by
 * fully qualified class name, so classes that share a simple name, such as the two
 * GeminiTaskAddServiceImpl classes, do not clash.
 */
package com.zenronix.gemini;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.http.MediaType;

import java.util.Collections;

/**
 * 启动类
 */
@SpringBootApplication(scanBasePackages = {"com.zenronix.gemini", "com.ohaotian.plugin"},
        nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@MapperScan("com.zenronix.gemini.dao")
public class GeminiApplication {

    public static void main(String[] args) {
        SpringApplication.run(GeminiApplication.class, args);
    }

    /**
     * 请求与响应报文使用fastjson读写
     */
    @Bean
    public HttpMessageConverters fastJsonHttpMessageConverters() {
        FastJsonHttpMessageConverter converter = new FastJsonHttpMessageConverter();
        // This converter claims only application/json, so other media types are left to the other
        // converters Spring Boot registers.
        converter.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON));
        return new HttpMessageConverters(converter);
    }
}
