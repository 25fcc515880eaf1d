/*
 * Wraps a list of WRewardItem in a mutable holder whose equality and hash are delegated to the
 * list. The list reference passed to the constructor, the setter or the Builder is stored as it
 * is, not copied, so later changes to that list show up in this result and in its equals and
 * hashCode.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;

public class WRewardResult {

    /**
     * The list may be null as well as empty, and under equals a null list does not equal an empty
     * one.
     */
    private List<WRewardItem> rewards;

    public WRewardResult() {
    }

    public WRewardResult(List<WRewardItem> rewards) {
        this.rewards = rewards;
    }

    @Override
    public String toString() {
        return "WRewardResult{" +
            "rewards='" + rewards + '\'' +
            '}';
    }

    public List<WRewardItem> getRewards() {
        return this.rewards;
    }

    public void setRewards(final List<WRewardItem> rewards) {
        this.rewards = rewards;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WRewardResult that = (WRewardResult) o;
        // List.equals compares elements in order, so the same rewards in a different order make
        // two results unequal.
        return java.util.Objects.equals(this.rewards, that.rewards);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rewards);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private List<WRewardItem> rewards;

        public Builder() {
        }

        public Builder rewards(List<WRewardItem> rewards) {
            this.rewards = rewards;
            return this;
        }

        /**
         * build() hands the Builder's list reference to the new result, so every result built from
         * one Builder shares the same list.
         */
        public WRewardResult build() {
            WRewardResult _wrewardresult = new WRewardResult();
            _wrewardresult.setRewards(this.rewards);
            return _wrewardresult;
        }
    }
}
