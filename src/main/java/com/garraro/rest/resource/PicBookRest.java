/*
 * Spring REST controller under /en/picBook/ for picture book reading, listing and editing. Each
 * handler takes one request object, makes a single PicBookService call and passes the returned
 * ResponseParams to RestResponseUtils.jointRestResponse to build the HTTP response. The
 * readRecord, getPicBookInfo and picBookStore handlers first copy data from the servlet request
 * onto that object, so the service sees it. levelAddPicBook and updatePicBook require ROLE_OTS
 * through PreAuthorize, and the other handlers have no role check at this layer. The controller
 * holds no state besides the injected service.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.PicBookService;
import com.garraro.resource.dto.GetPicBookInfoDto;
import com.garraro.resource.dto.PicBookStoreDto;
import com.garraro.resource.dto.request.AddPicBookReq;
import com.garraro.resource.dto.request.AddReadCountReq;
import com.garraro.resource.dto.request.GetPicBookInfoReq;
import com.garraro.resource.dto.request.PicBookListReq;
import com.garraro.resource.dto.request.PicBookStoreReq;
import com.garraro.resource.dto.request.ReadRecordReq;
import com.garraro.rest.util.RequestUtil;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/en/picBook/")
@Api(description = "绘本")
public class PicBookRest {
	
    private static final Logger log = LogManager.getLogger(PicBookRest.class);
    
    @Autowired
    private PicBookService picBookService;
    
    
    /**
     * Mapped to POST /en/picBook/v1/levelAddPicBook, because the class prefix ends in a slash and
     * the method path has none in front, so the two join directly. Only callers with ROLE_OTS pass
     * the PreAuthorize check, and others are rejected before the body reaches the service.
     */
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "OTS等级列表添加绘本",
            notes = "APP绘本阅读百分比记录--alex",
            response = Boolean.class)
    @RequestMapping(value = "v1/levelAddPicBook", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity levelAddPicBook(@RequestBody PicBookListReq req) {

        ResponseParams rp = picBookService.levelAddPicBook(req);
        return RestResponseUtils.jointRestResponse(rp);
    }
    
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "APP绘本阅读百分比记录",
            notes = "APP绘本阅读百分比记录--alex",
            response = Boolean.class)
    @RequestMapping(value = "v1/readRecord", method = RequestMethod.POST)
    public ResponseEntity readRecord(@RequestBody ReadRecordReq req, HttpServletRequest request) throws Exception{
    	// The client IP is written onto req before the uid step and the service call, so the
    	// service receives both values on the same object.
    	req.setReadIp(RequestUtil.getRealIp(request));//IP
    	// InitializationUid receives both the servlet request and the DTO. Whatever it writes onto
    	// req is visible to the service call on the next line, so these lines must keep this
    	// order.
    	HeadParamInitializationUtil.InitializationUid(request, req);
        ResponseParams rp = picBookService.readRecord(req);
        return RestResponseUtils.jointRestResponse(rp);
    }
    
    
    /**
     * The version segment sits after the name here, giving POST /en/picBook/addReadCount/v1,
     * unlike the v1/ prefix used by levelAddPicBook and readRecord.
     */
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "绘本阅读人数+1",
            notes = "绘本阅读人数+1--alex",
            response = Boolean.class)
    @RequestMapping(value = "addReadCount/v1", method = RequestMethod.POST)
    public ResponseEntity addReadCount(@RequestBody AddReadCountReq req) {
        ResponseParams rp = picBookService.addReadCount(req);
        return RestResponseUtils.jointRestResponse(rp);
    }
    
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "app我的绘本详情页",
            notes = "app我的绘本详情页--alex",
            response = GetPicBookInfoDto.class)
    @RequestMapping(value = "getPicBookInfo/v1", method = RequestMethod.POST)
    public ResponseEntity getPicBookInfo(@RequestBody GetPicBookInfoReq req, HttpServletRequest request) throws Exception{
    	HeadParamInitializationUtil.InitializationUid(request, req);
        ResponseParams rp = picBookService.getPicBookInfo(req);
        return RestResponseUtils.jointRestResponse(rp);
    }
    
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "app我的绘本",
            notes = "app我的绘本--alex",
            response = PicBookStoreDto.class)
    @RequestMapping(value = "picBookStore/v1", method = RequestMethod.POST)
    public ResponseEntity picBookStore(@RequestBody PicBookStoreReq req, HttpServletRequest request) throws Exception{
    	HeadParamInitializationUtil.InitializationUid(request, req);
        ResponseParams rp = picBookService.picBookStore(req);
        return RestResponseUtils.jointRestResponse(rp);
    }
    
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "绘本列表",
            notes = "绘本列表--alex",
            response = AddPicBookReq.class)
    @RequestMapping(value = "picBookList/v1", method = RequestMethod.POST)
    public ResponseEntity picBookList(@RequestBody PicBookListReq req) {

        ResponseParams rp = picBookService.picBookList(req);
        return RestResponseUtils.jointRestResponse(rp);
    }
    
    /**
     * Requires ROLE_OTS like levelAddPicBook. The body type AddPicBookReq is also the documented
     * response type of picBookList and getInfoById.
     */
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "新增绘本",
            notes = "新增绘本--alex",
            response = Boolean.class)
    @RequestMapping(value = "updatePicBook/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity updatePicBook(@RequestBody AddPicBookReq res) {

        ResponseParams rp = picBookService.updatePicBook(res);
        return RestResponseUtils.jointRestResponse(rp);
    }
    
    
    @SuppressWarnings("unchecked")
	@ApiOperation(value = "通过id查询绘本信息",
            notes = "新增绘本--alex",
            response = AddPicBookReq.class)
    @RequestMapping(value = "getInfoById/v1", method = RequestMethod.GET)
    public ResponseEntity getInfoById(@RequestParam(value = "id") String id) {

        // The id arrives as text. Integer.valueOf turns "12" into 12, while a non-numeric or empty
        // value throws NumberFormatException here, before the service is called. A missing id is
        // rejected by Spring, because @RequestParam defaults to required.
        ResponseParams rp = picBookService.getInfoById(Integer.valueOf(id));
        return RestResponseUtils.jointRestResponse(rp);
    }
	
}
