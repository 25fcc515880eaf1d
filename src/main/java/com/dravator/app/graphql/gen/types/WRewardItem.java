/*
 * Pairs a rewardType string with a rewardValue string in a mutable value object whose equals and
 * hashCode use both fields. An instance can be filled through the setters or the two-argument
 * constructor, or by chaining Builder methods and calling build(), which passes both values
 * through the setters.
 */
package com.dravator.app.graphql.gen.types;

public class WRewardItem {

    /**
     * Both fields are plain strings and are not checked against WRewardType, so any text, an empty
     * string or null is accepted.
     */
    private String rewardType;
    private String rewardValue;

    public WRewardItem() {
    }

    public WRewardItem(String rewardType, String rewardValue) {
        this.rewardType = rewardType;
        this.rewardValue = rewardValue;
    }

    @Override
    public String toString() {
        return "WRewardItem{" +
            "rewardType='" + rewardType + '\'' +
            ", rewardValue='" + rewardValue + '\'' +
            '}';
    }

    public String getRewardType() {
        return this.rewardType;
    }

    public String getRewardValue() {
        return this.rewardValue;
    }

    public void setRewardType(final String rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardValue(final String rewardValue) {
        this.rewardValue = rewardValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WRewardItem that = (WRewardItem) o;
        // Two items are equal only when both fields match, nulls included; WRewardResult and
        // WSignInItem compare their reward lists element by element through this method.
        return java.util.Objects.equals(this.rewardType, that.rewardType) &&
            java.util.Objects.equals(this.rewardValue, that.rewardValue);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rewardType, rewardValue);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String rewardType;
        private String rewardValue;

        public Builder() {
        }

        public Builder rewardType(String rewardType) {
            this.rewardType = rewardType;
            return this;
        }

        public Builder rewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
            return this;
        }

        /**
         * Each build() creates a fresh WRewardItem, so one Builder can produce several items that
         * differ only in the fields changed between calls.
         */
        public WRewardItem build() {
            WRewardItem _wrewarditem = new WRewardItem();
            _wrewarditem.setRewardType(this.rewardType);
            _wrewarditem.setRewardValue(this.rewardValue);
            return _wrewarditem;
        }
    }
}
