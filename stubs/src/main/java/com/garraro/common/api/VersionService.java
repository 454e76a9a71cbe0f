// Stand-in for the maker's common-service client library.
package com.garraro.common.api;

import com.garraro.common.dto.AddVersionReq;
import com.garraro.common.dto.GetUpdataReq;
import com.garraro.common.dto.GetVersionListReq;
import com.garraro.frame.common.response.ResponseParams;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-common")
public interface VersionService {

    @RequestMapping(value = "/VersionService/getUpdata", method = RequestMethod.POST)
    ResponseParams<?> getUpdata(@RequestBody GetUpdataReq req);

    @RequestMapping(value = "/VersionService/getVersionList", method = RequestMethod.POST)
    ResponseParams<?> getVersionList(@RequestBody GetVersionListReq req);

    @RequestMapping(value = "/VersionService/addOrUpdateVersion", method = RequestMethod.POST)
    ResponseParams<?> addOrUpdateVersion(@RequestBody AddVersionReq req);
}
