// Stand-in for the maker's user-service client library: what an account change was for.
package com.garraro.user.dto.account;

public enum EventTypeEnum {

    LEXILE_TEST
}
