// Stand-in for the maker's user-service client library: the signed-in user kept with the token.
package com.garraro.user.auth.dto;

import java.io.Serializable;
import java.util.Collection;

import lombok.Data;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

@Data
public class MyUserDetails implements UserDetails, Serializable {

    private String username;
    private String isVip;
    private String levelCode;
    private Boolean available;
    private Collection<? extends GrantedAuthority> authorities;

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
