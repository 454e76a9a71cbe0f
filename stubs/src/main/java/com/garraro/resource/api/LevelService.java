// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.LevelDto;
import com.garraro.resource.dto.LevelListDto;
import com.garraro.resource.dto.request.GetLevelInfoRequest;
import com.garraro.resource.dto.request.UpdateLevelRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface LevelService {

    @RequestMapping(value = "/LevelService/getLevelList", method = RequestMethod.POST)
    ResponseParams<List<LevelListDto>> getLevelList();

    @RequestMapping(value = "/LevelService/getLevelInfo", method = RequestMethod.POST)
    ResponseParams<LevelDto> getLevelInfo(@RequestBody GetLevelInfoRequest request);

    @RequestMapping(value = "/LevelService/updateLevel", method = RequestMethod.POST)
    ResponseParams<Boolean> updateLevel(@RequestBody UpdateLevelRequest request);

    @RequestMapping(value = "/LevelService/doSureLevel", method = RequestMethod.POST)
    ResponseParams<Boolean> doSureLevel(@RequestBody GetLevelInfoRequest request);

    @RequestMapping(value = "/LevelService/allEnableLevels", method = RequestMethod.POST)
    ResponseParams<?> allEnableLevels();

    @RequestMapping(value = "/LevelService/getLexileResTypeCodeList", method = RequestMethod.POST)
    ResponseParams<?> getLexileResTypeCodeList();

    @RequestMapping(value = "/LevelService/transferLexileLevel", method = RequestMethod.POST)
    String transferLexileLevel(@RequestParam("lexileLevel") String lexileLevel);
}
