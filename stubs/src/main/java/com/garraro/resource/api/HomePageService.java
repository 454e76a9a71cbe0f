// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.appdto.HomePageDto;
import com.garraro.resource.dto.appdto.LevelPopupDto;
import com.garraro.resource.dto.appdto.PicBookPopupDto;
import com.garraro.resource.dto.request.BaseRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface HomePageService {

    @RequestMapping(value = "/HomePageService/levelPopup", method = RequestMethod.POST)
    ResponseParams<LevelPopupDto> levelPopup(@RequestParam("uid") String uid, @RequestParam("levelCode") String levelCode);

    @RequestMapping(value = "/HomePageService/userHomePage", method = RequestMethod.POST)
    ResponseParams<HomePageDto> userHomePage(@RequestBody BaseRequest request);

    @RequestMapping(value = "/HomePageService/picBookPopup", method = RequestMethod.POST)
    ResponseParams<PicBookPopupDto> picBookPopup(@RequestParam("uid") String uid);
}
