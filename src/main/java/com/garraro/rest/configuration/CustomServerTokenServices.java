package com.garraro.rest.configuration;

import org.springframework.security.oauth2.provider.token.DefaultTokenServices;
import org.springframework.security.oauth2.provider.token.TokenStore;

/**
 * Loads the authentication of an access token from the token store: an unknown token, or one
 * that has expired, is refused with InvalidTokenException, and an expired one is removed.
 */
public class CustomServerTokenServices extends DefaultTokenServices {

	public CustomServerTokenServices(TokenStore tokenStore) {
		setTokenStore(tokenStore);
	}
}
