// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.getBookShelvesFlagDto;
import com.garraro.resource.dto.request.AddPicBookReq;
import com.garraro.resource.dto.request.AddReadCountReq;
import com.garraro.resource.dto.request.GetPicBookInfoReq;
import com.garraro.resource.dto.request.PicBookListReq;
import com.garraro.resource.dto.request.PicBookStoreReq;
import com.garraro.resource.dto.request.ReadRecordReq;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for en-resource picture-book POST endpoints; every reply is an untyped
 * ResponseParams, and getInfoById passes id as a request parameter instead of a body.
 */
@FeignClient(name = "en-resource")
public interface PicBookService {

    @RequestMapping(value = "/PicBookService/getBookShelvesFlag", method = RequestMethod.POST)
    ResponseParams<?> getBookShelvesFlag(@RequestBody getBookShelvesFlagDto request);

    @RequestMapping(value = "/PicBookService/levelAddPicBook", method = RequestMethod.POST)
    ResponseParams<?> levelAddPicBook(@RequestBody PicBookListReq req);

    @RequestMapping(value = "/PicBookService/readRecord", method = RequestMethod.POST)
    ResponseParams<?> readRecord(@RequestBody ReadRecordReq req);

    @RequestMapping(value = "/PicBookService/addReadCount", method = RequestMethod.POST)
    ResponseParams<?> addReadCount(@RequestBody AddReadCountReq req);

    @RequestMapping(value = "/PicBookService/getPicBookInfo", method = RequestMethod.POST)
    ResponseParams<?> getPicBookInfo(@RequestBody GetPicBookInfoReq req);

    @RequestMapping(value = "/PicBookService/picBookStore", method = RequestMethod.POST)
    ResponseParams<?> picBookStore(@RequestBody PicBookStoreReq req);

    @RequestMapping(value = "/PicBookService/picBookList", method = RequestMethod.POST)
    ResponseParams<?> picBookList(@RequestBody PicBookListReq req);

    @RequestMapping(value = "/PicBookService/updatePicBook", method = RequestMethod.POST)
    ResponseParams<?> updatePicBook(@RequestBody AddPicBookReq req);

    @RequestMapping(value = "/PicBookService/getInfoById", method = RequestMethod.POST)
    ResponseParams<?> getInfoById(@RequestParam("id") Integer id);
}
