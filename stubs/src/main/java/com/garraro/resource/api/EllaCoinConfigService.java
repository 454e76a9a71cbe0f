// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.ellacoin.CoinConfigDto;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface EllaCoinConfigService {

    @RequestMapping(value = "/EllaCoinConfigService/getEllaCoinConfigList", method = RequestMethod.POST)
    ResponseParams<List<CoinConfigDto>> getEllaCoinConfigList(@RequestParam("type") String type);
}
