// Stand-in for the maker's user-service client library.
package com.garraro.user.dto;

public class AccountDto {
}
