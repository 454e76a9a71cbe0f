// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.request.AddWordReq;
import com.garraro.resource.dto.request.SelectWordReq;
import com.garraro.resource.dto.request.app.PutUserWordWallRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-resource")
public interface WordWallService {

    @RequestMapping(value = "/WordWallService/selectWord", method = RequestMethod.POST)
    ResponseParams<?> selectWord(@RequestBody SelectWordReq req);

    @RequestMapping(value = "/WordWallService/expotExcle", method = RequestMethod.POST)
    ResponseParams<List<List<String>>> expotExcle();

    @RequestMapping(value = "/WordWallService/addWord", method = RequestMethod.POST)
    ResponseParams<?> addWord(@RequestBody AddWordReq req);

    @RequestMapping(value = "/WordWallService/addBachWordStr", method = RequestMethod.POST)
    ResponseParams<?> addBachWordStr(@RequestParam("rowsJson") String rowsJson);

    @RequestMapping(value = "/WordWallService/putUserWordWall", method = RequestMethod.POST)
    ResponseParams<?> putUserWordWall(@RequestBody PutUserWordWallRequest request);
}
