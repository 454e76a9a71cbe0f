// Stand-in for the maker's resource-service client library.
package com.garraro.resource.dto.word;

public class UserWordFollowResponse {
}
