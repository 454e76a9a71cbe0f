/*
 * Reads object-storage settings from Spring properties and builds one OSSClient bean from the
 * endpoint and the access key pair. Lombok getters expose the bucket name and show URL to other
 * code.
 */
package com.garraro.rest.configuration.oss;

import com.aliyun.oss.OSSClient;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Data
@Component
public class OssConfig {

    /**
     * The endpoint is the only property with a default in its placeholder. The other four have
     * none, so each must be configured.
     */
    @Value("${oss.endpoint:http://oss-cn-hangzhou.aliyuncs.com}")
    private String endpoint;// 阿里云OSS公用参数

    @Value("${oss.bucketName}")
    private String ossBucketName;
    @Value("${oss.showUrl}")
    private String ossShowUrl;
    @Value("${oss.accessKeyId}")
    private String ossAccessKeyId;
    @Value("${oss.accessKeySecret}")
    private String ossAccessKeySecret;

    @Bean
    public OSSClient oSSClient() {
        return new OSSClient(endpoint, ossAccessKeyId, ossAccessKeySecret);
    }
}
