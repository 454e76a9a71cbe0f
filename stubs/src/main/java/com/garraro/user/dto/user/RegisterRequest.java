// Stand-in for the maker's user-service client library.
package com.garraro.user.dto.user;

import com.garraro.frame.common.util.HeadParamTl;

public class RegisterRequest extends HeadParamTl {
}
