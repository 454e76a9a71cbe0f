/*
 * Serves word-book administration endpoints under /boeen/wordList/, all POST, covering categories,
 * single words and a spreadsheet import. Category and word handlers pass a WordCategoryReq or
 * WordListReq body to WordListService. The two import handlers go to WordListImportService, one
 * receiving a multipart upload and the other a JSON body. Each handler returns the service's
 * ResponseParams through RestResponseUtils.jointRestResponse unchanged. The controller keeps no
 * state between calls, so any link between the upload step and the database step lives in the
 * service.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.WordListImportService;
import com.garraro.resource.api.WordListService;
import com.garraro.resource.dto.ResponsePageResult;
import com.garraro.resource.dto.WordCategoryDto;
import com.garraro.resource.dto.WordListDto;
import com.garraro.resource.dto.request.WordCategoryReq;
import com.garraro.resource.dto.request.WordListImportReq;
import com.garraro.resource.dto.request.WordListReq;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description Rest层-单词本接口
 */
@RestController
@RequestMapping("/boeen/wordList/")
@Api(description = "单词本")
public class WordListRest {

    private static final Logger log = LogManager.getLogger(WordListRest.class);

    /**
     * Word and category operations go to this service; only the two import endpoints use
     * wordListImportService.
     */
    @Autowired
    private WordListService wordListService;
    @Autowired
    private WordListImportService wordListImportService;

    /**
     * The path begins with an upper-case L, and Spring matches paths case-sensitively by default.
     * A client must therefore send /boeen/wordList/ListCategoriesByLevel/v1 exactly, and the same
     * holds for ListSimpleCategoriesByLevel/v1.
     */
    @ApiOperation(value = "单词本展示类别明细")
    @RequestMapping(value = "ListCategoriesByLevel/v1",method = RequestMethod.POST)
    public ResponseEntity<?> listCategoriesByLevel(@RequestBody WordCategoryReq wordCategoryReq) {
        // ResponsePageResult is used as a raw type here, so the element type of the page is not
        // checked at compile time.
        ResponseParams<ResponsePageResult> params = wordListService.listCategoriesByLevel(wordCategoryReq);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "单词本展示简单类别明细")
    @RequestMapping(value = "ListSimpleCategoriesByLevel/v1",method = RequestMethod.POST)
    public ResponseEntity<?> listSimpleCategoriesByLevel(@RequestBody WordCategoryReq wordCategoryReq) {
        // Each entry is a raw Map rather than a DTO, so the keys in it are set entirely by the
        // service.
        ResponseParams<List<Map>> params = wordListService.listSimpleCategoriesByLevel(wordCategoryReq);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "查询某类别详情")
    @RequestMapping(value = "showCategoryByCode/v1",method = RequestMethod.POST)
    public ResponseEntity<?> showCategoryByCode(@RequestBody WordCategoryReq wordCategoryReq) {
        // This shares WordCategoryReq with the listing and update endpoints, and the service
        // decides per method which of its fields matter.
        ResponseParams<WordCategoryDto> params = wordListService.showCategoryByCode(wordCategoryReq);
        return RestResponseUtils.jointRestResponse(params);
    }

    /**
     * The description covers both update and delete on one path, so the service tells the two
     * apart from the request content.
     */
    @ApiOperation(value = "更新（删除）某类别")
    @RequestMapping(value = "updateCategory/v1",method = RequestMethod.POST)
    public ResponseEntity<?> updateCategory(@RequestBody WordCategoryReq wordCategoryReq) {
        ResponseParams<String> params = wordListService.updateCategory(wordCategoryReq);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "更新类别排序")
    @RequestMapping(value = "updateCategoryIdx/v1",method = RequestMethod.POST)
    public ResponseEntity<?> updateCategoryIdx(@RequestBody WordCategoryReq wordCategoryReq) {
        // This orders the categories themselves; ordering words inside a category is the separate
        // updateWordIdx endpoint.
        ResponseParams<String> params = wordListService.updateCategoryIdx(wordCategoryReq);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "新增某个类别")
    @RequestMapping(value = "insertCategory/v1",method = RequestMethod.POST)
    public ResponseEntity<?> insertCategory(@RequestBody WordCategoryReq wordCategoryReq) {
        ResponseParams<String> params = wordListService.insertCategory(wordCategoryReq);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "查找某类别")
    @RequestMapping(value = "searchCategory/v1",method = RequestMethod.POST)
    public ResponseEntity<?> searchCategory(@RequestBody WordCategoryReq wordCategoryReq) {
        ResponseParams<ResponsePageResult> params = wordListService.searchCategory(wordCategoryReq);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "新增某个单词")
    @RequestMapping(value = "insertWord/v1",method = RequestMethod.POST)
    public ResponseEntity<?> insertWord(@RequestBody WordListReq req) {
        // Like the other write endpoints, the outcome is reported as a String inside
        // ResponseParams rather than as a Boolean.
        ResponseParams<String> params = wordListService.insertWord(req);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "检查某个单词是否存在")
    @RequestMapping(value = "checkWordExist/v1",method = RequestMethod.POST)
    public ResponseEntity<?> checkWordExist(@RequestBody WordListReq req) {
        // Existence is reported as a String payload, so callers read the service's message rather
        // than a true or false value.
        ResponseParams<String> params = wordListService.checkWordExist(req);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "更新某个单词")
    @RequestMapping(value = "updateWord/v1",method = RequestMethod.POST)
    public ResponseEntity<?> updateWord(@RequestBody WordListReq req) {
        ResponseParams<String> params = wordListService.updateWord(req);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "关键字搜索某个单词")
    @RequestMapping(value = "searchWord/v1",method = RequestMethod.POST)
    public ResponseEntity<?> searchWord(@RequestBody WordListReq req) {
        // The body is a list of strings, a lighter result than the WordListDto that showOneWordMsg
        // returns for one word.
        ResponseParams<List<String>> params = wordListService.searchWord(req);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "查看单词详情")
    @RequestMapping(value = "showOneWordMsg/v1",method = RequestMethod.POST)
    public ResponseEntity<?> showOneWordMsg(@RequestBody WordListReq req) {
        ResponseParams<WordListDto> params = wordListService.showOneWordMsg(req);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "查看某等级下某类别列表")
    @RequestMapping(value = "listWordsByRelationCode/v1",method = RequestMethod.POST)
    public ResponseEntity<?> listWordsByRelationCode(@RequestBody WordListReq req) {
        // Paging and the relation code both travel in WordListReq, and the page element type is
        // unchecked because ResponsePageResult is raw.
        ResponseParams<ResponsePageResult> params = wordListService.listWordsByRelationCode(req);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "单词本导入单词excel")
    @RequestMapping(value = "importWordListExcel/v1",method = RequestMethod.POST)
    public ResponseEntity<?> importWordListExcel(@RequestPart(value = "file", required = false)MultipartFile file) {
        ResponseParams<String> params = wordListImportService.importWordListExcel(file);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "导入的单词插入数据库")
    @RequestMapping(value = "importWordListToDb/v1",method = RequestMethod.POST)
    public ResponseEntity<?> importWordListToDb(@RequestBody WordListImportReq req) {
        ResponseParams<String> params = wordListImportService.importWordListToDb(req);
        return RestResponseUtils.jointRestResponse(params);
    }

    @ApiOperation(value = "单词在某类别下排序")
    @RequestMapping(value = "updateWordIdx/v1",method = RequestMethod.POST)
    public ResponseEntity<?> updateWordIdx(@RequestBody WordListReq req) {
        // Position within a category is changed here, apart from updateCategoryIdx, which reorders
        // whole categories.
        ResponseParams<String> params = wordListService.updateWordIdx(req);
        return RestResponseUtils.jointRestResponse(params);
    }

}
