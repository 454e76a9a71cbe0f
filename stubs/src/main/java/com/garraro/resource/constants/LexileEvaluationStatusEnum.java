// Stand-in for the maker's resource-service client library: the states of a Lexile evaluation record.
package com.garraro.resource.constants;

public enum LexileEvaluationStatusEnum {

    UNCOMPLETED(0),
    COMPLETED(1);

    private final Integer status;

    LexileEvaluationStatusEnum(Integer status) {
        this.status = status;
    }

    public boolean equalTo(Integer status) {
        return this.status.equals(status);
    }
}
