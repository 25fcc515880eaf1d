/*
 * Holds a String target, a Boolean isRV and a String showAmount for one entry of a WRP9Reward
 * rewards list. It is mutable and can be filled through setters, the three-argument constructor,
 * or Builder, whose setters return the builder for chaining before build. equals and hashCode
 * cover the same three fields.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

import unnamed.StringFormatter;

public class WRP9RewardItem {
    private String target;
    private Boolean isRV;
    private String showAmount;

    public WRP9RewardItem() {
    }

    public static WRP9RewardItem.Builder newBuilder() {
        return new WRP9RewardItem.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WRP9RewardItem wRP9RewardItem = (WRP9RewardItem) o;
        // Compares target, isRV and showAmount in that order and stops at the first mismatch;
        // nulls in the same field count as equal.
        return !(!java.util.Objects.equals(this.target, wRP9RewardItem.target) || !java.util.Objects.equals(this.isRV, wRP9RewardItem.isRV) || !java.util.Objects.equals(this.showAmount, wRP9RewardItem.showAmount));
    }

    public Boolean getIsRV() {
        return this.isRV;
    }

    public String getShowAmount() {
        return this.showAmount;
    }

    public String getTarget() {
        return this.target;
    }

    @Override
    public int hashCode() {
        // With all fields null this is 31^3 = 29791.
        return java.util.Objects.hash(target, isRV, showAmount);
    }

    public void setIsRV(Boolean isRV) {
        this.isRV = isRV;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // target and isRV are appended directly; showAmount is passed to StringFormatter.format
        // with the closing suffix.
        return unnamed.StringFormatter.format(new StringBuilder("WRP9RewardItem{target='").append(this.target).append("', isRV='").append(this.isRV).append("', showAmount='"), this.showAmount, "'}");
    }

    /**
     * target and showAmount are both String, so swapping them in this call still compiles; the
     * named Builder methods avoid that mix-up.
     */
    public WRP9RewardItem(String target, Boolean isRV, String showAmount) {
        this.target = target;
        this.isRV = isRV;
        this.showAmount = showAmount;
    }

    public static class Builder {
        private Boolean isRV;
        private String showAmount;
        private String target;

        /**
         * Fields not set on the builder stay null, since build does no checks.
         */
        public WRP9RewardItem build() {
            WRP9RewardItem aWRP9RewardItem = new WRP9RewardItem();
            aWRP9RewardItem.target = target;
            aWRP9RewardItem.isRV = isRV;
            aWRP9RewardItem.showAmount = showAmount;
            return aWRP9RewardItem;
        }

        public Builder isRV(Boolean isRV) {
            this.isRV = isRV;
            return this;
        }

        public Builder showAmount(String showAmount) {
            this.showAmount = showAmount;
            return this;
        }

        public Builder target(String target) {
            this.target = target;
            return this;
        }
    }
}
