/*
 * Exposes the word-wall HTTP endpoints under /en/wordWall/ and hands each one to WordWallService,
 * the only state the class holds. The query, manual-add and favourite endpoints take a JSON body,
 * fill it from the HTTP request through HeadParamInitializationUtil, call the service, and wrap
 * the returned ResponseParams with RestResponseUtils. The export endpoint streams the service's
 * data as an .xlsx workbook. The batch endpoint parses an uploaded spreadsheet with PoiUtil and
 * forwards its content to the service as one JSON string. Export, manual add and batch add are
 * gated by @PreAuthorize on ROLE_OTS; query and favourite carry no such check.
 */
package com.garraro.rest.resource;

import com.alibaba.fastjson.JSON;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.errorcode.ErrorMessage;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.WordWallService;
import com.garraro.resource.dto.request.AddWordReq;
import com.garraro.resource.dto.request.SelectWordReq;
import com.garraro.resource.dto.request.app.PutUserWordWallRequest;
import com.garraro.rest.util.PoiUtil;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/en/wordWall/")
@Api(description = "单词墙")
public class WordWallRest {

    private static final Logger log = LogManager.getLogger(WordWallRest.class);

    @Autowired
    private WordWallService wordWallService;



    @ApiOperation(value = "单词墙查询", notes = "单词墙查询--devA")
    @RequestMapping(value = "selectWord/V1",method = RequestMethod.POST)
    public ResponseEntity selectWord(@RequestBody SelectWordReq req, HttpServletRequest httpRequest) throws Exception{
        // Runs before the service call, so the service sees req as it is after being filled from
        // httpRequest.
        HeadParamInitializationUtil.InitializationUid(httpRequest,req);
        ResponseParams responseParams = wordWallService.selectWord(req);
        return RestResponseUtils.jointRestResponse(responseParams, true);
    }

    @ApiOperation(value = "单词导出excle--OTS", notes = "单词导出excle--devA")
    @RequestMapping(value = "expotExcle/v1",method = RequestMethod.GET)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public void expotExcle(HttpServletResponse response) throws IOException {
        // Headers are set before anything is written to the output stream, because servlet header
        // changes made after the response is committed are ignored. The attachment name is fixed
        // at classTemplate.xlsx.
        response.setHeader("content-Type", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment;filename="+"classTemplate.xlsx");
        log.info("---------->单词导出excle开始");

        ResponseParams<List<List<String>>> listResponseParams = wordWallService.expotExcle();
        List<List<String>> data = listResponseParams.getData();
        // The service's list of string lists becomes an in-memory XSSFWorkbook, which is the .xlsx
        // format matching the content type set above.
        XSSFWorkbook excel = PoiUtil.createExcel(data);
        log.info("---------->单词导出excle完成");
        // The method returns void and writes straight to the servlet stream, so no ResponseEntity
        // wrapping applies, and an IOException here propagates out of the method.
        excel.write(response.getOutputStream());

    }


    @ApiOperation(value = "单词手动添加--OTS", notes = "单词手动添加--devA", response = Boolean.class)
    @RequestMapping(value = "addWord/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity addWord(@RequestBody AddWordReq req,HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest,req);
        ResponseParams responseParams = wordWallService.addWord(req);
        return RestResponseUtils.jointRestResponse(responseParams,true);
    }


    @ApiOperation(value = "单词批量添加--OTS", notes = "单词批量添加--devA", response = Boolean.class)
    @RequestMapping(value = "addBachWord/V1",method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity  addBachWord(@RequestParam(value = "file", required = true) MultipartFile  file) {
        log.info("batch add nickname cfg file info [{}]", file.getOriginalFilename());
        // Starts as null so that a parse failure, which is only logged, falls through to the
        // emptiness check below.
        ArrayList<ArrayList<String>> contents = null;
        try {
            contents = PoiUtil.readExcel(file);
            log.info("batch add Word , read file content [{}]", contents);
        } catch (IOException e) {
            log.error("批量添加单词，文件解析错误-[{}]",e.getMessage());
            e.printStackTrace();
        }
        // CollectionUtils.isEmpty is true for both null and an empty list. An unreadable file and
        // a file with no content therefore both get HTTP 400 with the PARAM_ERROR code and
        // message, and the service is not called.
        if (CollectionUtils.isEmpty(contents)) {
            return new ResponseEntity(new ErrorMessage(CommonRetCode.PARAM_ERROR.getCode(),CommonRetCode.PARAM_ERROR.getMsg()) , HttpStatus.BAD_REQUEST);
        }
        // The parsed content reaches the service as a single fastjson string; for example, lists
        // [a, b] and [c] become [["a","b"],["c"]].
        String contentsJson = JSON.toJSONString(contents);
        ResponseParams stringResponseParams = wordWallService.addBachWordStr(contentsJson);
        return RestResponseUtils.jointRestResponse(stringResponseParams,true);
    }


    @ApiOperation(value = "收藏单词墙APP--devB", notes = "收藏单词墙接口APP--devB", response = Boolean.class)
    @RequestMapping(value = "putUserWordWall/v1", method = RequestMethod.POST)
    public ResponseEntity putUserWordWall(@RequestBody PutUserWordWallRequest request,HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        // Unlike the other wrapped endpoints in this class, this one uses the one-argument
        // jointRestResponse without the true flag.
        return RestResponseUtils.jointRestResponse(wordWallService.putUserWordWall(request));
    }

}
