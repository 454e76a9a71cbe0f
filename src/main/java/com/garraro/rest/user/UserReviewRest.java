/*
 * Exposes POST endpoints under /en/user/review that hand review requests to UserReviewService and
 * pass each ResponseParams result through RestResponseUtils.jointRestResponse, so every reply is
 * HTTP 200 with success or failure carried in the body. Before delegating, some handlers fill in
 * who is acting: add runs HeadParamInitializationUtil on the servlet request, update stamps
 * updateBy from ContextUtils, and list swaps a "CURRENT" placeholder for the logged-in uid. Update
 * and list require ROLE_OTS through PreAuthorize; add and app list carry no such annotation.
 */
package com.garraro.rest.user;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.UserReviewService;
import com.garraro.user.dto.AddUserReviewRequest;
import com.garraro.user.dto.ApplistUserReviewDto;
import com.garraro.user.dto.ApplistUserReviewRequest;
import com.garraro.user.dto.ListUserReviewRequest;
import com.garraro.user.dto.UpdateUserReviewRequest;
import com.garraro.user.dto.UserReviewDto;
import com.garraro.user.utils.ContextUtils;
import com.github.pagehelper.PageInfo;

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
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/en/user/review")
@Api(description = "用户评论")
public class UserReviewRest {

    private static final Logger log = LogManager.getLogger(UserReviewRest.class);

    /**
     * Injected by Spring; every handler delegates its work to this service and does no review
     * logic itself.
     */
    @Autowired
    UserReviewService userReviewService;

    @ApiOperation(value = "添加用户评论", notes = "APP-添加用户评论-李明")
    @RequestMapping(path = "/add/v1", method = RequestMethod.POST)
    public ResponseEntity<?> addUserReview(@RequestBody AddUserReviewRequest request, HttpServletRequest httpServletRequest)
            throws Exception {
        log.info("add user review [{}] ...", request);
        // Runs before the service call so that whatever it sets on the request from the servlet
        // request is in place when addUserReview reads it.
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);
        ResponseParams<Boolean> result = userReviewService.addUserReview(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "编辑用户评论", notes = "运营工具-添加用户评论-李明", response = UserReviewDto.class)
    @RequestMapping(path = "/update/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> updateUserReview(@RequestBody UpdateUserReviewRequest request) {
        log.info("update user review [{}] ...", request);
        // Always overwrites any updateBy sent in the body with the uid from the current security
        // context.
        request.setUpdateBy(ContextUtils.getUid());
        ResponseParams<UserReviewDto> result = userReviewService.updateUserReview(request);
        return RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "用户评论列表", notes = "运营工具-分页查询用户评论-李明", response = UserReviewDto.class)
    @RequestMapping(path = "/list/v1", method = RequestMethod.POST)
    @PreAuthorize("hasRole('ROLE_OTS')")
    public ResponseEntity<?> listUserReview(@RequestBody ListUserReviewRequest request) {
        log.info("list user reviewes [{}] ...", request);
        // "CURRENT" is a placeholder: a userId of "CURRENT" becomes the caller's uid, and any
        // other value, null included, passes through unchanged because equals is called on the
        // literal.
        if ("CURRENT".equals(request.getUserId())) {
            request.setUserId(ContextUtils.getUid());
        }
        // Same placeholder rule for createBy, applied on its own, so one filter can be "CURRENT"
        // while the other stays literal.
        if ("CURRENT".equals(request.getCreateBy())) {
            request.setCreateBy(ContextUtils.getUid());
        }
        ResponseParams<PageInfo<UserReviewDto>> result = userReviewService.listUserReview(request);
        return RestResponseUtils.jointRestResponse(result);
    }
    @ApiOperation(value = "APP用户评论列表", notes = "APP用户评论列表-wqh", response = ApplistUserReviewDto.class)
    @RequestMapping(value = "/app/list/v1", method = RequestMethod.POST)
    public ResponseEntity<?> applistUserReview(@RequestBody ApplistUserReviewRequest request) {
        log.info("app/list user reviewes [{}] ...", request);
        // Unlike list, no uid substitution happens here; the request body goes to the service
        // exactly as received.
        ResponseParams<PageInfo<UserReviewDto>> result = userReviewService.applistUserReview(request);
        return RestResponseUtils.jointRestResponse(result);
    }
}
