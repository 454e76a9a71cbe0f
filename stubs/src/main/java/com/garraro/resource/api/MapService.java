// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.MapAndOrderDto;
import com.garraro.resource.dto.MapDto;
import com.garraro.resource.dto.request.map.GetMapInfoRequest;
import com.garraro.resource.dto.request.map.GetMapListRequest;
import com.garraro.resource.dto.request.map.SaveMapRequest;
import com.garraro.resource.dto.request.map.SetMapIcoRequest;
import com.garraro.resource.dto.request.map.UpdateMapRequest;
import java.util.List;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for en-resource map endpoints, each a POST; getNextMapId alone returns a bare
 * String decoded from the response instead of a ResponseParams wrapper.
 */
@FeignClient(name = "en-resource")
public interface MapService {

    @RequestMapping(value = "/MapService/getMapList", method = RequestMethod.POST)
    ResponseParams<List<MapDto>> getMapList(@RequestBody GetMapListRequest request);

    @RequestMapping(value = "/MapService/getMapInfo", method = RequestMethod.POST)
    ResponseParams<MapDto> getMapInfo(@RequestBody GetMapInfoRequest request);

    @RequestMapping(value = "/MapService/saveMap", method = RequestMethod.POST)
    ResponseParams<Integer> saveMap(@RequestBody SaveMapRequest request);

    @RequestMapping(value = "/MapService/updateMap", method = RequestMethod.POST)
    ResponseParams<Boolean> updateMap(@RequestBody UpdateMapRequest request);

    @RequestMapping(value = "/MapService/deleteMap", method = RequestMethod.POST)
    ResponseParams<Boolean> deleteMap(@RequestBody GetMapInfoRequest request);

    @RequestMapping(value = "/MapService/setMapIco", method = RequestMethod.POST)
    ResponseParams<Boolean> setMapIco(@RequestBody SetMapIcoRequest request);

    @RequestMapping(value = "/MapService/setMapBottomUrl", method = RequestMethod.POST)
    ResponseParams<Boolean> setMapBottomUrl(@RequestBody SetMapIcoRequest request);

    @RequestMapping(value = "/MapService/selectMapAndOrder", method = RequestMethod.POST)
    ResponseParams<List<MapAndOrderDto>> selectMapAndOrder();

    @RequestMapping(value = "/MapService/getNextMapId", method = RequestMethod.POST)
    String getNextMapId(@RequestParam("uid") String uid, @RequestParam("mapCode") String mapCode);
}
