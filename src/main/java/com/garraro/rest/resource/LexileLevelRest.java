/*
 * Serves the app's Lexile evaluation flow under /en/lexile-test and takes the user id from request
 * headers in every endpoint. prepare builds a PrepareLexileEvaluationDto from the user record, the
 * evaluation matched to a mission's level or the user's own level, the latest history record, the
 * stone-unlock state, the account balances and the next map. unlock charges stones through the
 * account service under a relation id derived from the level code, and
 * checkLexileEvaluationHasUnlocked queries that same relation id. start and handover each hold a
 * per-user lock from ConcurrentLockUtil around their call into the history service, so a
 * concurrent repeat gets REQUEST_DUPLICATION. The remaining endpoints pass the uid straight to a
 * service and wrap its response.
 */
package com.garraro.rest.resource;

import com.garraro.frame.common.dto.HeadParamDto;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.frame.common.util.DateUtil;
import com.garraro.frame.common.util.HeadParamInitializationUtil;
import com.garraro.frame.common.util.LexileUtil;
import com.garraro.resource.api.LevelService;
import com.garraro.resource.api.LexileEvaluationService;
import com.garraro.resource.api.LexileLevelHistoryService;
import com.garraro.resource.api.MapService;
import com.garraro.resource.api.MissionService;
import com.garraro.resource.api.UserMapAndMissionSnapshotService;
import com.garraro.resource.constants.LevelEnum;
import com.garraro.resource.constants.LexileEvaluationStatusEnum;
import com.garraro.resource.dto.GetLevelInfoResponse;
import com.garraro.resource.dto.LexileEvaluationDto;
import com.garraro.resource.dto.LexileLevelHistoryDto;
import com.garraro.resource.dto.PrepareLexileEvaluationDto;
import com.garraro.resource.dto.StartLexileEvaluationRequest;
import com.garraro.resource.dto.appdto.GetInitiativeInfoResponse;
import com.garraro.resource.dto.appdto.MapMissionDto;
import com.garraro.resource.dto.request.lexile.LexileEvalutionHandOverRequest;
import com.garraro.resource.dto.request.question.LexileAnswerResponse;
import com.garraro.resource.dto.request.question.LexileEvaHistoryDetailDto;
import com.garraro.rest.util.ConcurrentLockUtil;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.UserInfoService;
import com.garraro.user.api.account.UserAccountService;
import com.garraro.user.dto.UserInfoDto;
import com.garraro.user.dto.account.AccountDto;
import com.garraro.user.dto.account.EventTypeEnum;
import com.garraro.user.dto.account.ModifyUserStoneRequest;
import com.garraro.user.dto.account.MoneyChangeTypeEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(description = "蓝思评测")
@RequestMapping("/en/lexile-test")
public class LexileLevelRest {

    private static final Logger log = LogManager.getLogger(LexileLevelRest.class);

    @Autowired
    LexileLevelHistoryService lexileLevelHistoryService;

    @Autowired
    UserInfoService userInfoService;
    @Autowired
    private UserMapAndMissionSnapshotService userMapAndMissionSnapshotService;
    @Autowired
    LexileEvaluationService lexileEvaluationService;

    /**
     * Shared by start and handover; each takes a key built from the uid plus an evaluation or
     * history id, so different users or records never block each other.
     */
    @Autowired
    ConcurrentLockUtil ccl;

    @Autowired
    MissionService missionService;
    
    @Autowired
    private UserAccountService userAccountService;

    @Autowired
    private MapService mapService;
    
    /**
     * Number of days, counted by DateUtil.differentDays from the last record's creation time,
     * during which a completed but unpromoted evaluation blocks a new start.
     */
    @Value("${lexile.promotion.failed.period}")
    int lexilePromotionFailedPeriod;
    @Autowired
    private LevelService levelService;

    /**
     * Picks the evaluation by mission level when missionId > 0 and otherwise by the user's Lexile
     * level, then fills the DTO step by step; later steps override builder defaults, so their
     * order matters.
     */
    @ApiOperation(value = "蓝思评测准备--APP", notes = "蓝思评测准备--李华", response = PrepareLexileEvaluationDto.class)
    @RequestMapping(value = "/prepare/v1", method = RequestMethod.GET)
    public ResponseEntity<?> prepare(@RequestParam(value = "missionId", required = true) Long missionId, HttpServletRequest request) throws IOException {


        String uid = HeadParamInitializationUtil.InitializationForUid(request);
        ResponseParams<PrepareLexileEvaluationDto> result = null;

        UserInfoDto ud = null;
        String missionLevel;
        // The user lookup gates everything; if it fails, for example because the header uid is
        // unknown, control falls through to the UNAUTHORIZED response at the end.
        ResponseParams<UserInfoDto> userInfo = userInfoService.selectUserByUid(uid);
        if(CommonRetCode.isSuccess(userInfo.getCode())) {
            ud = userInfo.getData();
            LexileEvaluationDto eva=null;

            // LV0 stays the mission level on the non-mission path, so levelCode, the pass check
            // and the clickable check all use LV0 when missionId <= 0.
            missionLevel = LevelEnum.LV0.getCode();
            MapMissionDto mapMissionDto = null;
            if(missionId>0){
                // The mission supplies the level code plus level order, mission index and map
                // code, which are used further down only when mapMissionDto is non-null.
                mapMissionDto = missionService.getLevelCodeById(missionId).getData();
                missionLevel = mapMissionDto.getLevelCode();
                // A mission with a blank level code has no evaluation linked to it, and the
                // request ends with DATA_NOT_EXISTED and a specific message.
                if (StringUtils.isBlank(missionLevel)) {
                    log.error("Mission [{}] has not matched lexile evaluation.", missionId);
                    result = new ResponseParams(CommonRetCode.DATA_NOT_EXISTED.getCode(), "关卡不存在对应的蓝思等级！", null);
                    return RestResponseUtils.jointRestResponse(result);
                }
                eva = getLevelCodeMatchLexilEvaluation(missionLevel);
            }else{
                // Without a mission, the evaluation follows the user's stored Lexile level,
                // converted by levelService and falling back to LV0 when the conversion is blank.
                eva = getUserMatchLexilEvaluation(ud);
            }

            // Both lookup helpers return null whenever the evaluation service answers with a
            // non-success code.
            if(eva==null){
                log.error("User matched lexile evaluation not existed.",uid);
                result = new ResponseParams(CommonRetCode.DATA_NOT_EXISTED.getCode(), CommonRetCode.DATA_NOT_EXISTED.getMsg(),null);
                return RestResponseUtils.jointRestResponse(result);
            }
            
            // The level enum comes from the evaluation's level id, and its code is what the
            // stone-unlock check keys on.
            LevelEnum currLevel = LevelEnum.ofId(eva.getLevelId());
            
            // A failed count call does not abort the request; the question number falls back to 0
            // in the builder below.
            ResponseParams<Integer> questionNum = lexileEvaluationService.countEvaluationQuestiones(eva.getId());

            // Optimistic defaults: enableStart and unlocked start true and balances start at zero,
            // to be overridden by the unlock check, the history check and settleBalanceInfo.
            PrepareLexileEvaluationDto prepareDto = PrepareLexileEvaluationDto.builder()
                                                                              .currentEvaluationQuestionNum(CommonRetCode
                                                                                      .isSuccess(questionNum.getCode())? questionNum.getData() : Integer.valueOf(0))
                                                                              .currentEvaluationId(eva.getId())
                                                                              .expectCostMinutes(eva.getExpectedTime())
                                                                              .stoneNum(eva.getStoneNum())
                                                                              .enableStart(true)
                                                                              .unlocked(true)
                                                                              .balance(BigDecimal.ZERO)
                                                                              .iosBalance(BigDecimal.ZERO)
                                                                              .stoneBalance(0)
                                                                              .build();
            // Only the mission path has ordering data; the non-mission path leaves these fields
            // unset.
            if(null != mapMissionDto){
                prepareDto.setLevelOrder(mapMissionDto.getLevelOrder());
                prepareDto.setMissionIndex(mapMissionDto.getMissionIndex());
            }
            prepareDto.setLevelCode(missionLevel);

            // 检查评测是否已解锁
            if(eva.getStoneNum() > 0) {
                prepareDto.setUnlocked(checkLexileEvaluationHasUnlocked(uid, currLevel.getCode()));
            }
            //获取最新一次测评信息
            ResponseParams<LexileLevelHistoryDto> resultLlh = lexileLevelHistoryService.latestLexileHistory(uid);
            if(CommonRetCode.isSuccess(resultLlh.getCode())){
                LexileLevelHistoryDto history = resultLlh.getData();
                prepareDto.setLastEvaluationLevelCode(history.getLevelCode());
                prepareDto.setLastEvaluationTime(history.getCreateTime());
                // Uncompleted records and records with an empty Lexile level both show the fixed
                // text instead of a level value.
                if(LexileEvaluationStatusEnum.UNCOMPLETED.equalTo(history.getStatus()) || history.getLexileLevel().equals("")){
                    prepareDto.setLastEvaluationResult("未完成");
                }else {
                    prepareDto.setLastEvaluationResult(history.getLexileLevel());
                }
                prepareDto.setLastEvaluationStatus(history.getStatus());
                prepareDto.setLastEvaluationRecordId(history.getId().longValue());
                // Applies the failed-promotion cooldown, so a recent unpromoted result disables
                // starting even though the evaluation is unlocked.
                prepareDto.setEnableStart(enableStartNewEvaluation(history));
            }
            //获取当前等级最大分值的测评记录
            boolean hasPassed = false;
            // Passed only when LexileUtil.biggerThan reports the user's level as bigger than
            // missionLevel and a max-score record exists for that origin level; otherwise
            // hasPassed stays false.
            if(LexileUtil.biggerThan(ud.getLevel(),missionLevel)){
                ResponseParams<LexileLevelHistoryDto> passedHistory = lexileLevelHistoryService.maxScoreHistoryByOriginLevelCode(missionLevel,uid);
                if(CommonRetCode.isSuccess(passedHistory.getCode())) {
                    hasPassed = true;
                }
            }

            // isPass is sent as the string "true" or "false", not as a boolean.
            prepareDto.setIsPass(String.valueOf(hasPassed));
            // Forced TRUE only for a user with a blank level and a strictly negative missionId,
            // e.g. missionId -1 and level "" gives TRUE, while missionId 0 still asks the snapshot
            // service with direction "up".
            prepareDto.setIsClickable(StringUtils.isBlank(ud.getLevel()) && missionId<0L? Boolean.TRUE : userMapAndMissionSnapshotService.missionClickable(uid, missionId, missionLevel,"up"));
            //结算金币数据
            settleBalanceInfo(uid, prepareDto);

            //查询下一个地图ID
            if (null!=mapMissionDto){
                // The next map is resolved from the current mission's map code for this user.
                String mapId = mapService.getNextMapId(uid, mapMissionDto.getMapCode());
                prepareDto.setNextMapId(mapId);
            }
            result = new ResponseParams(CommonRetCode.SUCCESS.getCode(),CommonRetCode.SUCCESS.getMsg(), prepareDto);
            return RestResponseUtils.jointRestResponse(result);
        }
        // Reached only when the user lookup did not succeed.
        result = new ResponseParams(CommonRetCode.UNAUTHORIZED.getCode(),CommonRetCode.UNAUTHORIZED.getMsg(), null);
        return RestResponseUtils.jointRestResponse(result);
    }
    /**
     * Copies cash, iOS and stone balances from the account; a null result leaves the caller's
     * values untouched.
     */
    private void settleBalanceInfo(String uid, PrepareLexileEvaluationDto prepareDto) {
		//更新账户信息
        AccountDto account = userAccountService.queryUserEllaCoin(uid);
	    if(Objects.nonNull(account)){
            prepareDto.setBalance(account.getBalance());
            prepareDto.setIosBalance(account.getIosBalance());
            prepareDto.setStoneBalance(account.getStoneNum());
        }
	}


    /**
     * Starts from a success response and replaces it only for a blank uid or a failed stone
     * deduction, so an unknown evaluation id or an already-unlocked level also returns success.
     */
    @ApiOperation(value = "解锁蓝思评测--APP", notes = "解锁蓝思评测--李华")
    @RequestMapping(value = "/unlock/v1", method = RequestMethod.GET)
    public ResponseEntity<?> unlock(@RequestParam(value = "evaluationId", required = true) Long evaluationId, HttpServletRequest request) throws IOException {

        ResponseParams<?> result = ResponseParams.buildSuccessResponse();
        String uid = HeadParamInitializationUtil.InitializationForUid(request);

        if(StringUtils.isBlank(uid)) {
            result = ResponseParams.build(CommonRetCode.UNAUTHORIZED);
            return RestResponseUtils.jointRestResponse(result);
        }
        // 检查评测是否已解锁
        ResponseParams<LexileEvaluationDto> evaResp = lexileEvaluationService.getEvaluationById(evaluationId);
        if(CommonRetCode.isSuccess(evaResp.getCode())) {
            LexileEvaluationDto eva = evaResp.getData();
            LevelEnum currLevel = LevelEnum.ofId(eva.getLevelId());
            Date now = new Date();
            // 需要解锁
            if(eva.getStoneNum() > 0 && !checkLexileEvaluationHasUnlocked(uid, currLevel.getCode())) {
                // The relation id is built from the level code, not the evaluation id, which is
                // the same key checkLexileEvaluationHasUnlocked looks up, so the unlock covers the
                // level.
                ModifyUserStoneRequest req = ModifyUserStoneRequest.builder()
                        .uid(uid)
                        .stoneNum(eva.getStoneNum())
                        .timex(now.getTime())
                        .relationId(LexileUtil.formartStoneOrderRelationId(currLevel.getCode()))
                        .opperType(MoneyChangeTypeEnum.MINUS)
                        .eventType(EventTypeEnum.LEXILE_TEST)
                        .description("能量石解锁蓝思评测")
                        .build();
                ResponseParams<Boolean> res = userAccountService.modifyUserStone(req);
                // The account service's own code and message are passed through to the client,
                // e.g. for insufficient stones.
                if(! CommonRetCode.SUCCESS.equalTo(res.getCode())) {
                    result = ResponseParams.build(res.getCode(), res.getMessage());
                }

            }
        }
        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Unlocked means a stone consumption is recorded for this uid, event type and level relation
     * id; a failed check call counts as locked.
     */
    private boolean checkLexileEvaluationHasUnlocked(String uid, String levelCode) {
        boolean res = false;
        ResponseParams<Boolean> checkRes = userAccountService.checkStoneHasConsumed(uid, EventTypeEnum.LEXILE_TEST, LexileUtil.formartStoneOrderRelationId(levelCode));
        if(CommonRetCode.isSuccess(checkRes.getCode())) {
            res = checkRes.getData();
        }
        return res;
    }

    /**
     * 是否允许创建新的测评记录
     */
    private boolean enableStartNewEvaluation(LexileLevelHistoryDto history) {
      // Example with a period of 7: a completed, unpromoted record from 3 days ago gives 3 < 7, so
      // false; at 7 days it gives true again. Uncompleted or promoted records always allow a
      // start.
      boolean res = true;
      /**
       * 最近一次晋级失败：在配置的间隔天数内不允许重新测评
       */
      if(LexileEvaluationStatusEnum.COMPLETED.equalTo(history.getStatus()) && !history.getPromotion()) {
          Date now = new Date();
          long diffDays = DateUtil.differentDays(history.getCreateTime(), now);
          if(diffDays < lexilePromotionFailedPeriod) {
              res = false;
          }
      }
      return res;
    }

    /**
     * Overwrites uid, age and level code on the request with values from the stored user record,
     * so client-sent values for these fields are replaced before the lock and the create call.
     */
    @ApiOperation(value = "开始评测--APP", notes = "开始评测--李华", response = LexileLevelHistoryDto.class)
    @RequestMapping(value = "/start/v1", method = RequestMethod.POST)
    public ResponseEntity<?> start(@RequestBody StartLexileEvaluationRequest request, HttpServletRequest httpServletRequest) throws IOException {
        ResponseParams<LexileLevelHistoryDto> result = null;
        String uid = HeadParamInitializationUtil.InitializationForUid(httpServletRequest);
        ResponseParams<UserInfoDto> resultUid = userInfoService.selectUserByUid(uid);
        if(! CommonRetCode.SUCCESS.equalTo(resultUid.getCode())) {
            log.error("User [{}] not existed.", uid);
            result = new ResponseParams(CommonRetCode.DATA_NOT_EXISTED.getCode(), CommonRetCode.DATA_NOT_EXISTED.getMsg(), null);
            return RestResponseUtils.jointRestResponse(result);
        }
        UserInfoDto userInfo = resultUid.getData();

        // Set before the cache key is built so the lock key uses the looked-up uid.
        request.setUid(userInfo.getUid());
        request.setAge(userInfo.getAge());
        request.setLevelCode(getUserLevelCodeOrDefault(userInfo));

        String cacheKey = String.format("LEXILE:EVA:CREATE:%s:%d", request.getUid(), request.getCurrentEvaluationId());
        boolean locked = false;
        try{
            // The 30 is the expiry passed to ConcurrentLockUtil; if the process dies while holding
            // the key, it stays held until that expiry.
            locked = ccl.setLock(cacheKey, 30);
            if(!locked){
                result = new ResponseParams(CommonRetCode.REQUEST_DUPLICATION);
            }else{
                result = lexileLevelHistoryService.createLexileHistory(request);
            }
        }finally {
            // Released in finally so that an exception from createLexileHistory does not keep the
            // key held until it expires; only by the request that took it.
            if(locked) {
                ccl.releaseLock(cacheKey);
            }
        }

        return RestResponseUtils.jointRestResponse(result);
    }

    /**
     * Writes the header uid into the request, then guards submission per uid and history id so a
     * double tap cannot grade the same record twice at once.
     */
    @ApiOperation(value = "蓝思评测交卷--APP", notes = "蓝思评测交卷--李华", response = LexileAnswerResponse.class)
    @RequestMapping(value = "/handover/v1", method = RequestMethod.POST)
    public ResponseEntity<?> handover(@RequestBody LexileEvalutionHandOverRequest request, HttpServletRequest httpServletRequest) throws Exception {
        HeadParamInitializationUtil.InitializationUid(httpServletRequest, request);

        ResponseParams<LexileAnswerResponse> result = null;
        String cacheKey = String.format("LEXILE:EVA:HANDOVER:%s:%d", request.getUid(), request.getHistoryId());

        boolean locked = false;
        try{
            locked = ccl.setLock(cacheKey, 30);
            if(!locked){
                result = new ResponseParams(CommonRetCode.REQUEST_DUPLICATION);
            }else{
                // Grading and the response body come entirely from the history service; this
                // method only adds the duplicate guard.
                result = lexileLevelHistoryService.handover(request);
            }

        }finally {
            // As in start, only the request that acquired the key releases it, even when handover
            // throws.
            if(locked) {
                ccl.releaseLock(cacheKey);
            }
        }


        return  RestResponseUtils.jointRestResponse(result);
    }
    /**
     * Null on a non-success lookup; prepare turns that null into DATA_NOT_EXISTED.
     */
    private LexileEvaluationDto getUserMatchLexilEvaluation(UserInfoDto ud) {
        LexileEvaluationDto eva = null;
        String levelCode = getUserLevelCodeOrDefault(ud);
        ResponseParams<LexileEvaluationDto> evaResp = lexileEvaluationService.getEvaluationByLevelCode(levelCode);
        if(CommonRetCode.isSuccess(evaResp.getCode())) {
            eva = evaResp.getData();
        }
        return eva;
    }
    
    /**
     * Same lookup as the user variant but with a caller-supplied level code, here the mission's
     * level.
     */
    private LexileEvaluationDto getLevelCodeMatchLexilEvaluation(String levelCode) {
        LexileEvaluationDto eva = null;
        ResponseParams<LexileEvaluationDto> evaResp = lexileEvaluationService.getEvaluationByLevelCode(levelCode);
        if(CommonRetCode.isSuccess(evaResp.getCode())) {
            eva = evaResp.getData();
        }
        return eva;
    }

    /**
     * Shared by prepare and start so both resolve the same level for a user; a blank conversion
     * result, such as from a user without a Lexile level, becomes LV0.
     */
    private String getUserLevelCodeOrDefault(UserInfoDto userInfo) {
        String lexileLevel = userInfo.getLexileLevel();
        String levelCode = levelService.transferLexileLevel(lexileLevel);
        if(StringUtils.isBlank(levelCode)) {
            levelCode = LevelEnum.LV0.getCode();
        }
        return  levelCode;
    }

    /**
     * Returns the history service response for the given record and header uid without further
     * checks here.
     */
    @ApiOperation(value = "蓝思评测记录详情--APP", notes = "蓝思评测记录详情--李华", response = LexileEvaHistoryDetailDto.class)
    @RequestMapping(value = "/history-detail/v1", method = RequestMethod.GET)
    public ResponseEntity<?> historyDetail(@RequestParam(value = "historyId", required = true) Integer historyId, HttpServletRequest httpServletRequest) throws IOException {
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(httpServletRequest);
        String uid = headParam.getUid();
        return  RestResponseUtils.jointRestResponse(lexileLevelHistoryService.historyDetail(historyId, uid));
    }

    /**
     * Detail of the max-score record for the level reached after evaluation, per the endpoint
     * notes.
     */
    @ApiOperation(value = "指定等级下蓝思评测记录详情--APP", notes = "指定等级(评测后)下最大分值的蓝思评测记录详情--李华", response = LexileEvaHistoryDetailDto.class)
    @RequestMapping(value = "/history-detail-by-levelcode/v1", method = RequestMethod.GET)
    public ResponseEntity<?> historyDetailByLevelcode(@RequestParam(value = "levelCode", required = true) String levelCode, HttpServletRequest httpServletRequest) throws IOException {
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(httpServletRequest);
        String uid = headParam.getUid();
        return  RestResponseUtils.jointRestResponse(lexileLevelHistoryService.maxScoreHistoryDetailByLevelCode(levelCode, uid));
    }

    /**
     * Detail of the max-score record by the level held before evaluation; prepare uses the same
     * origin-level lookup for its pass check.
     */
    @ApiOperation(value = "指定原始等级下蓝思评测记录详情--APP", notes = "指定等级(评测前)下最大分值的蓝思评测记录详情--李华", response = LexileEvaHistoryDetailDto.class)
    @RequestMapping(value = "/history-detail-by-origin-levelcode/v1", method = RequestMethod.GET)
    public ResponseEntity<?> historyDetailByOriginLevelcode(@RequestParam(value = "levelCode", required = true) String levelCode, HttpServletRequest httpServletRequest) throws IOException {
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(httpServletRequest);
        String uid = headParam.getUid();
        return  RestResponseUtils.jointRestResponse(lexileLevelHistoryService.maxScoreHistoryDetailByOriginLevelCode(levelCode, uid));
    }

    /**
     * Mapped to POST though it reads no body; only the header uid is used.
     */
    @ApiOperation(value = "返回主动评测页面信息--APP", notes = "返回主动评测页面信息--chenjie", response = GetInitiativeInfoResponse.class)
    @RequestMapping(value = "/getInitiativeInfo/v1", method = RequestMethod.POST)
    public ResponseEntity<?> getInitiativeInfo(HttpServletRequest httpServletRequest) throws IOException {
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(httpServletRequest);
        String uid = headParam.getUid();
        return  RestResponseUtils.jointRestResponse(lexileLevelHistoryService.getInitiativeInfo(uid));
    }

    /**
     * Level and level info for the user's current Lexile value, built entirely by the history
     * service.
     */
    @ApiOperation(value = "返回用户当前蓝思指数对应的等级以及等级信息--APP", notes = "返回用户当前蓝思指数对应的等级以及等级信息--chenjie", response = GetLevelInfoResponse.class)
    @RequestMapping(value = "/getLevelInfo/v1", method = RequestMethod.GET)
    public ResponseEntity<?> getLevelInfo(HttpServletRequest httpServletRequest) throws IOException {
        HeadParamDto headParam = HeadParamInitializationUtil.Initialization(httpServletRequest);
        String uid = headParam.getUid();
        return  RestResponseUtils.jointRestResponse(lexileLevelHistoryService.getLevelInfo(uid));
    }

    /**
     * Evaluation counts come back as a string-keyed map from the user service, wrapped without
     * changes.
     */
    @ApiOperation(value = "蓝思评测测评次数--APP", response = LexileAnswerResponse.class)
    @RequestMapping(value = "/evaluation-time/v1", method = RequestMethod.GET)
    public ResponseEntity<?> evaluationTime(HttpServletRequest httpServletRequest) throws IOException {
        ResponseParams<Map<String, Integer>> result = null;
        String uid = HeadParamInitializationUtil.InitializationForUid(httpServletRequest);
        result = userInfoService.getEvaluationTime(uid);
        return  RestResponseUtils.jointRestResponse(result);
    }
}
