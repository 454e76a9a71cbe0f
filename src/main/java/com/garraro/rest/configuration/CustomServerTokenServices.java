package com.garraro.rest.configuration;

import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.token.TokenStore;

/**
 * Loads the authentication of an access token from the token store.
 */
public class CustomServerTokenServices {

	private final TokenStore tokenStore;

	public CustomServerTokenServices(TokenStore tokenStore) {
		this.tokenStore = tokenStore;
	}

	/**
	 * An unknown token, or one that has expired, is refused with InvalidTokenException; an expired
	 * one is removed from the store.
	 */
	public OAuth2Authentication loadAuthentication(String accessToken) {
		OAuth2AccessToken token = tokenStore.readAccessToken(accessToken);
		if (token == null) {
			throw new InvalidTokenException("Invalid access token: " + accessToken);
		}
		if (token.isExpired()) {
			tokenStore.removeAccessToken(token);
			throw new InvalidTokenException("Access token expired: " + accessToken);
		}
		return tokenStore.readAuthentication(token);
	}
}
