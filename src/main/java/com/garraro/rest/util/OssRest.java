/*
 * Accepts a multipart upload at /en/oss/upload/v1, stores it through AliOss and returns the
 * resulting URL as the data of a success ResponseParams. The stored object gets a random UUID name
 * plus the original extension, inside a folder built from the ella-english/ prefix and the text
 * after the name's last dot. A missing file yields PARAM_ERROR and an IOException yields
 * SERVER_ERROR with the exception message; every outcome goes through RestResponseUtils.
 */
package com.garraro.rest.util;

import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.UUIDUtil;
import com.garraro.rest.configuration.oss.AliOss;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/en/oss/")
@Api(description = "文件上传")
public class OssRest {

    private static final Logger log = LogManager.getLogger(OssRest.class);

    @Autowired
    private AliOss aliOss;

    /**
     * Static folder prefix shared by all uploads; the per-extension folder is appended beneath it.
     */
    private static String filePath = "ella-english/";

    @ApiOperation(value = "文件上传", notes = "文件上传", response = String.class)
    @RequestMapping(value = "/upload/v1", method = RequestMethod.POST)
    public ResponseEntity upload(@RequestParam(value = "file", required = false) MultipartFile file) {
        InputStream inputStream = null;
        // Because the part is declared not required, a request without it reaches this method and
        // is answered here with PARAM_ERROR.
        if (file == null) {
            return RestResponseUtils.jointRestResponse(new ResponseParams(CommonRetCode.PARAM_ERROR));
        }
        try {

            String filename = file.getOriginalFilename();
            // A name without "." gets no extension on the stored file.
            String suffix = filename.lastIndexOf(".") < 0 ? "" : filename.substring(filename.lastIndexOf("."));
            inputStream = file.getInputStream();
            long size = file.getSize();
            // Example: "photo.JPG" is stored as "<uuid>.JPG" under "ella-english/JPG/". With no
            // dot, lastIndexOf gives -1 and substring(0) is the whole name, so "readme" is stored
            // as "<uuid>" under "ella-english/readme/".
            String url = aliOss.uploadObject2OSS(inputStream, UUIDUtil.uuid() + suffix, size, filePath + filename.substring(filename.lastIndexOf(".") + 1) + "/");
            log.info("文件上传成功-----> {}", url);
            ResponseParams tResponseParams = new ResponseParams(CommonRetCode.SUCCESS.getCode(), CommonRetCode.SUCCESS.getMsg(), url);
            return RestResponseUtils.jointRestResponse(tResponseParams);
        } catch (IOException e) {
            log.info("文件上传失败-----> {}", e.getMessage());
            // The exception message becomes the response message; jointRestResponse then turns
            // this failure into an ErrorMessage body.
            ResponseParams tResponseParams = new ResponseParams(CommonRetCode.SERVER_ERROR.getCode(), e.getMessage(), null);
            return RestResponseUtils.jointRestResponse(tResponseParams);
        }
    }
}
