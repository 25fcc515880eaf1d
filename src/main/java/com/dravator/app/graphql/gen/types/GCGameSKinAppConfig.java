package com.dravator.app.graphql.gen.types;

/**
 * App switches and daily limits; AppData falls back to its own values while it is null.
 */
public class GCGameSKinAppConfig {
    private Boolean enabledQQAuth;
    private Boolean enabledQQGroupWelfare;
    private String qqGroup;
    private Integer toDayMaxAddCoinTimes;
    private Integer toDayMaxOpenFreeBoxTimes;

    public GCGameSKinAppConfig() {
    }

    public Boolean getEnabledQQAuth() {
        return this.enabledQQAuth;
    }

    public void setEnabledQQAuth(Boolean enabledQQAuth) {
        this.enabledQQAuth = enabledQQAuth;
    }

    public Boolean getEnabledQQGroupWelfare() {
        return this.enabledQQGroupWelfare;
    }

    public void setEnabledQQGroupWelfare(Boolean enabledQQGroupWelfare) {
        this.enabledQQGroupWelfare = enabledQQGroupWelfare;
    }

    public String getQqGroup() {
        return this.qqGroup;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public Integer getToDayMaxAddCoinTimes() {
        return this.toDayMaxAddCoinTimes;
    }

    public void setToDayMaxAddCoinTimes(Integer toDayMaxAddCoinTimes) {
        this.toDayMaxAddCoinTimes = toDayMaxAddCoinTimes;
    }

    public Integer getToDayMaxOpenFreeBoxTimes() {
        return this.toDayMaxOpenFreeBoxTimes;
    }

    public void setToDayMaxOpenFreeBoxTimes(Integer toDayMaxOpenFreeBoxTimes) {
        this.toDayMaxOpenFreeBoxTimes = toDayMaxOpenFreeBoxTimes;
    }

    @Override
    public String toString() {
        return "GCGameSKinAppConfig{enabledQQAuth='" + enabledQQAuth + "', enabledQQGroupWelfare='" + enabledQQGroupWelfare + "', qqGroup='" + qqGroup + "', toDayMaxAddCoinTimes='" + toDayMaxAddCoinTimes + "', toDayMaxOpenFreeBoxTimes='" + toDayMaxOpenFreeBoxTimes + "'}";
    }
}
