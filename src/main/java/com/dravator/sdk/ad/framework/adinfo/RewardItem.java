package com.dravator.sdk.ad.framework.adinfo;

import java.util.Map;

/**
 * The reward verification result of a rewarded video.
 */
public class RewardItem {
    private boolean verify;
    private String rewardType;
    private int rewardValue;
    private int code;
    private String message;
    private Map<String, Object> customData;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isVerify() {
        return verify;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {
        private final RewardItem item = new RewardItem();

        public Builder setVerify(boolean verify) {
            item.verify = verify;
            return this;
        }

        public Builder setRewardType(String rewardType) {
            item.rewardType = rewardType;
            return this;
        }

        public Builder setRewardValue(int rewardValue) {
            item.rewardValue = rewardValue;
            return this;
        }

        public Builder setCode(int code) {
            item.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            item.message = message;
            return this;
        }

        public Builder setCustomData(Map customData) {
            item.customData = customData;
            return this;
        }

        public RewardItem build() {
            return item;
        }
    }
}
