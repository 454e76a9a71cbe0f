/*
 * Exposes the word-book endpoints under /en/userWord/, each a POST that takes a JSON body. Every
 * handler follows the same three steps. First, HeadParamInitializationUtil.InitializationUid
 * receives the servlet request and the body DTO. Next, the matching UserWordService method does
 * the work and returns a ResponseParams. Last, RestResponseUtils.jointRestResponse turns that
 * result into the HTTP response. The only fields are the logger and the injected service, so
 * nothing carries over between calls at this layer.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.resource.api.UserWordService;
import com.garraro.resource.dto.ResponsePageResult;
import com.garraro.resource.dto.word.CollectUserWordRequest;
import com.garraro.resource.dto.word.JudgeCollectRequest;
import com.garraro.resource.dto.word.JudgeCollectResponse;
import com.garraro.resource.dto.word.KnowUserWordRequest;
import com.garraro.resource.dto.word.SaveUserWordFollowRequest;
import com.garraro.resource.dto.word.SearchWordListRequest;
import com.garraro.resource.dto.word.SearchWordListResponse;
import com.garraro.resource.dto.word.UserTouchNotifyRequest;
import com.garraro.resource.dto.word.UserWordDetailRequest;
import com.garraro.resource.dto.word.UserWordDetailResponse;
import com.garraro.resource.dto.word.UserWordFollowRequest;
import com.garraro.resource.dto.word.UserWordFollowResponse;
import com.garraro.resource.dto.word.WordCategoriesRequest;
import com.garraro.resource.dto.word.WordCategoriesResponse;
import com.garraro.resource.dto.word.WordListRequest;
import com.garraro.resource.dto.word.WordListResponse;
import com.garraro.rest.util.RestResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class prefix ends in a slash and no method path starts with one, so userTouchNotify/v1
 * resolves to /en/userWord/userTouchNotify/v1; keep that pairing when adding paths.
 */
@RequestMapping("/en/userWord/")
@RestController
@Api(description = "单词本APP")
public class UserWordRest {
    private static final Logger log = LogManager.getLogger(UserWordRest.class);

    /**
     * Spring fills this field, and every handler delegates to it; an instance built with new
     * outside the container leaves it null.
     */
    @Autowired
    private UserWordService userWordService;

    /**
     * The response attribute only shapes the Swagger documentation; the body actually sent is
     * whatever jointRestResponse builds from the service result.
     */
    @ApiOperation(value = "单词本-用户查看通知",response = Boolean.class)
    @RequestMapping(value = "userTouchNotify/v1", method = RequestMethod.POST)
    public ResponseEntity<Boolean> userTouchNotify(@RequestBody UserTouchNotifyRequest request, HttpServletRequest httpRequest) throws Exception {
        // This must come before the service call because it gets both the HTTP request and the
        // DTO, and whatever it sets on the DTO is only seen by the service if done first.
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.userTouchNotify(request);
        // The cast to a parameterized ResponseEntity is unchecked, so at runtime only the
        // ResponseEntity class is verified and the declared Boolean body type is never enforced.
        return (ResponseEntity<Boolean>) RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "单词本-基础词库")
    @RequestMapping(value = "wordCategories/v1", method = RequestMethod.POST)
    public ResponseEntity<ResponsePageResult<WordCategoriesResponse>> wordCategories(@RequestBody WordCategoriesRequest request, HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        // Paging inputs, if any, travel inside the request DTO; this layer adds none.
        ResponseParams result = userWordService.wordCategories(request);
        // The same unchecked cast as above applies, with ResponsePageResult as the declared body
        // type.
        return (ResponseEntity<ResponsePageResult<WordCategoriesResponse>>) RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "单词本-基础词库-单词列表")
    @RequestMapping(value = "wordList/v1", method = RequestMethod.POST)
    public ResponseEntity<ResponsePageResult<WordListResponse>> wordList(@RequestBody WordListRequest request, HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        // The uid step has already run, so the service sees the DTO with any header-derived values
        // in place.
        ResponseParams result = userWordService.wordList(request);
        return (ResponseEntity<ResponsePageResult<WordListResponse>>) RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Unlike the paged endpoints around it, this one declares a plain List as its body type, so
     * clients get no page wrapper in the declared contract.
     */
    @ApiOperation(value = "单词本-基础词库-搜索单词列表")
    @RequestMapping(value = "searchWordList/v1",method = RequestMethod.POST)
    public ResponseEntity<List<SearchWordListResponse>> searchWordList(@RequestBody SearchWordListRequest request,HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.searchWordList(request);
        return (ResponseEntity<List<SearchWordListResponse>>) RestResponseUtils.jointRestResponse(result);
    }

    /**
     * A single word's detail is still declared as a ResponsePageResult, so the declared shape
     * matches the paged list endpoints.
     */
    @ApiOperation(value = "单词本-单词详情")
    @RequestMapping(value = "userWordDetail/v1", method = RequestMethod.POST)
    public ResponseEntity<ResponsePageResult<UserWordDetailResponse>> userWordDetail(@RequestBody UserWordDetailRequest request, HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.userWordDetail(request);
        return (ResponseEntity<ResponsePageResult<UserWordDetailResponse>>) RestResponseUtils.jointRestResponse(result);
    }

    /**
     * One path serves both collecting and uncollecting, so which action happens is decided inside
     * collectUserWord from the request contents.
     */
    @ApiOperation(value = "单词本-收藏/取消收藏",response = Boolean.class)
    @RequestMapping(value = "collectUserWord/v1", method = RequestMethod.POST)
    public ResponseEntity<Boolean> collectUserWord(@RequestBody CollectUserWordRequest request, HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.collectUserWord(request);
        return (ResponseEntity<Boolean>) RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Know and don't-know share this path in the same way, with the choice carried in
     * KnowUserWordRequest.
     */
    @ApiOperation(value = "单词本-认识/不认识",response = Boolean.class)
    @RequestMapping(value = "knowUserWord/v1", method = RequestMethod.POST)
    public ResponseEntity<Boolean> knowUserWord(@RequestBody KnowUserWordRequest request, HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.knowUserWord(request);
        return (ResponseEntity<Boolean>) RestResponseUtils.jointRestResponse(result);
    }

    /**
     * This reads with a POST body rather than query parameters, like every other endpoint in this
     * class.
     */
    @ApiOperation(value = "单词本-获取单词用户最近一次的跟读记录员")
    @RequestMapping(value = "getUserWordFollow/v1", method = RequestMethod.POST)
    public ResponseEntity<UserWordFollowResponse> getUserWordFollow(@RequestBody UserWordFollowRequest request, HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.getUserWordFollow(request);
        return (ResponseEntity<UserWordFollowResponse>) RestResponseUtils.jointRestResponse(result);
    }

    /**
     * No response attribute is given, so Swagger takes the model from the declared
     * ResponseEntity<Boolean> return type.
     */
    @ApiOperation(value = "单词本-保存跟读记录")
    @RequestMapping(value = "saveUserWordFollow/v1", method = RequestMethod.POST)
    public ResponseEntity<Boolean> saveUserWordFollow(@RequestBody SaveUserWordFollowRequest request, HttpServletRequest httpRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.saveUserWordFollow(request);
        return (ResponseEntity<Boolean>) RestResponseUtils.jointRestResponse(result);
    }

    @ApiOperation(value = "单词本-判断一个单词是否已经收藏")
    @RequestMapping(value = "judgeCollect/v1", method = RequestMethod.POST)
    @ResponseBody
    public ResponseEntity<JudgeCollectResponse> judgeCollect(@RequestBody JudgeCollectRequest request, HttpServletRequest httpRequest) throws Exception {
        // The uid step is needed here too, because whether a word is collected can only be judged
        // for the user the DTO carries.
        HeadParamInitializationUtil.InitializationUid(httpRequest, request);
        ResponseParams result = userWordService.judgeCollect(request);
        // JudgeCollectResponse is the declared body, and the unchecked cast does not verify that
        // the service returned that type.
        return (ResponseEntity<JudgeCollectResponse>) RestResponseUtils.jointRestResponse(result);
    }


}
