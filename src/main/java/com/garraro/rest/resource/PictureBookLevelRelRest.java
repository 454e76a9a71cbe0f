/*
 * Operations-tool endpoints under /en/resource/ that manage picture books and their levels. They
 * list level relations and books, save and delete relations, add a book to a level or remove it,
 * and reorder books. Every handler makes one PictureBookLevelRelService call and hands the typed
 * ResponseParams to RestResponseUtils.jointRestResponse, returning ResponseEntity<?>. The five
 * write handlers carry PreAuthorize hasRole('ROLE_OTS'), and the two list handlers have no role
 * check at this layer. The controller holds no state besides the injected service.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.PictureBookLevelRelService;
import com.garraro.resource.dto.PictureBookLevelRelDto;
import com.garraro.resource.dto.PictureBookListDto;
import com.garraro.resource.dto.request.picturebooklevel.AddPictureBookToLevelRequest;
import com.garraro.resource.dto.request.picturebooklevel.SavePictureBookLevelRelRequest;
import com.garraro.resource.dto.request.picturebooklevel.SortPictureBookRequest;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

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

/**
 * ResExamRest maps the same /en/resource/ prefix. A path added here must not repeat one of its
 * method paths with the same HTTP method, or Spring reports an ambiguous mapping at startup.
 */
@RestController
@RequestMapping("/en/resource/")
@Api(description = "OTS绘本管理相关接口")
public class PictureBookLevelRelRest {

    private static final Logger log = LogManager.getLogger(PictureBookLevelRelRest.class);

    @Autowired
    private PictureBookLevelRelService pictureBookLevelRelService;

    /**
     * POST with no body and no parameters, so the service receives no input taken from the
     * request.
     */
    @ApiOperation(value = "绘本管理列表接口--OTS",
            notes = "运营工具获取绘本管理列表接口--sam",
            response = PictureBookLevelRelDto.class)
    @RequestMapping(path = "getPictureBookLevelRelList/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getPictureBookLevelRelList() {

        ResponseParams<List<PictureBookLevelRelDto>> result = pictureBookLevelRelService.getPictureBookLevelRelList();

        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Reuses SavePictureBookLevelRelRequest as its input, the same body type that the save and
     * delete endpoints take.
     */
    @ApiOperation(value = "等级绘本列表接口--OTS",
            notes = "运营工具获取等级绘本列表接口--sam",
            response = PictureBookListDto.class)
    @RequestMapping(path = "getPictureBookList/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getPictureBookList(@RequestBody SavePictureBookLevelRelRequest request) {

        ResponseParams<List<PictureBookListDto>> result = pictureBookLevelRelService.getPictureBookList(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "绘本管理新增接口--OTS",
            notes = "运营工具绘本管理新增接口--sam",
            response = Integer.class)
    @RequestMapping(path = "savePictureBookLevelRel/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> savePictureBookLevelRel(@RequestBody SavePictureBookLevelRelRequest request) {

        ResponseParams<Integer> result = pictureBookLevelRelService.savePictureBookLevelRel(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Deletion takes a full SavePictureBookLevelRelRequest body rather than an id, so the service
     * decides which fields identify what is removed.
     */
    @ApiOperation(value = "绘本管理删除接口--OTS",
            notes = "运营工具绘本管理删除接口--sam",
            response = Boolean.class)
    @RequestMapping(path = "deletePictureBookLevelRel/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deletePictureBookLevelRel(@RequestBody SavePictureBookLevelRelRequest request) {

        ResponseParams<Boolean> result = pictureBookLevelRelService.deletePictureBookLevelRel(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "添加绘本至等级--OTS",
            notes = "运营工具添加绘本至等级接口--sam",
            response = Boolean.class)
    @RequestMapping(path = "addPictureBookToLevel/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> addPictureBookToLevel(@RequestBody AddPictureBookToLevelRequest request) {

        ResponseParams<Boolean> result = pictureBookLevelRelService.addPictureBookToLevel(request);

        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * The only GET in this controller. Spring converts the id query parameter to Integer, so both
     * of these are rejected before the service is called: a non-numeric value fails binding, and a
     * missing value fails because the parameter is required.
     */
    @ApiOperation(value = "从等级中删除绘本--OTS",
            notes = "运营工具从等级中删除绘本接口--sam",
            response = Boolean.class)
    @RequestMapping(path = "deletePictureBookFromLevel/v1",
            method = RequestMethod.GET)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> deletePictureBookFromLevel(@ApiParam("id") @RequestParam("id") Integer id) {
        ResponseParams<Boolean> result = pictureBookLevelRelService.deletePictureBookFromLevel(id);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * The ordering rules for the submitted books are applied by the service. This handler passes
     * the request on unchanged.
     */
    @ApiOperation(value = "绘本排序--OTS",
            notes = "运营工具绘本排序接口--sam",
            response = Boolean.class)
    @RequestMapping(path = "sortPictureBook/v1",
            method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> sortPictureBook(@RequestBody SortPictureBookRequest request) {
        ResponseParams<Boolean> result = pictureBookLevelRelService.sortPictureBook(request);
        return RestResponseUtils.jointRestResponse(result);
    }

}
