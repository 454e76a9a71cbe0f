// Stand-in for the maker's resource-service client library: what the app is shown before a Lexile evaluation.
package com.garraro.resource.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PrepareLexileEvaluationDto {

    private Integer currentEvaluationQuestionNum;
    private Long currentEvaluationId;
    private Integer expectCostMinutes;
    private Integer stoneNum;
    private Boolean enableStart;
    private Boolean unlocked;
    private BigDecimal balance;
    private BigDecimal iosBalance;
    private Integer stoneBalance;
    private Integer levelOrder;
    private Integer missionIndex;
    private String levelCode;
    private String lastEvaluationLevelCode;
    private Date lastEvaluationTime;
    private String lastEvaluationResult;
    private Integer lastEvaluationStatus;
    private Long lastEvaluationRecordId;
    private String isPass;
    private Boolean isClickable;
    private String nextMapId;
}
