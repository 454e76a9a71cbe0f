// Stand-in for the maker's user-service client library: a sign-in with login name and password.
package com.garraro.user.dto.user;

import com.garraro.frame.common.util.HeadParamTl;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class UserLoginRequest extends HeadParamTl {

    @NotBlank
    private String loginName;
    @NotBlank
    private String password;
}
