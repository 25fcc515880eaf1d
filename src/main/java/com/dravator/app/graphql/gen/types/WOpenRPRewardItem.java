/*
 * Carries an Integer openCount, a Boolean isRV and a String showAmount for one entry of
 * WOpenRPReward's rewards list. It is a mutable object filled through setters, the three-argument
 * constructor, or Builder, whose setters return the builder for chaining until build. equals and
 * hashCode cover all three fields, so they agree.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

import unnamed.StringFormatter;

public class WOpenRPRewardItem {
    private Integer openCount;
    /**
     * A boxed Boolean, so it has three states: true, false and null. Unboxing getIsRV() into a
     * boolean throws NullPointerException when it was never set.
     */
    private Boolean isRV;
    private String showAmount;

    public WOpenRPRewardItem() {
    }

    public static WOpenRPRewardItem.Builder newBuilder() {
        return new WOpenRPRewardItem.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WOpenRPRewardItem wOpenRPRewardItem = (WOpenRPRewardItem) o;
        // Checks openCount, then isRV, then showAmount, and returns false at the first pair that
        // differs; two nulls count as a match.
        return !(!java.util.Objects.equals(this.openCount, wOpenRPRewardItem.openCount) || !java.util.Objects.equals(this.isRV, wOpenRPRewardItem.isRV) || !java.util.Objects.equals(this.showAmount, wOpenRPRewardItem.showAmount));
    }

    /**
     * The accessor keeps the is prefix inside the name, giving getIsRV, and returns the boxed
     * value, possibly null.
     */
    public Boolean getIsRV() {
        return this.isRV;
    }

    public Integer getOpenCount() {
        return this.openCount;
    }

    public String getShowAmount() {
        return this.showAmount;
    }

    @Override
    public int hashCode() {
        // With all three fields null this is 31^3 = 29791.
        return java.util.Objects.hash(openCount, isRV, showAmount);
    }

    public void setIsRV(Boolean isRV) {
        this.isRV = isRV;
    }

    public void setOpenCount(Integer openCount) {
        this.openCount = openCount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    @Override
    public String toString() {
        // openCount and isRV are appended directly, writing null as the text null, while
        // showAmount goes to StringFormatter.format along with the closing suffix.
        return unnamed.StringFormatter.format(new StringBuilder("WOpenRPRewardItem{openCount='").append(this.openCount).append("', isRV='").append(this.isRV).append("', showAmount='"), this.showAmount, "'}");
    }

    public WOpenRPRewardItem(Integer openCount, Boolean isRV, String showAmount) {
        this.openCount = openCount;
        this.isRV = isRV;
        this.showAmount = showAmount;
    }

    public static class Builder {
        private Boolean isRV;
        private Integer openCount;
        private String showAmount;

        /**
         * Returns a new item per call, assigning fields directly; unset fields stay null.
         */
        public WOpenRPRewardItem build() {
            WOpenRPRewardItem aWOpenRPRewardItem = new WOpenRPRewardItem();
            aWOpenRPRewardItem.openCount = openCount;
            aWOpenRPRewardItem.isRV = isRV;
            aWOpenRPRewardItem.showAmount = showAmount;
            return aWOpenRPRewardItem;
        }

        public Builder isRV(Boolean isRV) {
            this.isRV = isRV;
            return this;
        }

        public Builder openCount(Integer openCount) {
            this.openCount = openCount;
            return this;
        }

        public Builder showAmount(String showAmount) {
            this.showAmount = showAmount;
            return this;
        }
    }
}
