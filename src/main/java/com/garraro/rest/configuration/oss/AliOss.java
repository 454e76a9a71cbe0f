package com.garraro.rest.configuration.oss;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.ObjectMetadata;

import java.io.InputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Puts files into the OSS bucket of OssConfig and answers the URL they are shown under.
 */
@Component
public class AliOss {

    @Autowired
    private OssConfig ossConfig;

    @Autowired
    private OSSClient ossClient;

    public String uploadObject2OSS(InputStream in, String fileName, long size, String folder) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(size);
        ossClient.putObject(ossConfig.getOssBucketName(), folder + fileName, in, metadata);
        return ossConfig.getOssShowUrl() + folder + fileName;
    }
}
