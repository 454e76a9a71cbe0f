// Stand-in for the maker's common-service client library.
package com.garraro.common.dto;

public class BaseBookDto {
}
