package com.dravator.app.graphql.gen.types;

/**
 * A reward on offer. rewardValue is text, as MarketPraiseActivity takes it.
 */
public class GCRewardContent {
    private String rewardType;
    private String rewardValue;
    private String maxRewardValue;
    private String minRewardValue;

    public GCRewardContent() {
    }

    public String getRewardType() {
        return this.rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardValue() {
        return this.rewardValue;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public String getMaxRewardValue() {
        return this.maxRewardValue;
    }

    public void setMaxRewardValue(String maxRewardValue) {
        this.maxRewardValue = maxRewardValue;
    }

    public String getMinRewardValue() {
        return this.minRewardValue;
    }

    public void setMinRewardValue(String minRewardValue) {
        this.minRewardValue = minRewardValue;
    }

    @Override
    public String toString() {
        return "GCRewardContent{rewardType='" + rewardType + "', rewardValue='" + rewardValue + "', maxRewardValue='" + maxRewardValue + "', minRewardValue='" + minRewardValue + "'}";
    }
}
