/*
 * Pairs an Integer level with a list of WLevelRewardItem values in a mutable object. It is built
 * by setters, the two-argument constructor, or newBuilder() with chained level and items calls
 * followed by build. equals and hashCode both use level and items in that order. The list is
 * stored by reference, so edits to it through getItems change this object's equality and hash.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

import unnamed.StringFormatter;

public class WLevelReward {
    private Integer level;
    private List<WLevelRewardItem> items;

    public WLevelReward() {
    }

    public static WLevelReward.Builder newBuilder() {
        return new WLevelReward.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WLevelReward wLevelReward = (WLevelReward) o;
        // True only when level and items both match; two nulls match, and lists match when their
        // elements are equal in order.
        return !(!java.util.Objects.equals(this.level, wLevelReward.level) || !java.util.Objects.equals(this.items, wLevelReward.items));
    }

    public List<WLevelRewardItem> getItems() {
        return this.items;
    }

    public Integer getLevel() {
        return this.level;
    }

    @Override
    public int hashCode() {
        // With both fields null this is 31 * 31 = 961.
        return java.util.Objects.hash(level, items);
    }

    public void setItems(List<WLevelRewardItem> items) {
        this.items = items;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return unnamed.StringFormatter.format(new StringBuilder("WLevelReward{level='").append(this.level).append("', items='"), this.items, "'}");
    }

    public WLevelReward(Integer level, List<WLevelRewardItem> items) {
        this.level = level;
        this.items = items;
    }

    public static class Builder {
        private List<WLevelRewardItem> items;
        private Integer level;

        /**
         * Each call returns a new WLevelReward, but all of them share the builder's current list
         * reference.
         */
        public WLevelReward build() {
            WLevelReward aWLevelReward = new WLevelReward();
            aWLevelReward.level = level;
            aWLevelReward.items = items;
            return aWLevelReward;
        }

        public Builder items(List<WLevelRewardItem> items) {
            this.items = items;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }
    }
}
