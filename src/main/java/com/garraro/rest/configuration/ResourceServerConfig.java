/*
 * Sets up the OAuth2 resource server. One RedisTokenStore backs both the token services and a
 * CustomOAuth2AuthenticationManager, which also gets the distributed cache and the renew hour.
 * Authentication failures skip the default entry point and go to the MVC handlerExceptionResolver,
 * so they are answered in the same format as handler errors. configure(HttpSecurity) then lets
 * PUBLIC_PATHS through and requires authentication for every other request.
 */
package com.garraro.rest.configuration;

import com.garraro.frame.cache.DistributedCache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configurers.ResourceServerSecurityConfigurer;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.redis.RedisTokenStore;
import org.springframework.web.servlet.HandlerExceptionResolver;

/**
 * Every path but the sign-in ones, the WeChat pay callback and the update check needs a token of
 * the Redis token store, checked by CustomOAuth2AuthenticationManager. A failed check is answered
 * by GlobalExceptionHandler. Method security runs outside RestLogAspect, so that a missing role
 * reaches GlobalExceptionHandler too.
 */
@Configuration
@EnableResourceServer
@EnableGlobalMethodSecurity(prePostEnabled = true, order = Ordered.HIGHEST_PRECEDENCE)
public class ResourceServerConfig extends ResourceServerConfigurerAdapter {

	private static final String[] PUBLIC_PATHS = {"/en/user/login/v1", "/en/account/v1/applogin",
			"/en/account/v1/visitorsLogin", "/en/account/v1/register", "/en/account/v1/verificationCode",
			"/en/account/v1/checkCodeConfirm", "/en/account/v1/resetPassword", "/en/account/otherPlatformLogin/v1",
			"/en/account/platformBindMobile/v1", "/en/account/v1/newPlatformBindMobile", "/en/pay_out/**",
			"/en/version/getUpdata/v1"};

	@Autowired
	private RedisConnectionFactory redisConnectionFactory;

	@Autowired
	private DistributedCache distributedCache;

	/**
	 * The qualifier selects the resolver bean of that name, which the entry point in configure
	 * calls with a null handler.
	 */
	@Autowired
	@Qualifier("handlerExceptionResolver")
	private HandlerExceptionResolver handlerExceptionResolver;

	/**
	 * This value is handed unchanged to the authentication manager as its renew hour.
	 */
	@Value("${oauth2.renewHour}")
	private Integer renewHour;

	@Value("${oauth2.resourceId}")
	private String resourceId;

	@Bean
	public TokenStore tokenStore() {
		return new RedisTokenStore(redisConnectionFactory);
	}

	/**
	 * The entry point resolves the failure's cause when that cause is an Exception, and otherwise
	 * a new InvalidTokenException carrying the failure's message. This is why a missing or unknown
	 * token is answered through the exception handlers with HTTP 200 and SESSION_INVALID, as
	 * ResourceServerConfigTest's neighbour test shows.
	 */
	@Override
	public void configure(ResourceServerSecurityConfigurer resources) {
		// The token services and the manager get this same store instance, so a token written at
		// login is found by both.
		TokenStore tokenStore = tokenStore();
		CustomServerTokenServices tokenServices = new CustomServerTokenServices(tokenStore);
		CustomOAuth2AuthenticationManager authenticationManager = new CustomOAuth2AuthenticationManager();
		authenticationManager.setTokenStore(tokenStore);
		authenticationManager.setDistributedCache(distributedCache);
		authenticationManager.setRenewHour(renewHour);
		// The configurer hands the resource id and the token services on to the manager.
		resources.resourceId(resourceId).tokenServices(tokenServices).authenticationManager(authenticationManager)
				.authenticationEntryPoint((request, response, e) -> handlerExceptionResolver.resolveException(request,
						response, null, e.getCause() instanceof Exception ? (Exception) e.getCause()
								: new InvalidTokenException(e.getMessage())));
	}

	@Override
	public void configure(HttpSecurity http) throws Exception {
		// Rules are matched in order, so permitAll on PUBLIC_PATHS has to come before
		// anyRequest().authenticated().
		http.authorizeRequests().antMatchers(PUBLIC_PATHS).permitAll().anyRequest().authenticated();
	}
}
