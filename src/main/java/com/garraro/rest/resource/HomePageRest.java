/*
 * Serves the app's home page and two popups under /en/resource/. Each handler first settles the
 * user id, either from the servlet request through HeadParamInitializationUtil or from the JSON
 * body. It then calls HomePageService and converts the ResponseParams with
 * RestResponseUtils.jointRestResponse. The handlers declare the exceptions from the uid helpers
 * and let them propagate.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.HomePageService;
import com.garraro.resource.constants.LevelEnum;
import com.garraro.resource.dto.appdto.HomePageDto;
import com.garraro.resource.dto.appdto.LevelPopupDto;
import com.garraro.resource.dto.appdto.PicBookPopupDto;
import com.garraro.resource.dto.request.BaseRequest;
import com.garraro.rest.aspect.SyncEvaluationTime;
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
@RequestMapping(value = "/en/resource/")
@Api(description = "用户首页相关接口")
public class HomePageRest {

    private static final Logger log = LogManager.getLogger(HomePageRest.class);

    @Autowired
    private HomePageService homePageService;

    @ApiOperation(value = "体验福利弹窗--APP", notes = "用户体验福利弹窗--devC", response = LevelPopupDto.class)
    @RequestMapping(value = "levelPopup/v1", method = RequestMethod.POST)
    public ResponseEntity<?> levelPopup(HttpServletRequest request) throws Exception {
        String uid = HeadParamInitializationUtil.InitializationForUid(request);
        // A null uid becomes the empty string so the service never receives null. The level asked
        // about is fixed at LevelEnum.LV1's code.
        ResponseParams<LevelPopupDto> result = this.homePageService.levelPopup(null == uid ? "" : uid, LevelEnum.LV1.getCode());
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "用户首页接口--APP", notes = "APP用户首页接口--devC", response = HomePageDto.class)
    @RequestMapping(value = "homePage/v1", method = RequestMethod.POST)
    @SyncEvaluationTime(functionName = "用户首页接口", requestPath = "homePage/v1")
    public ResponseEntity<?> homePage(@RequestBody BaseRequest request, HttpServletRequest httpServletRequest) throws Exception {
        // A uid in the body wins. Only when it is null, empty or whitespace is the body object
        // handed to InitializationUid with the servlet request to fill it; for example, uid " "
        // triggers the lookup while "42" skips it.
        if (StringUtils.isBlank(request.getUid())) {
            HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
        }
        ResponseParams<HomePageDto> result = this.homePageService.userHomePage(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "绘本弹窗--APP", notes = "APP绘本页面的弹窗接口--devC", response = PicBookPopupDto.class)
    @RequestMapping(value = "picBookPopup/v1", method = RequestMethod.POST)
    public ResponseEntity<?> picBookPopup(HttpServletRequest request) throws Exception {
        String uid = HeadParamInitializationUtil.InitializationForUid(request);
        // This uses the same null-to-empty fallback as levelPopup, but passes no level code.
        ResponseParams<PicBookPopupDto> result = this.homePageService.picBookPopup(null == uid ? "" : uid);
        return RestResponseUtils.jointRestResponse(result);
    }
}
