// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.menu.MenuDto;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-user")
public interface MenuService {

    @RequestMapping(value = "/MenuService/getAllEnable", method = RequestMethod.POST)
    ResponseParams<List<MenuDto>> getAllEnable();

    @RequestMapping(value = "/MenuService/allByRole", method = RequestMethod.POST)
    ResponseParams<List<MenuDto>> allByRole(@RequestParam("roleCode") String roleCode);

    @RequestMapping(value = "/MenuService/menusByUid", method = RequestMethod.POST)
    ResponseParams<List<MenuDto>> menusByUid(@RequestParam("uid") String uid);
}
