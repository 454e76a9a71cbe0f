/*
 * Before any method carrying the SyncEvaluationTime annotation runs, adjusts the caller's Lexile
 * evaluation count from their latest Lexile level history. It takes the uid from the current HTTP
 * request, then asks the history and account services for the history record and the stored count.
 * If the history's end time plus the configured number of days is still ahead, a count of 1 is
 * reset to 0. Once that moment has passed, the count is set to 1. Without a history record or end
 * time, nothing is changed.
 */
package com.garraro.rest.aspect;

import com.garraro.frame.common.dto.HeadParamDto;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.LexileLevelHistoryService;
import com.garraro.resource.domain.LexileLevelHistory;
import com.garraro.user.api.UserInfoService;
import com.garraro.user.api.auth.AccountService;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class SyncEvaluationTimeAspect {

	private static final Logger log = LoggerFactory.getLogger(SyncEvaluationTimeAspect.class);
	
	/**
	 * Days added to the history end time to form the window; defaults to 1 when the property is
	 * absent.
	 */
	@Value("${lexile.promotion.enableDays:1}")
	private Integer enableDays;
	
	@Autowired
	private LexileLevelHistoryService lexileLevelHistoryService;
	
	@Autowired
	AccountService accountService;
	@Autowired
	UserInfoService userInfoService;

	/** 此处的切点是注解的方式；凡是标注了 SyncEvaluationTime 注解的方法都会执行这个 aspect **/  
	@Pointcut("@annotation(com.garraro.rest.aspect.SyncEvaluationTime)")
	private void check() {

	}

	@Before("check()")
	public void doBefore(JoinPoint joinPoint) throws IOException {
		 
		MethodSignature signature = (MethodSignature) joinPoint.getSignature();
		Method method = signature.getMethod(); //获取被注解的方法
		SyncEvaluationTime stm = method.getAnnotation(SyncEvaluationTime.class); //获取方法上的注解对象 
		String functionName = stm.functionName();
		log.info("账号同步蓝思评测次数开始------------functionName："+functionName);
		// Assumes a servlet request is bound to the current thread; the cast and getRequest rely
		// on it.
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		HttpServletRequest request = attributes.getRequest();
		HeadParamDto headParam = HeadParamInitializationUtil.Initialization(request);
		String uid = headParam.getUid();
		ResponseParams<LexileLevelHistory> historyInfo = new ResponseParams<LexileLevelHistory>();
		// With a blank uid neither service is called, so the count stays 0.
		Integer evaluationTime=0;
		if(StringUtils.isNotBlank(uid)) {
			historyInfo = lexileLevelHistoryService.getHistoryInfo(uid);
			//获取当前账号的评测次数 默认为0
			Integer num = accountService.getEvaluationTime(uid);
			evaluationTime = num==null?0:num;
		}
		
		LexileLevelHistory data = historyInfo.getData();
		// Without a history record there is no end time to compare against, so the stored count is
		// left as it is.
		if(data == null ) {
			return ;
		}
		if(data != null && data.getEndTime() == null) {
			log.error("蓝思评测历史记录不存在 或评测时间不存在！");
			return ;
		}
		
		Date time=data.getEndTime();
		DateTime endTime =new DateTime(time);
		
		// Example: an end time of Monday 10:00 with enableDays 1 gives Tuesday 10:00. If now
		// equals that instant exactly, both isAfterNow and isBeforeNow are false and no update
		// runs.
		DateTime dateTime = endTime.plusDays(enableDays);
		//判断当前日期是否仍在评测时间+允许配置天数之内 
		 if(dateTime.isAfterNow()) {
			 //如果在配置天数之内              ----评测次数为1时矫正为0
			 if(evaluationTime == 0) {
				 log.info("评测时间限制未到期，且评测次数为0 --- 无需更新蓝思评测次数 uid : " + uid);
			 }
			 // Only a count of exactly 1 is corrected; counts above 1 are left unchanged inside
			 // the window.
			 if(evaluationTime == 1) {
				 ResponseParams<Boolean> result = accountService.updateEvaluationTime(uid, 0);
				 if(result.getData()) {
					 log.info("评测时间限制未到期，且评测次数为1 ---矫正蓝思评测次数为0--成功  uid : " + uid);
				 }
				 if(!result.getData()) {
					 log.error("评测时间限制未到期，且评测次数为1 ---矫正更新蓝思评测次数为0--失败  uid : " + uid);
				 }
			 }
		 }
		 //如果超过配置天数            ---更新为1 
		if(dateTime.isBeforeNow()) {
			// Runs whatever the current count is, including when it is already 1.
			ResponseParams<Boolean> result = accountService.updateEvaluationTime(uid, 1);
			if(result.getData()) {
				log.info("评测时间限制到期---更新蓝思评测次数为1--成功  uid : " + uid);
			}
			if(!result.getData()) {
				log.error("评测时间限制到期---更新蓝思评测次数为1--失败  uid : " + uid);
			}
		}
		 
		log.info("账号同步蓝思评测次数完成------------functionName："+functionName);
	}
}
