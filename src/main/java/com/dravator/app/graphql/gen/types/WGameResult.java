package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * Decrypted answer of core/api/ad/update/action/wgame.
 */
public class WGameResult {
    private WGameConfig config;
    private WRewardResult reward;
    private WGameStrategy strategy;
    private List<WMessage> message;

    public WGameResult() {
    }

    public WGameConfig getConfig() {
        return this.config;
    }

    public void setConfig(WGameConfig config) {
        this.config = config;
    }

    public WRewardResult getReward() {
        return this.reward;
    }

    public void setReward(WRewardResult reward) {
        this.reward = reward;
    }

    public WGameStrategy getStrategy() {
        return this.strategy;
    }

    public void setStrategy(WGameStrategy strategy) {
        this.strategy = strategy;
    }

    public List<WMessage> getMessage() {
        return this.message;
    }

    public void setMessage(List<WMessage> message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "WGameResult{config='" + config + "', reward='" + reward + "', strategy='" + strategy + "', message='" + message + "'}";
    }
}
