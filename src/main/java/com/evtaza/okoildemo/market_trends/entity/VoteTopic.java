/*
 * Gson maps a vote topic's id, name, selected option and list of options into this model. Lombok
 * generates getters and equality over every field, and toString prints all four fields under the
 * label VoteTopicEntity.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class VoteTopic {

    @SerializedName("topicId")
    private String topicId;

    @SerializedName("topicName")
    private String topicName;

    @SerializedName("selectedOption")
    private String selectedOption;

    @SerializedName("topicOptionList")
    private List<VoteTopicOption> topicOptionList;

    @Override
    public String toString() {
        return "VoteTopicEntity(topicId=" + getTopicId() + ", topicName=" + getTopicName()
                + ", selectedOption=" + getSelectedOption() + ", topicOptionList=" + getTopicOptionList() + ")";
    }
}
