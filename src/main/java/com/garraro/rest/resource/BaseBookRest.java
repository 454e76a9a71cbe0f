/*
 * Serves animated-book endpoints under /en/baseBook/ with no method-level role checks. Three
 * handlers forward their bound input to a service and pass the ResponseParams through
 * RestResponseUtils.jointRestResponse. List and detail go to BaseBookService, and shelf status
 * goes to PicBookService. The push handler differs: it wraps the service's Boolean directly in a
 * 200 response.
 */
package com.garraro.rest.resource;

import com.garraro.common.api.BaseBookService;
import com.garraro.common.dto.BaseBookDto;
import com.garraro.common.dto.BaseBookListRes;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.PicBookService;
import com.garraro.resource.dto.getBookShelvesFlagDto;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/en/baseBook/")
@Api(description = "动画书")
public class BaseBookRest {
    private static final Logger log = LogManager.getLogger(BaseBookRest.class);

    /**
     * Two services are injected. Shelf status comes from the resource module's PicBookService,
     * while the other endpoints use the common BaseBookService.
     */
    @Autowired
    private BaseBookService baseBookService;

    @Autowired
    private PicBookService picBookService;

    @ApiOperation(value = "动画书列表-分页--devB", response = BaseBookDto.class)
    @RequestMapping(value = "v1/baseBookList", method = RequestMethod.POST)
    public ResponseEntity<?> baseBookList(@RequestBody BaseBookListRes res) {
        // The raw ResponseParams type leaves the payload unchecked here, so whatever the service
        // puts in it is passed through as is.
        ResponseParams responseParams = baseBookService.baseBookList(res);
        return RestResponseUtils.jointRestResponse(responseParams);
    }

    @ApiOperation(value = "动画书获取详情页--devB", response = BaseBookDto.class)
    @RequestMapping(value = "v1/getBookInfo", method = RequestMethod.GET)
    public ResponseEntity getBookInfo(@RequestParam("id") String id) {
        ResponseParams bookInfo = baseBookService.getBookInfo(id);
        return RestResponseUtils.jointRestResponse(bookInfo);
    }

    @RequestMapping(value = "v1/enBookPush", method = RequestMethod.GET)
    @ApiOperation(value = "push book--devC", response = BaseBookDto.class)
    public ResponseEntity enBookPush(@RequestParam("bookCode") String bookCode) {
        Boolean result = baseBookService.enBookPush(bookCode);
        // The body is the bare Boolean, not the ResponseParams envelope the other endpoints
        // return. The status is 200 whatever the value, including null.
        return new ResponseEntity(result, HttpStatus.OK);
    }

    @RequestMapping(value = "v1/getBookShelvesFlag", method = RequestMethod.POST)
    @ApiOperation(value = "获取图书上下架状态", response = BaseBookDto.class)
    public ResponseEntity getBookShelvesFlag(@RequestBody getBookShelvesFlagDto request) {
        ResponseParams result = picBookService.getBookShelvesFlag(request);
        return RestResponseUtils.jointRestResponse(result);
    }
}
