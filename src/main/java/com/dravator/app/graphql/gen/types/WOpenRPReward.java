/*
 * Groups an Integer openCount with a list of WOpenRPRewardItem entries, each of which carries its
 * own openCount. Objects are mutable and can be filled by setters, by the two-argument
 * constructor, or by newBuilder() followed by chained openCount and rewards calls and build.
 * equals and hashCode cover both fields in the same order. They stay consistent only while neither
 * field, nor the list's contents, changes as the object sits in a hash-based collection.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

import unnamed.StringFormatter;

public class WOpenRPReward {
    private Integer openCount;
    private List<WOpenRPRewardItem> rewards;

    public WOpenRPReward() {
    }

    public static WOpenRPReward.Builder newBuilder() {
        return new WOpenRPReward.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WOpenRPReward wOpenRPReward = (WOpenRPReward) o;
        // Equal only if openCount and rewards both match. Integer values are compared with equals,
        // not ==, so 1000 equals 1000 even when boxed separately.
        return !(!java.util.Objects.equals(this.openCount, wOpenRPReward.openCount) || !java.util.Objects.equals(this.rewards, wOpenRPReward.rewards));
    }

    public Integer getOpenCount() {
        return this.openCount;
    }

    public List<WOpenRPRewardItem> getRewards() {
        return this.rewards;
    }

    @Override
    public int hashCode() {
        // Both fields null gives 961; a null openCount with an empty list gives 31 * (31 + 0) + 1
        // = 962.
        return java.util.Objects.hash(openCount, rewards);
    }

    public void setOpenCount(Integer openCount) {
        this.openCount = openCount;
    }

    public void setRewards(List<WOpenRPRewardItem> rewards) {
        this.rewards = rewards;
    }

    @Override
    public String toString() {
        return unnamed.StringFormatter.format(new StringBuilder("WOpenRPReward{openCount='").append(this.openCount).append("', rewards='"), this.rewards, "'}");
    }

    public WOpenRPReward(Integer openCount, List<WOpenRPRewardItem> rewards) {
        this.openCount = openCount;
        this.rewards = rewards;
    }

    public static class Builder {
        private Integer openCount;
        private List<WOpenRPRewardItem> rewards;

        /**
         * Stores the builder's list reference unchanged, so later edits to that list show up in
         * every object built from this builder.
         */
        public WOpenRPReward build() {
            WOpenRPReward aWOpenRPReward = new WOpenRPReward();
            aWOpenRPReward.openCount = openCount;
            aWOpenRPReward.rewards = rewards;
            return aWOpenRPReward;
        }

        public Builder openCount(Integer openCount) {
            this.openCount = openCount;
            return this;
        }

        public Builder rewards(List<WOpenRPRewardItem> rewards) {
            this.rewards = rewards;
            return this;
        }
    }
}
