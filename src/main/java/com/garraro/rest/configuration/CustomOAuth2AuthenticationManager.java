/*
 * Validates a bearer access token on a resource server and returns its stored authentication. The
 * authentication is loaded through a CustomServerTokenServices built on the shared token store.
 * The token's expiry is pushed back when it falls within renewHour hours of now, and then the
 * resource id and the client's allowed scopes are checked. The request details are copied onto the
 * result, and a per-device login limit is applied last. The token store, distributed cache and
 * renewHour come in through setters and must be set before authenticate runs. Both renewal and the
 * device limit write back to the store: renewal re-stores the token with its later expiry, and the
 * limit removes the token before throwing.
 */
package com.garraro.rest.configuration;

import com.garraro.frame.cache.DistributedCache;
import com.garraro.frame.cache.UserDeviceUtils;
import com.garraro.frame.common.errorcode.OfflineEnum;
import com.garraro.frame.common.util.HeadParamTl;
import com.garraro.resource.config.HeadParamUtil;
import com.garraro.rest.exception.LimitDeviceException;
import com.garraro.user.auth.dto.MyUserDetails;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.oauth2.client.resource.OAuth2AccessDeniedException;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.security.oauth2.provider.ClientDetails;
import org.springframework.security.oauth2.provider.ClientDetailsService;
import org.springframework.security.oauth2.provider.ClientRegistrationException;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationManager;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.util.CollectionUtils;

/**
 * @description ：  设备限制token校验
 */
public class CustomOAuth2AuthenticationManager extends OAuth2AuthenticationManager{

	private static final Logger log = LoggerFactory.getLogger(CustomOAuth2AuthenticationManager.class);

	/**
	 * Used only to read the access token object; the authentication itself is loaded from
	 * tokenStore.
	 */
	private ResourceServerTokenServices tokenServices;
	private ClientDetailsService clientDetailsService;
	private DistributedCache distributedCache;
	private TokenStore tokenStore;
	/**
	 * Serves twice: as the window before expiry that triggers renewal, and as the number of hours
	 * added. It is unboxed in checkIfwillExpired, so it must be non-null.
	 */
	private Integer renewHour;

	/**
	 * When null, the resource id check is skipped.
	 */
	private String resourceId;
	
	@SuppressWarnings("deprecation")
	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		
		// A missing Authentication is reported as an invalid token, not as an access denial.
		if (authentication == null) {
			log.error("Authentication fail:token not found");
			throw new InvalidTokenException("Invalid token (token not found)");
		}
		
		// accessToken
		String token = (String) authentication.getPrincipal();
		log.info("method authenticate: request token received");
		// A fresh CustomServerTokenServices is built on each call over the configured tokenStore.
		CustomServerTokenServices tokenServicesTmp = new CustomServerTokenServices(this.tokenStore);
		OAuth2Authentication auth  = tokenServicesTmp.loadAuthentication(token);
		
		//改写过期时间
		OAuth2AccessToken accessToken = tokenServices.readAccessToken(token);
		log.info("method authenticate: request accessToken read");
	    // Example with renewHour 2: now is 10:00 and expiry is 11:30; now plus 2 hours is 12:00,
	    // which is after 11:30, so the expiry moves to 13:30.
	    if(this.checkIfwillExpired (accessToken.getExpiration())){
	    	this.renewToken(auth, accessToken, this.renewHour);
	    }  
		
		if (auth == null) {
			log.error("Authentication fail:Invalid token");
			throw new InvalidTokenException("Invalid token: " + token);
		}

		Collection<String> resourceIds = auth.getOAuth2Request().getResourceIds();
		// Rejects only when both sides name resource ids; a token with no or an empty resource id
		// list passes.
		if (this.resourceId != null && resourceIds != null && !resourceIds.isEmpty() && !resourceIds.contains(this.resourceId)) {
			log.error("Authentication fail:does not contain resource id {}", resourceId);
			throw new OAuth2AccessDeniedException("Invalid token does not contain resource id (" + this.resourceId + ")");
		}

		// Throws OAuth2AccessDeniedException for an unknown client id or a scope the client does
		// not allow.
		checkClientDetails(auth);

		if (authentication.getDetails() instanceof OAuth2AuthenticationDetails) {
			OAuth2AuthenticationDetails details = (OAuth2AuthenticationDetails) authentication.getDetails();			
            // The token's stored details are attached to the incoming details as decoded details,
            // unless the two are already equal.
            if(!details.equals(auth.getDetails())){
                details.setDecodedDetails(auth.getDetails());
            }
		}
		
		// The result carries the incoming request's details, replacing whatever the stored
		// authentication held.
		auth.setDetails(authentication.getDetails());
		auth.setAuthenticated(true);
		
		//判断同一设备 是否可以同时登录
		limitDeviceAndOffline(auth, accessToken);
		
		return auth;
	}
	
	
	/**
	 * 监测token 是否过期
	 */
	private boolean checkIfwillExpired(Date expiredDate) {
	
	      // The test is whether now plus renewHour hours is later than the expiry; it also returns
	      // true for a token that has already expired.
	      Calendar nowCal = Calendar.getInstance();
	      nowCal.add(Calendar.HOUR_OF_DAY, renewHour.intValue());
	      if(nowCal.getTime().after(expiredDate))
	      {
	    	  return true;
	      }
	      return false;
	}
	
	/**
	 * 更改过期时间
	 */
	 private void renewToken(OAuth2Authentication auth, OAuth2AccessToken accessToken, int renewtime) {
	        // Assumes the store hands back a DefaultOAuth2AccessToken, because only that type has
	        // setExpiration.
	        DefaultOAuth2AccessToken myAccessToken = (DefaultOAuth2AccessToken) accessToken;
	        Calendar cal = Calendar.getInstance();
	        // The extension is added to the current expiry, not to now.
	        cal.setTime(myAccessToken.getExpiration());
	        cal.add(Calendar.HOUR_OF_DAY, renewtime);
	        myAccessToken.setExpiration(cal.getTime());
	        
	        try 
	        {
	    	    @SuppressWarnings("unchecked")
		        Map<String,String> map=(Map<String, String>) auth.getUserAuthentication().getDetails();
	            String username = map.get("username");
	    	    // Moves the user's LAST_LOGIN cache entry to expire together with the renewed
	    	    // token.
	    	    distributedCache.expireAt("LAST_LOGIN:" + username, cal.getTime());
	        }
	        catch (Exception e) 
	        {
	    	 log.error("清除用户缓存失败", e);
	        }

	        // Without storing, the new expiry would exist only on this in-memory token.
	        tokenStore.storeAccessToken(myAccessToken, auth);
	 } 

	private void checkClientDetails(OAuth2Authentication auth) {
		// With no ClientDetailsService set, client and scope checks are skipped.
		if (clientDetailsService != null) {
			ClientDetails client;
			try {
				client = clientDetailsService.loadClientByClientId(auth.getOAuth2Request().getClientId());
			} catch (ClientRegistrationException e) {
				log.error("Authentication fail:{}", e);
				throw new OAuth2AccessDeniedException("Invalid token contains invalid client id");
			}
			// Every requested scope must be in the client's set; request {read, write} against
			// client {read} fails on write.
			Set<String> allowed = client.getScope();
			for (String scope : auth.getOAuth2Request().getScope()) {
				if (!allowed.contains(scope)) {
					log.error("Authentication fail:Invalid token contains disallowed scope {} for this client", scope);
					throw new OAuth2AccessDeniedException(
							"Invalid token contains disallowed scope (" + scope + ") for this client");
				}
			}
		}
	}

	private void limitDeviceAndOffline(OAuth2Authentication auth, OAuth2AccessToken accessToken) {
		Authentication userAuthentication = auth.getUserAuthentication();

		// Tokens without a user authentication, such as client-only tokens, skip the device limit.
		if (Objects.isNull(userAuthentication)) {
			log.error("method authenticate:get userAuthentication is null by token!");
			return;
		}

		MyUserDetails user = (MyUserDetails) userAuthentication.getPrincipal();
		// The head parameters for the current request come from HeadParamUtil and supply the
		// device number.
		HeadParamTl headParam = HeadParamUtil.getHeadParamTl();
		//判断同一设备 是否可以同时登录
		UserDeviceUtils userDeviceUtils = new UserDeviceUtils(distributedCache);
		// A non-null result means the limit was hit. The token is then removed, so later calls
		// with it fail, and LimitDeviceException carries the enum's code.
		OfflineEnum offlineEnum = userDeviceUtils.limitDeviceCheck(user.getUsername(), headParam.getDeviceNo());
		if (Objects.nonNull(offlineEnum)) {
			tokenStore.removeAccessToken(accessToken);
			log.info("method authenticate: userName {} corresponding accessToken is removed", user.getUsername());
			throw new LimitDeviceException(offlineEnum.getCode());
		}
	}

	/**
	 * Builds userName#deviceNo#offlineDevice, with "other" standing in for a null device number.
	 * For example, "u1", null and "pad" give "u1#other#pad". It then looks up tokens under a fixed
	 * client id with that key as the user name and removes them all. It returns true when none
	 * were found and false after removing.
	 */
	private boolean queryAndRemove(String userName, HeadParamTl headParam, String offlineDevice) {
		String currentRole = Optional.ofNullable(headParam.getDeviceNo()).orElse("other");
		StringBuilder key = new StringBuilder(userName);
		key.append("#").append(currentRole).append("#").append(offlineDevice);

		Collection<OAuth2AccessToken> offlineTokens = tokenStore.findTokensByClientIdAndUserName("ellaenglish_app", key.toString());
		if (CollectionUtils.isEmpty(offlineTokens)) {
			return true;
		}

		offlineTokens.forEach(o -> {
			this.tokenStore.removeAccessToken(o);
			log.info("method limitDeviceAndOffline: userName {} corresponding accessToken is removed", key.toString());
		});

		return false;
	}


	public ResourceServerTokenServices getTokenServices() {
		return tokenServices;
	}


	public ClientDetailsService getClientDetailsService() {
		return clientDetailsService;
	}


	public String getResourceId() {
		return resourceId;
	}


	public void setTokenServices(ResourceServerTokenServices tokenServices) {
		this.tokenServices = tokenServices;
	}


	public void setClientDetailsService(ClientDetailsService clientDetailsService) {
		this.clientDetailsService = clientDetailsService;
	}


	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}


	public void setTokenStore(TokenStore tokenStore) {
		this.tokenStore = tokenStore;
	}

	/**
	 * Must be called before authenticate; see checkIfwillExpired.
	 */
	public void setRenewHour(Integer renewHour) {
		this.renewHour = renewHour;
	}


	public DistributedCache getDistributedCache() {
		return distributedCache;
	}


	public void setDistributedCache(DistributedCache distributedCache) {
		this.distributedCache = distributedCache;
	}
}
