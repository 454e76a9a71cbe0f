// Stand-in for the maker's user-service client library.
package com.garraro.user.api.learn;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.user.dto.dictionary.DictionaryAndUserLearnDto;
import com.garraro.user.dto.dictionary.DictionaryDto;
import com.garraro.user.dto.request.dictionary.QueryWordInCourseRequest;
import com.garraro.user.dto.request.dictionary.QueryWordRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-user")
public interface DictionaryService {

    @RequestMapping(value = "/DictionaryService/queryWord", method = RequestMethod.POST)
    ResponseParams<DictionaryDto> queryWord(@RequestBody QueryWordRequest request);

    @RequestMapping(value = "/DictionaryService/queryWordAndUserVoiceInCourse", method = RequestMethod.POST)
    ResponseParams<DictionaryAndUserLearnDto> queryWordAndUserVoiceInCourse(@RequestBody QueryWordInCourseRequest request);
}
