// Stand-in for the maker's user-service client library.
package com.garraro.user.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.AddNicknameCfgRequest;
import com.garraro.user.dto.AddNicknameCfgUseNumRequest;
import com.garraro.user.dto.ListNicknameCfgRequest;
import com.garraro.user.dto.NicknameCfgDto;
import com.garraro.user.dto.UpdateNicknameCfgRequest;
import com.github.pagehelper.PageInfo;
import java.util.Map;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-user")
public interface NicknameCfgService {

    @RequestMapping(value = "/NicknameCfgService/addNickname", method = RequestMethod.POST)
    ResponseParams<NicknameCfgDto> addNickname(@RequestBody AddNicknameCfgRequest request);

    @RequestMapping(value = "/NicknameCfgService/batchAddNickname", method = RequestMethod.POST)
    ResponseParams<Map<String, String>> batchAddNickname(@RequestParam("rowsJson") String rowsJson, @RequestParam("uid") String uid);

    @RequestMapping(value = "/NicknameCfgService/addUseTimes", method = RequestMethod.POST)
    ResponseParams<Boolean> addUseTimes(@RequestBody AddNicknameCfgUseNumRequest request);

    @RequestMapping(value = "/NicknameCfgService/updateNicknameCfg", method = RequestMethod.POST)
    ResponseParams<NicknameCfgDto> updateNicknameCfg(@RequestBody UpdateNicknameCfgRequest request);

    @RequestMapping(value = "/NicknameCfgService/listNicknameCfg", method = RequestMethod.POST)
    ResponseParams<PageInfo<NicknameCfgDto>> listNicknameCfg(@RequestBody ListNicknameCfgRequest request);
}
