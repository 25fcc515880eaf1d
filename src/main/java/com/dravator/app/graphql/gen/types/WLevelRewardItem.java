/*
 * Describes one entry under WLevelReward: an Integer level, a list of WRewardItem values, a
 * Boolean rv, an Integer successNum and a String showAmount. Instances are mutable and can be
 * filled through setters, the five-argument constructor, or Builder, whose setters each return the
 * builder for chaining until build copies the values into a new object. equals and hashCode cover
 * all five fields, so an item whose rewards list is modified after being placed in a hash-based
 * collection can no longer be found there.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

import unnamed.StringFormatter;

public class WLevelRewardItem {
    private Integer level;
    /**
     * Held by reference; no code here copies or wraps this list, so a caller holding it can change
     * it after construction.
     */
    private List<WRewardItem> rewards;
    private Boolean rv;
    private Integer successNum;
    /**
     * Stored as a String and compared with String.equals, so texts such as 1.0 and 1.00 count as
     * different.
     */
    private String showAmount;

    public WLevelRewardItem() {
    }

    public static WLevelRewardItem.Builder newBuilder() {
        return new WLevelRewardItem.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WLevelRewardItem wLevelRewardItem = (WLevelRewardItem) o;
        // Compares level, rewards, rv, successNum and showAmount in that order and stops at the
        // first mismatch; two nulls in the same field count as equal.
        return !(!java.util.Objects.equals(this.level, wLevelRewardItem.level) || !java.util.Objects.equals(this.rewards, wLevelRewardItem.rewards) || !java.util.Objects.equals(this.rv, wLevelRewardItem.rv) || !java.util.Objects.equals(this.successNum, wLevelRewardItem.successNum) || !java.util.Objects.equals(this.showAmount, wLevelRewardItem.showAmount));
    }

    public Integer getLevel() {
        return this.level;
    }

    public List<WRewardItem> getRewards() {
        return this.rewards;
    }

    public Boolean getRv() {
        return this.rv;
    }

    public String getShowAmount() {
        return this.showAmount;
    }

    public Integer getSuccessNum() {
        return this.successNum;
    }

    @Override
    public int hashCode() {
        // rewards contributes List.hashCode, which walks every WRewardItem, so the cost grows with
        // the list; with all fields null the result is 31^5 = 28629151.
        return java.util.Objects.hash(level, rewards, rv, successNum, showAmount);
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setRewards(List<WRewardItem> rewards) {
        this.rewards = rewards;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    @Override
    public String toString() {
        // showAmount is the only field passed to StringFormatter.format. The earlier fields,
        // including the rewards list, are appended through StringBuilder.append, which writes null
        // as the text null and renders the list by its toString.
        return unnamed.StringFormatter.format(new StringBuilder("WLevelRewardItem{level='").append(this.level).append("', rewards='").append(this.rewards).append("', rv='").append(this.rv).append("', successNum='").append(this.successNum).append("', showAmount='"), this.showAmount, "'}");
    }

    /**
     * Parameters follow field order: level, rewards, rv, successNum, showAmount.
     */
    public WLevelRewardItem(Integer level, List<WRewardItem> rewards, Boolean rv, Integer successNum, String showAmount) {
        this.level = level;
        this.rewards = rewards;
        this.rv = rv;
        this.successNum = successNum;
        this.showAmount = showAmount;
    }

    public static class Builder {
        private Integer level;
        private List<WRewardItem> rewards;
        private Boolean rv;
        private String showAmount;
        private Integer successNum;

        /**
         * Fields are assigned directly, skipping the setters; values never given to the builder
         * stay null.
         */
        public WLevelRewardItem build() {
            WLevelRewardItem aWLevelRewardItem = new WLevelRewardItem();
            aWLevelRewardItem.level = level;
            aWLevelRewardItem.rewards = rewards;
            aWLevelRewardItem.rv = rv;
            aWLevelRewardItem.successNum = successNum;
            aWLevelRewardItem.showAmount = showAmount;
            return aWLevelRewardItem;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder rewards(List<WRewardItem> rewards) {
            this.rewards = rewards;
            return this;
        }

        public Builder rv(Boolean rv) {
            this.rv = rv;
            return this;
        }

        public Builder showAmount(String showAmount) {
            this.showAmount = showAmount;
            return this;
        }

        public Builder successNum(Integer successNum) {
            this.successNum = successNum;
            return this;
        }
    }
}
