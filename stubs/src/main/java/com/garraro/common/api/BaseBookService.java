// Stand-in for the maker's common-service client library.
package com.garraro.common.api;

import com.garraro.common.dto.BaseBookListRes;
import com.garraro.frame.common.response.ResponseParams;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "en-common")
public interface BaseBookService {

    @RequestMapping(value = "/BaseBookService/baseBookList", method = RequestMethod.POST)
    ResponseParams<?> baseBookList(@RequestBody BaseBookListRes res);

    @RequestMapping(value = "/BaseBookService/getBookInfo", method = RequestMethod.POST)
    ResponseParams<?> getBookInfo(@RequestParam("id") String id);

    @RequestMapping(value = "/BaseBookService/enBookPush", method = RequestMethod.POST)
    Boolean enBookPush(@RequestParam("bookCode") String bookCode);
}
