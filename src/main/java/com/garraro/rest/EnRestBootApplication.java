/*
 * Boots a Spring application that registers with service discovery, enables declarative
 * transactions and scans the com.garraro packages for components and Feign clients. It also
 * supplies two Feign beans, so each remote call is attempted once and gets 30-second limits.
 */
package com.garraro.rest;

import feign.Request;
import feign.Retryer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableTransactionManagement
@SpringBootApplication
@EnableDiscoveryClient
@EnableFeignClients(basePackages = {"com.garraro"})
@ComponentScan(basePackages = {"com.garraro"})
public class EnRestBootApplication {


    /**
     * 禁止重试
     *
     * @return feign.Retryer
     */
    @Bean
    Retryer feignRetryer() {
        // Feign calls fail on the first error instead of being retried.
        return Retryer.NEVER_RETRY;
    }

    @Bean
    Request.Options feignOptions() {
        // Both arguments are in milliseconds: the connect timeout and the read timeout are each 30
        // * 1000 = 30000 ms, that is, 30 seconds.
        return new Request.Options(30 * 1000, 30 * 1000);
    }

    public static void main(String[] args) {
        SpringApplication.run(EnRestBootApplication.class, args);
    }
}
