/*
 * Exposes map operations under /en/resource/, all as POST endpoints except one GET. Each handler
 * delegates to MapService or UserMapAndMissionSnapshotService and turns the returned
 * ResponseParams into a ResponseEntity through RestResponseUtils.jointRestResponse. Create, edit,
 * delete and the two image setters are limited by @PreAuthorize to callers holding ROLE_OTS, while
 * the list and detail lookups have no role check. Create, edit and delete write the caller's uid
 * into the request before the service call. The app-facing user map list instead runs the uid
 * initialization step on the servlet request. The controller keeps no state beyond the two
 * injected services.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.MapService;
import com.garraro.resource.api.UserMapAndMissionSnapshotService;
import com.garraro.resource.dto.MapAndOrderDto;
import com.garraro.resource.dto.MapDto;
import com.garraro.resource.dto.appdto.UserMapListDto;
import com.garraro.resource.dto.request.BaseRequest;
import com.garraro.resource.dto.request.map.GetMapInfoRequest;
import com.garraro.resource.dto.request.map.GetMapListRequest;
import com.garraro.resource.dto.request.map.SaveMapRequest;
import com.garraro.resource.dto.request.map.SetMapIcoRequest;
import com.garraro.resource.dto.request.map.UpdateMapRequest;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.utils.ContextUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description /en/resource/
 * @Conclusion 地图相关接口
 */
@RestController
@RequestMapping("/en/resource/")
@Api(description = "地图相关接口")
public class MapRest {

  private static final Logger log = LogManager.getLogger(MapRest.class);

  /**
   * Handles every endpoint of this controller except selectUserMap.
   */
  @Autowired
  private MapService mapService;

  /**
   * Used only by selectUserMap.
   */
  @Autowired
  private UserMapAndMissionSnapshotService userMapAndMissionService;

  /**
   * @Description 地图列表接口--OTS
   */
  @ApiOperation(value = "地图列表接口--OTS", notes = "运营工具获取地图列表接口--Alex", response = MapDto.class)
  @RequestMapping(path = "getMapList/v1", method = RequestMethod.POST)
  public ResponseEntity<?> getMapList(@RequestBody GetMapListRequest request) {
    // No uid is attached here, so the list and the detail lookup below pass the service only what
    // the client posted, with no role check in front of them.
    ResponseParams<List<MapDto>> result = mapService.getMapList(request);
    // jointRestResponse is the single place where a ResponseParams becomes the HTTP response, so
    // every handler in this class shares its status and body handling.
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 地图详情接口--OTS
   */
  @ApiOperation(value = "地图详情接口--OTS", notes = "运营工具获取地图详情接口--Alex", response = MapDto.class)
  @RequestMapping(path = "getMapInfo/v1", method = RequestMethod.POST)
  public ResponseEntity<?> getMapInfo(@RequestBody GetMapInfoRequest request) {
    ResponseParams<MapDto> result = mapService.getMapInfo(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 地图新增接口--OTS
   */
  @ApiOperation(value = "地图新增接口--OTS", notes = "运营工具地图新增接口--Alex", response = Integer.class)
  @RequestMapping(path = "saveMap/v1", method = RequestMethod.POST)
  @PreAuthorize("hasRole('ROLE_OTS')")
  public ResponseEntity<?> saveMap(@RequestBody SaveMapRequest request) {
    // This runs after the body is deserialized, so any uid the client put in the JSON is replaced
    // by ContextUtils.getUid() before MapService sees the request. The result is an Integer.
    request.setUid(ContextUtils.getUid());
    ResponseParams<Integer> result = mapService.saveMap(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 地图编辑接口--OTS
   */
  @ApiOperation(value = "地图编辑接口--OTS", notes = "运营工具地图编辑接口--Alex", response = Boolean.class)
  @RequestMapping(path = "updateMap/v1", method = RequestMethod.POST)
  @PreAuthorize("hasRole('ROLE_OTS')")
  public ResponseEntity<?> updateMap(@RequestBody UpdateMapRequest request) {
    // This is the same overwrite as in saveMap: the editing uid comes from ContextUtils, never
    // from the body.
    request.setUid(ContextUtils.getUid());
    ResponseParams<Boolean> result = mapService.updateMap(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 地图删除接口--OTS
   */
  @ApiOperation(value = "地图删除接口--OTS", notes = "运营工具地图删除接口--Alex", response = Boolean.class)
  @RequestMapping(path = "deleteMap/v1", method = RequestMethod.POST)
  @PreAuthorize("hasRole('ROLE_OTS')")
  public ResponseEntity<?> deleteMap(@RequestBody GetMapInfoRequest request) {
    // Deletion reuses GetMapInfoRequest, the same body shape as the detail lookup, with the uid
    // filled in the same way as create and edit.
    request.setUid(ContextUtils.getUid());
    ResponseParams<Boolean> result = mapService.deleteMap(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 设置地图图标--OTS
   */
  @ApiOperation(value = "设置地图图标--OTS", notes = "运营工具设置地图图标接口--Alex", response = Boolean.class)
  @RequestMapping(path = "setMapIco/v1", method = RequestMethod.POST)
  @PreAuthorize("hasRole('ROLE_OTS')")
  public ResponseEntity<?> setMapIco(@RequestBody SetMapIcoRequest request) {
    // Unlike create, edit and delete, no uid is written here, so the service receives only the
    // posted SetMapIcoRequest fields.
    ResponseParams<Boolean> result = mapService.setMapIco(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 设置地图底部图片--OTS
   */
  @ApiOperation(value = "设置地图底部图片--OTS", notes = "运营工具设置地图底部图片接口--Alex", response = Boolean.class)
  @RequestMapping(path = "setMapBottomUrl/v1", method = RequestMethod.POST)
  @PreAuthorize("hasRole('ROLE_OTS')")
  public ResponseEntity<?> setMapBottomUrl(@RequestBody SetMapIcoRequest request) {
    // Shares SetMapIcoRequest with setMapIco, and only the service method differs, so a change to
    // that request type affects both endpoints.
    ResponseParams<Boolean> result = mapService.setMapBottomUrl(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 我的地图--APP
   */
  @ApiOperation(value = "我的地图--APP", notes = "APP我的地图接口--Alex", response = UserMapListDto.class)
  @RequestMapping(path = "selectUserMap/v1", method = RequestMethod.POST)
  public ResponseEntity<?> selectUserMap(@RequestBody(required = false) BaseRequest request,
                                         HttpServletRequest httpServletRequest)
      throws Exception {
    // The body is optional (required = false), so request can be null when it reaches this uid
    // step and the service call. The uid step is given the servlet request rather than using
    // ContextUtils, and this method has no role check.
    HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
    ResponseParams<List<UserMapListDto>> result = userMapAndMissionService.selectUserMap(request);
    return RestResponseUtils.jointRestResponse(result);
  }

  /**
   * @Description 返回对应等级的地图对应最大序号--APP
   */
  @ApiOperation(value = "返回对应等级的地图对应最大序号--APP", notes = "返回对应等级的地图对应最大序号", response = UserMapListDto.class)
  @RequestMapping(path = "selectMapAndOrder/v1", method = RequestMethod.GET)
  public ResponseEntity<?> selectMapAndOrder() {
    // A GET with no parameters at all: nothing from the caller is passed to selectMapAndOrder.
    ResponseParams<List<MapAndOrderDto>> result = mapService.selectMapAndOrder();
    return RestResponseUtils.jointRestResponse(result);
  }
}
