// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.PictureBookLevelRelDto;
import com.garraro.resource.dto.PictureBookListDto;
import com.garraro.resource.dto.request.picturebooklevel.AddPictureBookToLevelRequest;
import com.garraro.resource.dto.request.picturebooklevel.SavePictureBookLevelRelRequest;
import com.garraro.resource.dto.request.picturebooklevel.SortPictureBookRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for en-resource POST endpoints; deletePictureBookFromLevel sends id as a request
 * parameter and getPictureBookLevelRelList sends nothing, while the rest send a body.
 */
@FeignClient(name = "en-resource")
public interface PictureBookLevelRelService {

    @RequestMapping(value = "/PictureBookLevelRelService/getPictureBookLevelRelList", method = RequestMethod.POST)
    ResponseParams<List<PictureBookLevelRelDto>> getPictureBookLevelRelList();

    @RequestMapping(value = "/PictureBookLevelRelService/getPictureBookList", method = RequestMethod.POST)
    ResponseParams<List<PictureBookListDto>> getPictureBookList(@RequestBody SavePictureBookLevelRelRequest request);

    @RequestMapping(value = "/PictureBookLevelRelService/savePictureBookLevelRel", method = RequestMethod.POST)
    ResponseParams<Integer> savePictureBookLevelRel(@RequestBody SavePictureBookLevelRelRequest request);

    @RequestMapping(value = "/PictureBookLevelRelService/deletePictureBookLevelRel", method = RequestMethod.POST)
    ResponseParams<Boolean> deletePictureBookLevelRel(@RequestBody SavePictureBookLevelRelRequest request);

    @RequestMapping(value = "/PictureBookLevelRelService/addPictureBookToLevel", method = RequestMethod.POST)
    ResponseParams<Boolean> addPictureBookToLevel(@RequestBody AddPictureBookToLevelRequest request);

    @RequestMapping(value = "/PictureBookLevelRelService/deletePictureBookFromLevel", method = RequestMethod.POST)
    ResponseParams<Boolean> deletePictureBookFromLevel(@RequestParam("id") Integer id);

    @RequestMapping(value = "/PictureBookLevelRelService/sortPictureBook", method = RequestMethod.POST)
    ResponseParams<Boolean> sortPictureBook(@RequestBody SortPictureBookRequest request);
}
