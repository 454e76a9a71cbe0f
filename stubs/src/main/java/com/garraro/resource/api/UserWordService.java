// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.word.CollectUserWordRequest;
import com.garraro.resource.dto.word.JudgeCollectRequest;
import com.garraro.resource.dto.word.KnowUserWordRequest;
import com.garraro.resource.dto.word.SaveUserWordFollowRequest;
import com.garraro.resource.dto.word.SearchWordListRequest;
import com.garraro.resource.dto.word.UserTouchNotifyRequest;
import com.garraro.resource.dto.word.UserWordDetailRequest;
import com.garraro.resource.dto.word.UserWordFollowRequest;
import com.garraro.resource.dto.word.WordCategoriesRequest;
import com.garraro.resource.dto.word.WordListRequest;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-resource")
public interface UserWordService {

    @RequestMapping(value = "/UserWordService/userTouchNotify", method = RequestMethod.POST)
    ResponseParams<?> userTouchNotify(@RequestBody UserTouchNotifyRequest request);

    @RequestMapping(value = "/UserWordService/wordCategories", method = RequestMethod.POST)
    ResponseParams<?> wordCategories(@RequestBody WordCategoriesRequest request);

    @RequestMapping(value = "/UserWordService/wordList", method = RequestMethod.POST)
    ResponseParams<?> wordList(@RequestBody WordListRequest request);

    @RequestMapping(value = "/UserWordService/searchWordList", method = RequestMethod.POST)
    ResponseParams<?> searchWordList(@RequestBody SearchWordListRequest request);

    @RequestMapping(value = "/UserWordService/userWordDetail", method = RequestMethod.POST)
    ResponseParams<?> userWordDetail(@RequestBody UserWordDetailRequest request);

    @RequestMapping(value = "/UserWordService/collectUserWord", method = RequestMethod.POST)
    ResponseParams<?> collectUserWord(@RequestBody CollectUserWordRequest request);

    @RequestMapping(value = "/UserWordService/knowUserWord", method = RequestMethod.POST)
    ResponseParams<?> knowUserWord(@RequestBody KnowUserWordRequest request);

    @RequestMapping(value = "/UserWordService/getUserWordFollow", method = RequestMethod.POST)
    ResponseParams<?> getUserWordFollow(@RequestBody UserWordFollowRequest request);

    @RequestMapping(value = "/UserWordService/saveUserWordFollow", method = RequestMethod.POST)
    ResponseParams<?> saveUserWordFollow(@RequestBody SaveUserWordFollowRequest request);

    @RequestMapping(value = "/UserWordService/judgeCollect", method = RequestMethod.POST)
    ResponseParams<?> judgeCollect(@RequestBody JudgeCollectRequest request);
}
