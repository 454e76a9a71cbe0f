// Stand-in for the maker's user-service client library: the signed-in user of the current request.
package com.garraro.user.utils;

import com.garraro.user.auth.dto.MyUserDetails;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;

public class ContextUtils {

    public static MyUserDetails getSession() {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        return auth != null && auth.getPrincipal() instanceof MyUserDetails ? (MyUserDetails) auth.getPrincipal() : null;
    }

    public static String getUid() {
        MyUserDetails user = getSession();
        return user == null ? null : user.getUsername();
    }

    public static String getName() {
        return getUid();
    }

    public static String getToken() {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        return auth != null && auth.getDetails() instanceof OAuth2AuthenticationDetails
                ? ((OAuth2AuthenticationDetails) auth.getDetails()).getTokenValue() : null;
    }
}
