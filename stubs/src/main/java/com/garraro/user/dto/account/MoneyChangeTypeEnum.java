// Stand-in for the maker's user-service client library: the direction of an account change.
package com.garraro.user.dto.account;

public enum MoneyChangeTypeEnum {

    MINUS
}
