// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.GetAdUrlRequest;
import com.garraro.resource.dto.SystemResourceNotify;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for four en-resource POST endpoints; getVideo sends no arguments.
 */
@FeignClient(name = "en-resource")
public interface OpSystemService {

    @RequestMapping(value = "/OpSystemService/getVideo", method = RequestMethod.POST)
    ResponseParams<?> getVideo();

    @RequestMapping(value = "/OpSystemService/addVideo", method = RequestMethod.POST)
    ResponseParams<?> addVideo(@RequestParam("filePath") String filePath);

    @RequestMapping(value = "/OpSystemService/resGotNotify", method = RequestMethod.POST)
    ResponseParams<?> resGotNotify(@RequestBody SystemResourceNotify notify);

    @RequestMapping(value = "/OpSystemService/getAdUrl", method = RequestMethod.POST)
    ResponseParams<?> getAdUrl(@RequestBody GetAdUrlRequest request);
}
