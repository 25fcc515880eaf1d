/*
 * Pairs a String countdown with a list of WRP9RewardItem entries in a mutable object. It is made
 * by setters, the two-argument constructor, or newBuilder() with chained countdown and rewards
 * calls and build. equals and hashCode both use countdown and rewards in that order, so they stay
 * consistent.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

import unnamed.StringFormatter;

public class WRP9Reward {
    /**
     * Kept as a String, not a number, so equals compares it by exact text.
     */
    private String countdown;
    private List<WRP9RewardItem> rewards;

    public WRP9Reward() {
    }

    public static WRP9Reward.Builder newBuilder() {
        return new WRP9Reward.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WRP9Reward wRP9Reward = (WRP9Reward) o;
        // True only when countdown and rewards both match; lists are compared element by element
        // in order.
        return !(!java.util.Objects.equals(this.countdown, wRP9Reward.countdown) || !java.util.Objects.equals(this.rewards, wRP9Reward.rewards));
    }

    public String getCountdown() {
        return this.countdown;
    }

    public List<WRP9RewardItem> getRewards() {
        return this.rewards;
    }

    @Override
    public int hashCode() {
        // Both fields null gives 31 * 31 = 961.
        return java.util.Objects.hash(countdown, rewards);
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setRewards(List<WRP9RewardItem> rewards) {
        this.rewards = rewards;
    }

    @Override
    public String toString() {
        return unnamed.StringFormatter.format(new StringBuilder("WRP9Reward{countdown='").append(this.countdown).append("', rewards='"), this.rewards, "'}");
    }

    public WRP9Reward(String countdown, List<WRP9RewardItem> rewards) {
        this.countdown = countdown;
        this.rewards = rewards;
    }

    public static class Builder {
        private String countdown;
        private List<WRP9RewardItem> rewards;

        /**
         * Every call returns a new WRP9Reward that shares the builder's current list reference.
         */
        public WRP9Reward build() {
            WRP9Reward aWRP9Reward = new WRP9Reward();
            aWRP9Reward.countdown = countdown;
            aWRP9Reward.rewards = rewards;
            return aWRP9Reward;
        }

        public Builder countdown(String countdown) {
            this.countdown = countdown;
            return this;
        }

        public Builder rewards(List<WRP9RewardItem> rewards) {
            this.rewards = rewards;
            return this;
        }
    }
}
