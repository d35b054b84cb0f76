/*
 * Gson maps one vote option's label and its int count into this model. Lombok supplies getters and
 * equality, and toString labels it VoteTopicOptionEntity.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class VoteTopicOption {

    @SerializedName("option")
    private String option;

    @SerializedName("count")
    private int count;

    @Override
    public String toString() {
        return "VoteTopicOptionEntity(option=" + getOption() + ", count=" + getCount() + ")";
    }
}
