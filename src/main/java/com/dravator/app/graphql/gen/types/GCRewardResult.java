package com.dravator.app.graphql.gen.types;

/**
 * A reward granted. rewardValue is a decimal number as text.
 */
public class GCRewardResult {
    private String rewardType;
    private String rewardValue;

    public GCRewardResult() {
    }

    public static GCRewardResult.Builder newBuilder() {
        return new GCRewardResult.Builder();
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

    @Override
    public String toString() {
        return "GCRewardResult{rewardType='" + rewardType + "', rewardValue='" + rewardValue + "'}";
    }

    public static class Builder {
        private String rewardType;
        private String rewardValue;

        public GCRewardResult build() {
            GCRewardResult result = new GCRewardResult();
            result.rewardType = rewardType;
            result.rewardValue = rewardValue;
            return result;
        }

        public Builder rewardType(String rewardType) {
            this.rewardType = rewardType;
            return this;
        }

        public Builder rewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
            return this;
        }
    }
}
