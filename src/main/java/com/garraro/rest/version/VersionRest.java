/*
 * Exposes three POST endpoints under /en/version/ that each log the request body as JSON, pass it
 * to the injected VersionService, log the returned ResponseParams, and hand it to
 * RestResponseUtils.jointRestResponse to build the HTTP response. Only getUpdata touches the raw
 * servlet request, to fill a missing uid before the service call. The controller keeps no state of
 * its own beyond the logger and service.
 */
package com.garraro.rest.version;

import com.alibaba.fastjson.JSONObject;
import com.garraro.common.api.VersionService;
import com.garraro.common.dto.AddVersionReq;
import com.garraro.common.dto.GetUpdataReq;
import com.garraro.common.dto.GetVersionListReq;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/en/version/")
@Api(description = "版本服务")
public class VersionRest {
	private static final Logger log = LogManager.getLogger(VersionRest.class);
	/**
	 * Spring injects this service; every endpoint delegates its work to it, so the controller
	 * itself only logs and wraps results.
	 */
	@Autowired
	private VersionService versionService;
	
	@ApiOperation(value = "APP获取版本更新", notes = "APP获取版本更新-kpw", response = AddVersionReq.class)
	@RequestMapping(value = "getUpdata/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getUpdata(@RequestBody GetUpdataReq req, HttpServletRequest request) throws Exception {
		log.info("APP获取版本更新入参---> {}", JSONObject.toJSONString(req));
		// A uid already in the body is kept. Only a null, empty or whitespace-only uid
		// (StringUtils.isBlank) is filled from the servlet request, and this must happen before
		// getUpdata so the service sees the filled value.
		if(StringUtils.isBlank(req.getUid())) {
			HeadParamInitializationUtil.InitializationUid(request, req);
		}
		ResponseParams versionList = versionService.getUpdata(req);
		log.info("APP获取版本更新返回---> {}", JSONObject.toJSONString(versionList));
		return RestResponseUtils.jointRestResponse(versionList);
	}
	/*-----------------------------------------OTS----------------------------------------------*/

	@ApiOperation(value = "OTS版本更新列表/详情", notes = "OTS版本更新列表/详情-kpw", response = AddVersionReq.class)
	@RequestMapping(value = "getVersionList/v1", method = RequestMethod.POST)
	public ResponseEntity<?> getVersionList(@RequestBody GetVersionListReq req) {
		log.info("OTS版本更新列表入参---> {}", JSONObject.toJSONString(req));
		ResponseParams versionList = versionService.getVersionList(req);
		log.info("OTS版本更新列表/详情返回---> {}", JSONObject.toJSONString(versionList));
		return RestResponseUtils.jointRestResponse(versionList);
	}

	@ApiOperation(value = "OTS版本新增和修改", notes = "OTS版本新增和修改-kpw", response = Integer.class)
	@RequestMapping(value = "addOrUpdateVersion/v1", method = RequestMethod.POST)
	public ResponseEntity<?> addOrUpdateVersion(@RequestBody AddVersionReq req) {
		log.info("OTS版本新增和修改入参---> {}", JSONObject.toJSONString(req));
		// The controller passes the body as received; choosing between adding and updating is left
		// to the service.
		ResponseParams responseParams = versionService.addOrUpdateVersion(req);
		log.info("OTS版本新增和修改返回---> {}", JSONObject.toJSONString(responseParams));
		return RestResponseUtils.jointRestResponse(responseParams);
	}
}
