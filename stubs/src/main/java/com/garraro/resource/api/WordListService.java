// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.ResponsePageResult;
import com.garraro.resource.dto.WordCategoryDto;
import com.garraro.resource.dto.WordListDto;
import com.garraro.resource.dto.request.WordCategoryReq;
import com.garraro.resource.dto.request.WordListReq;
import java.util.List;
import java.util.Map;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-resource")
public interface WordListService {

    @RequestMapping(value = "/WordListService/listCategoriesByLevel", method = RequestMethod.POST)
    ResponseParams<ResponsePageResult> listCategoriesByLevel(@RequestBody WordCategoryReq req);

    @RequestMapping(value = "/WordListService/listSimpleCategoriesByLevel", method = RequestMethod.POST)
    ResponseParams<List<Map>> listSimpleCategoriesByLevel(@RequestBody WordCategoryReq req);

    @RequestMapping(value = "/WordListService/showCategoryByCode", method = RequestMethod.POST)
    ResponseParams<WordCategoryDto> showCategoryByCode(@RequestBody WordCategoryReq req);

    @RequestMapping(value = "/WordListService/updateCategory", method = RequestMethod.POST)
    ResponseParams<String> updateCategory(@RequestBody WordCategoryReq req);

    @RequestMapping(value = "/WordListService/updateCategoryIdx", method = RequestMethod.POST)
    ResponseParams<String> updateCategoryIdx(@RequestBody WordCategoryReq req);

    @RequestMapping(value = "/WordListService/insertCategory", method = RequestMethod.POST)
    ResponseParams<String> insertCategory(@RequestBody WordCategoryReq req);

    @RequestMapping(value = "/WordListService/searchCategory", method = RequestMethod.POST)
    ResponseParams<ResponsePageResult> searchCategory(@RequestBody WordCategoryReq req);

    @RequestMapping(value = "/WordListService/insertWord", method = RequestMethod.POST)
    ResponseParams<String> insertWord(@RequestBody WordListReq req);

    @RequestMapping(value = "/WordListService/checkWordExist", method = RequestMethod.POST)
    ResponseParams<String> checkWordExist(@RequestBody WordListReq req);

    @RequestMapping(value = "/WordListService/updateWord", method = RequestMethod.POST)
    ResponseParams<String> updateWord(@RequestBody WordListReq req);

    @RequestMapping(value = "/WordListService/searchWord", method = RequestMethod.POST)
    ResponseParams<List<String>> searchWord(@RequestBody WordListReq req);

    @RequestMapping(value = "/WordListService/showOneWordMsg", method = RequestMethod.POST)
    ResponseParams<WordListDto> showOneWordMsg(@RequestBody WordListReq req);

    @RequestMapping(value = "/WordListService/listWordsByRelationCode", method = RequestMethod.POST)
    ResponseParams<ResponsePageResult> listWordsByRelationCode(@RequestBody WordListReq req);

    @RequestMapping(value = "/WordListService/updateWordIdx", method = RequestMethod.POST)
    ResponseParams<String> updateWordIdx(@RequestBody WordListReq req);
}
