/*
 * Adds DoHttpHeadInterceptor to Spring MVC and fixes the paths it acts on.
 */
package com.garraro.rest.configuration;

import java.util.HashSet;
import java.util.Set;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
public class WebConfig extends WebMvcConfigurerAdapter {
	
	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// No path patterns are given here, so every request reaches the interceptor, which filters
		// by its own set. Calling the @Bean method returns the container's single bean, whose
		// cache field is autowired.
		registry.addInterceptor(doHttpHeadInterceptor());
	}
	
	/**
	 * 配置需要进行token拦截的路径
	 */
	@Bean
	public DoHttpHeadInterceptor doHttpHeadInterceptor() {
		// Exact paths without wildcards, though AntPathMatcher accepts patterns.
		Set<String> interceptUrls = new HashSet<>();
		// Each entry is matched against the full request URI, which includes any context path.
		interceptUrls.add("/en/resource/selectUserMission/v1");
		interceptUrls.add("/en/resource/userMissionInfo/v1");
		interceptUrls.add("/en/resource/userPicMissionInfo/v1");
		interceptUrls.add("/en/resource/analysisTest/v1");
		interceptUrls.add("/en/resource/lastQuestionRecord/v1");
		return new DoHttpHeadInterceptor(interceptUrls);
	}
	
}
