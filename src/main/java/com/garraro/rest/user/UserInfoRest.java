/*
 * Serves the app's user endpoints under /en/user/info and a few operations-tool user lookups. Each
 * method logs the request, forwards it to a remote service interface and wraps the returned
 * ResponseParams into an HTTP response through RestResponseUtils. For the profile, update and
 * learn-report calls the user id comes from the request headers through headerUid rather than from
 * the body, and a blank id ends the call with SESSION_INVALID before any service is reached. The
 * dictionary endpoints read the id with the header utility directly. The ROLE_OTS detail endpoint
 * merges one user-service result with two order-service calls.
 */
package com.garraro.rest.user;

import com.alibaba.fastjson.JSONObject;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.order.api.OrderService;
import com.garraro.order.dto.order.UserOrderSummaryDto;
import com.garraro.resource.api.LevelService;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.UserInfoService;
import com.garraro.user.api.auth.AccountService;
import com.garraro.user.api.learn.DictionaryService;
import com.garraro.user.dto.AccountDto;
import com.garraro.user.dto.LearnReportDetailDto;
import com.garraro.user.dto.LearnReportDto;
import com.garraro.user.dto.UserCourseDto;
import com.garraro.user.dto.UserInfoDto;
import com.garraro.user.dto.WordFollowRecordListDto;
import com.garraro.user.dto.WordQueryRecordListDto;
import com.garraro.user.dto.dictionary.DictionaryAndUserLearnDto;
import com.garraro.user.dto.dictionary.DictionaryDto;
import com.garraro.user.dto.request.dictionary.QueryWordInCourseRequest;
import com.garraro.user.dto.request.dictionary.QueryWordRequest;
import com.garraro.user.dto.request.userinfo.AreaRequest;
import com.garraro.user.dto.request.userinfo.FindUserByIdRequest;
import com.garraro.user.dto.request.userinfo.GetLearnReportRequest;
import com.garraro.user.dto.request.userinfo.GetReportDetailRequest;
import com.garraro.user.dto.request.userinfo.ListUserInfoRequest;
import com.garraro.user.dto.request.userinfo.ReportWordRequest;
import com.garraro.user.dto.request.userinfo.UpdateUserInfoRequest;
import com.garraro.user.dto.user.UserDetailDto;
import com.garraro.user.dto.user.UserListDto;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@RestController
@RequestMapping(value = "/en/user/info")
@Api(description = "用户信息管理")
public class UserInfoRest {
    private static final Logger log = LogManager.getLogger(UserInfoRest.class);

    /**
     * Serves every endpoint here except the two dictionary lookups and accountSummary; only detail
     * changes its result before returning it.
     */
    @Autowired
    UserInfoService userInfoService;

    /**
     * Used only by queryWord and queryWordInCourse.
     */
    @Autowired
    DictionaryService dictionaryService;


    /**
     * Called only from detail and accountSummary, for a user's recharge and spending totals and
     * the latest purchased goods name.
     */
    @Autowired
    OrderService orderService;
    @Autowired
    AccountService enAccountService;

    @Autowired
    private LevelService levelService;

    /**
     * Reads the uid header of the request bound to the current thread, so it only works while a
     * Spring MVC request is being handled. Every exception is logged and turned into null,
     * including the IllegalStateException thrown when no request is bound. Callers then treat that
     * null like a blank uid.
     */
    private static String headerUid() {
        try {
            HttpServletRequest httpServletRequest =
                    ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
            return HeadParamInitializationUtil.InitializationForUid(httpServletRequest);
        } catch (Exception e) {
            log.warn("获取请求头用户信息失败", e);
            return null;
        }
    }


    @ApiOperation(value = "获取用户信息-app", notes = "app-获取用户信息-alice", response = UserInfoDto.class)
    @RequestMapping(value = "/getUserInfo/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getUserInfo(@RequestBody FindUserByIdRequest request) {
        // The body is serialized for the log before its uid is overwritten, so the log shows
        // whatever uid the client put in the body.
        log.info("获取用户信息," + JSONObject.toJSONString(request));
        String uid=headerUid();
        // isBlank covers a null from headerUid as well as empty or whitespace-only values; the
        // reply carries the SESSION_INVALID code and no data.
        if (StringUtils.isBlank(uid)) {
            return RestResponseUtils.jointRestResponse(new ResponseParams(CommonRetCode.SESSION_INVALID));
        }
        // Overwrites any uid sent in the body with the header value, so the service sees the
        // header identity.
        request.setUid(uid);
        ResponseParams<UserInfoDto> result = userInfoService.getUserInfoById(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取用户账户信息-app", notes = "app-获取用户账户信息-bob", response = AccountDto.class)
    @RequestMapping(value = "/getUserAccountInfo/v1",
            method = RequestMethod.GET)
    public ResponseEntity<?> getUserAccountInfo(HttpServletRequest request) throws IOException {
        // The header is read straight from the injected servlet request with no blank check, so
        // whatever the utility returns for a missing header is passed on unchanged, and an
        // IOException from the utility leaves the method.
        String uid = HeadParamInitializationUtil.InitializationForUid(request);
        log.info("获取用户账户信息,{}", uid);
        ResponseParams<?> result = userInfoService.getUserAccountInfo(uid);
        log.info("获取用户账户信息,result:{}", uid);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "编辑用户信息-app", notes = "app_编辑用户信息-alice", response = Boolean.class)
    @RequestMapping(value = "/updateUserInfo/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> updateUserInfo(@RequestBody UpdateUserInfoRequest request) {
        log.info("编辑用户信息," + JSONObject.toJSONString(request));
        String uid=headerUid();
        if (StringUtils.isBlank(uid)) {
            return RestResponseUtils.jointRestResponse(new ResponseParams(CommonRetCode.SESSION_INVALID));
        }
        // Same header-over-body rule as getUserInfo; the service's Boolean result is wrapped as
        // returned.
        request.setUid(uid);
        ResponseParams<Boolean> result = userInfoService.updateUser(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取用户学习报告信息-app", notes = "app_获取用户学习报告信息-alice", response = LearnReportDto.class)
    @RequestMapping(value = "/getLearnReport/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getLearnReport(@RequestBody GetLearnReportRequest request) {
        log.info("获取用户学习报告信息," + JSONObject.toJSONString(request));
        String uid=headerUid();
        if (StringUtils.isBlank(uid)) {
            return RestResponseUtils.jointRestResponse(new ResponseParams(CommonRetCode.SESSION_INVALID));
        }
        // The report is built for the header user, whatever uid the body carried.
        request.setUid(uid);
        ResponseParams<LearnReportDto> result = userInfoService.getLearnReport(request);
        return RestResponseUtils.jointRestResponse(result);
    }


    /**
     * Needs no user: the area request goes to the service exactly as received, with no header
     * lookup.
     */
    @ApiOperation(value = "获取地区列表信息-app", notes = "app_获取地区列表信息-alice", response = Map.class)
    @RequestMapping(value = "/getAreaInfo/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getAreaInfo(@RequestBody AreaRequest request) {
        log.info("获取获取地区列表信息," + JSONObject.toJSONString(request));
        ResponseParams<List<Map<String, Object>>> result = userInfoService.getAreaInfo(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * No uid is taken from headers for this and the three report-detail endpoints below; the body
     * is forwarded as sent.
     */
    @ApiOperation(value = "获取学习报告详情和体验级学习详情-app", notes = "app_获取学习报告详情和体验级学习详情-alice", response = LearnReportDetailDto.class)
    @RequestMapping(value = "/getLearnReportMainDetail/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getLearnReportMainDetail(@RequestBody GetReportDetailRequest request) {
        log.info("获取学习报告详情和体验级学习详情," + JSONObject.toJSONString(request));
        ResponseParams<LearnReportDetailDto> result = userInfoService.getLearnReportMainDetail(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Shares the request type with getLearnReportMainDetail but returns a list of per-course
     * entries instead of one detail object.
     */
    @ApiOperation(value = "获取学习报告LV级学习详情-app", notes = "app_获取学习报告LV级学习详情-alice", response = UserCourseDto.class)
    @RequestMapping(value = "/getLearnReportLVDetail/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getLearnReportLVDetail(@RequestBody GetReportDetailRequest request) {
        log.info("获取学习报告LV级学习详情," + JSONObject.toJSONString(request));
        ResponseParams<List<UserCourseDto>> result = userInfoService.getLearnReportLVDetail(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "获取学习报告级别内跟读详情-app", notes = "app_获取学习报告级别内跟读详情-alice", response = WordFollowRecordListDto.class)
    @RequestMapping(value = "/getLearnReportFollowDetail/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getLearnReportFollowDetail(@RequestBody ReportWordRequest request) {
        log.info("获取学习报告级别内跟读详情," + JSONObject.toJSONString(request));
        ResponseParams<WordFollowRecordListDto> result = userInfoService.getLearnReportFollowDetail(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Takes the same ReportWordRequest as the follow-detail endpoint; only the service method and
     * the result type differ.
     */
    @ApiOperation(value = "获取学习报告级别内查询详情-app", notes = "app_获取学习报告级别内查询详情-alice", response = WordQueryRecordListDto.class)
    @RequestMapping(value = "/getLearnReportQueryDetail/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> getLearnReportQueryDetail(@RequestBody ReportWordRequest request) {
        log.info("获取学习报告级别内查询详情," + JSONObject.toJSONString(request));
        ResponseParams<WordQueryRecordListDto> result = userInfoService.getLearnReportQueryDetail(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "查单词-APP", notes = "APP-查单词-bob", response = DictionaryDto.class)
    @RequestMapping(value = "/queryWord/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> queryWord(@RequestBody QueryWordRequest request, HttpServletRequest httpServletRequest) throws Exception {
        log.info("queryWord req:{}", JSONObject.toJSONString(request));
        // The header utility receives the body as well as the servlet request and runs before the
        // lookup, so any field it sets is in place when queryWord reads the request.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest,request);
        ResponseParams<DictionaryDto> result = dictionaryService.queryWord(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "课堂模式查单词及跟读专用接口-APP", notes = "APP-课堂模式查单词及跟读专用接口-bob", response = DictionaryDto.class)
    @RequestMapping(value = "/queryWordInCourse/v1",
            method = RequestMethod.POST)
    public ResponseEntity<?> queryWordInCourse(@RequestBody QueryWordInCourseRequest request, HttpServletRequest httpServletRequest) throws IOException {
        log.info("queryWordInCourse req:{}", JSONObject.toJSONString(request));
        // The uid is set even when null or blank; this endpoint does no session check of its own.
        String uid = HeadParamInitializationUtil.InitializationForUid(httpServletRequest);
        request.setUid(uid);
        ResponseParams<DictionaryAndUserLearnDto> result = dictionaryService.queryWordAndUserVoiceInCourse(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Operations-tool listing, reachable only with ROLE_OTS; the request is logged through its
     * toString rather than as JSON, and the result is a PageInfo page.
     */
    @ApiOperation(value = "用户列表-运营工具", notes = "查询APP用户列表-carol", response = UserListDto.class)
    @RequestMapping(value = "/list/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> list(@RequestBody ListUserInfoRequest request) {
        log.info("查询APP用户列表请求-[{}]", request);
        ResponseParams<PageInfo<UserListDto>> result = userInfoService.listUserInfo(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Builds a user profile for the operations tool, then adds order figures. The totals and the
     * latest goods name are filled in only when the profile call succeeded, and each only if its
     * own order call succeeded.
     */
    @ApiOperation(value = "用户详情-运营工具", notes = "查询APP用户详情-carol", response = UserDetailDto.class)
    @RequestMapping(value = "/detail/v1", method = RequestMethod.GET)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> detail(@RequestParam(value = "uid", required = true) String uid) {
        log.info("查询APP用户详情请求");
        // Spring already rejects a missing uid parameter, so this check catches empty or
        // whitespace values; they get SESSION_INVALID, the same code used for a missing header
        // elsewhere.
        if (StringUtils.isBlank(uid)) {
            return RestResponseUtils.jointRestResponse(new ResponseParams(CommonRetCode.SESSION_INVALID));
        }
        ResponseParams<UserDetailDto> result = userInfoService.detail(uid);
        //填充用户充值和消费额
        if (CommonRetCode.SUCCESS.equalTo(result.getCode())) {
            // The profile object is changed in place, so the setters below alter the data inside
            // result, which is what gets returned.
            UserDetailDto detail = result.getData();
            ResponseParams<UserOrderSummaryDto> userOrderSummary = orderService.getUserOrderSummary(uid);
            // Example: profile SUCCESS, summary call failing and goods-name call SUCCESS gives a
            // response with the goods name but neither total. A failed enrichment never changes
            // the overall code.
            if (CommonRetCode.SUCCESS.equalTo(userOrderSummary.getCode())) {
                UserOrderSummaryDto orderSummary = userOrderSummary.getData();
                detail.setSumCost(orderSummary.getSumCost());
                detail.setSumRecharge(orderSummary.getSumRecharge());
            }

            //填充最近购买商品名称
            ResponseParams<String> latestOrderGoodsName = orderService.getUserLatestOrderGoodsName(uid);
            if (CommonRetCode.SUCCESS.equalTo(latestOrderGoodsName.getCode())) {
                detail.setLatestOrderGoodsName(latestOrderGoodsName.getData());
            }

        }

        // Returned with the user-service code, whether or not the order calls succeeded.
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "账户概要-运营工具", notes = "查询APP用户账户概要（累计充值、消费）-carol", response = UserOrderSummaryDto.class)
    @RequestMapping(value = "/account-summary/v1", method = RequestMethod.GET)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> accountSummary(@RequestParam(value = "uid", required = true) String uid) {
        // Goes straight to the order service without a blank check on uid; the summary is returned
        // with the order service's own code.
        ResponseParams<UserOrderSummaryDto> userOrderSummary = orderService.getUserOrderSummary(uid);
        return RestResponseUtils.jointRestResponse(userOrderSummary);
    }


}
