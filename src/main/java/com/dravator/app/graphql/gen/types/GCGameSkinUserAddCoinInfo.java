package com.dravator.app.graphql.gen.types;

/**
 * How many add-coin videos the user has used today out of maxTimes.
 */
public class GCGameSkinUserAddCoinInfo {
    private Integer useTimes;
    private Integer maxTimes;

    public GCGameSkinUserAddCoinInfo() {
    }

    public Integer getUseTimes() {
        return this.useTimes;
    }

    public void setUseTimes(Integer useTimes) {
        this.useTimes = useTimes;
    }

    public Integer getMaxTimes() {
        return this.maxTimes;
    }

    public void setMaxTimes(Integer maxTimes) {
        this.maxTimes = maxTimes;
    }

    @Override
    public String toString() {
        return "GCGameSkinUserAddCoinInfo{useTimes='" + useTimes + "', maxTimes='" + maxTimes + "'}";
    }
}
