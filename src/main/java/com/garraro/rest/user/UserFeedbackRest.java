/*
 * User feedback endpoints under /en/user/feedback: open submission of new feedback, plus paged
 * listing, detail and handle-record creation that require ROLE_OTS. Submission fills the uid from
 * the incoming HttpServletRequest through HeadParamInitializationUtil, while the restricted
 * endpoints take identity from ContextUtils. Every method delegates to UserFeedbackService and
 * converts its ResponseParams with RestResponseUtils.
 */
package com.garraro.rest.user;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.UserFeedbackService;
import com.garraro.user.dto.AddUserFeedbackHandleRecordRequest;
import com.garraro.user.dto.AddUserFeedbackRequest;
import com.garraro.user.dto.GetUserFeedbackDetailRequest;
import com.garraro.user.dto.ListUserFeedbackRequest;
import com.garraro.user.dto.UserFeedbackDto;
import com.garraro.user.dto.UserFeedbackHandleRecordDto;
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

/**
 * @description: 用户反馈相关接口
 */
@RestController
@RequestMapping("/en/user/feedback")
@Api(description = "用户反馈相关接口")
public class UserFeedbackRest {
	
	private static final Logger log = LogManager.getLogger(UserFeedbackRest.class);
	
	@Autowired
	UserFeedbackService userFeedbackService;

	@ApiOperation(value = "新增反馈", notes = "APP-新增用户反馈-李明", response = Boolean.class)
	@RequestMapping(path = "/add/v1", method = RequestMethod.POST)
	public ResponseEntity<?> addUserfeedback(@RequestBody AddUserFeedbackRequest feedback, HttpServletRequest request) throws Exception {
		log.info("Add user feedback [{}] ...", feedback);
        // Must run before feedback() so the request object already carries the uid taken from the
        // HTTP request when the service receives it.
        HeadParamInitializationUtil.InitializationUid(request, feedback);
		ResponseParams<Boolean> result = userFeedbackService.feedback(feedback);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	@ApiOperation(value = "用户反馈列表", notes = "运营工具-分页查询用户反馈-李明", response = UserFeedbackDto.class)
	@RequestMapping(path = "/list/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> listUserFeedback(@RequestBody ListUserFeedbackRequest request) {
		log.info("list user feedbacks [{}] ...", request);
		// The literal "CURRENT" is replaced by the ContextUtils uid, so {uid:"CURRENT"} becomes
		// the caller's own uid. Calling equals on the literal tolerates a null uid, and any other
		// value, null included, passes through unchanged.
		if("CURRENT".equals(request.getUid())) request.setUid(ContextUtils.getUid());
		ResponseParams<PageInfo<UserFeedbackDto>> result = userFeedbackService.listUserFeedback(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	@ApiOperation(value = "新增用户反馈处理记录", notes = "运营工具-新增用户反馈处理记录-李明", response = UserFeedbackHandleRecordDto.class)
	@RequestMapping(path = "/handle/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> handle(@RequestBody AddUserFeedbackHandleRecordRequest request){
		log.info("Add user feedback handle record request - [{}] ...", request);
		// Both the handler name and createBy come from ContextUtils, overwriting anything in the
		// body, so the record is attributed to the current context.
		request.setUname(ContextUtils.getName());
		request.setCreateBy(ContextUtils.getUid());
		ResponseParams<UserFeedbackHandleRecordDto> result = userFeedbackService.handle(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	/**
	 * Detail lookup is a POST whose body is passed to the service unchanged.
	 */
	@ApiOperation(value = "用户反馈详情", notes = "运营工具-用户反馈详情-李明", response = UserFeedbackDto.class)
	@RequestMapping(path = "/detail/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> detail(@RequestBody GetUserFeedbackDetailRequest request){
		log.info("Get user feedback detail request - [{}] ...", request);
		ResponseParams<UserFeedbackDto> result = userFeedbackService.detail(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	

}
