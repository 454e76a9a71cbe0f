/*
 * Serves system resources under /en/system/v1: the boot video, resource-change notifications and
 * ad banners. Each handler delegates to OpSystemService and wraps the result with
 * RestResponseUtils.jointRestResponse. Only the video upload needs ROLE_OTS.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.api.OpSystemService;
import com.garraro.resource.dto.GetAdUrlRequest;
import com.garraro.resource.dto.GetAdUrlResponse;
import com.garraro.resource.dto.SystemResourceNotify;
import com.garraro.resource.dto.appdto.AttachDto;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "系统资源接口")
@RestController
@RequestMapping("/en/system/v1")
public class SystemRest {
	private static final Logger log= LogManager.getLogger(SystemRest.class);

    @Autowired
    private OpSystemService opSystemService;

	/**
	 * 获取开机视频资源接口--APP
	 */
	@ApiOperation(value = "添加开机视频资源接口--APP", notes = "添加开机视频资源接口--zhouqi", response = AttachDto.class)
	@RequestMapping(value = "/getOpVideo")
	public ResponseEntity<?> getVideo(){
		// Takes no input; the service alone decides which video is returned.
		ResponseParams<?> result = opSystemService.getVideo();
		return RestResponseUtils.jointRestResponse(result);
	}

	/**
	 * 添加开机视频资源接口--APP
	 */
	@ApiOperation(value = "获取开机视频资源接口--APP", notes = "获取开机视频资源接口--zhouqi", response = Boolean.class)
	@RequestMapping(value = "/addOpVideo")
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> addOpVideo(String filePath){
		ResponseParams<?> result =opSystemService.addVideo(filePath);
		return RestResponseUtils.jointRestResponse(result);
	}

	/**
	 * 系统资源（地图、关卡）变更用户感知通知接口
	 */
	@ApiOperation(value = "系统资源（地图、关卡）变更用户感知通知接口--APP", notes = "系统资源（地图、关卡）变更用户感知通知接口--APP--zhouqi", response = Boolean.class)
	@RequestMapping(value = "/resNotify")
	public ResponseEntity<?> resGotNotify(@RequestBody SystemResourceNotify systemResourceNotify) {
		// @RequestBody is required by default, so Spring rejects a call with no body before this
		// line runs.
		ResponseParams<?> result = opSystemService.resGotNotify(systemResourceNotify);
		return RestResponseUtils.jointRestResponse(result);

	}

	/**
	 * 广告横幅
	 */
	@ApiOperation(value = "广告横幅--APP", notes = "广告横幅--APP--zhouqi", response = GetAdUrlResponse.class)
	@RequestMapping(value = "/getAdUrl")
	public ResponseEntity<?> getAdUrl(@RequestBody GetAdUrlRequest request) {
		// The banner request arrives as a JSON body and is passed on unchanged; the service builds
		// the GetAdUrlResponse.
		ResponseParams<?> result = opSystemService.getAdUrl(request);
		return RestResponseUtils.jointRestResponse(result);
	}

}
