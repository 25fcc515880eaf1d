/*
 * Describes one element of WSignInInfo.items: a date string, a signIn flag, the attached
 * WRewardItem list and a showAmount string. It is a mutable value object whose equals and hashCode
 * use all four fields, which is what the list equality in WSignInInfo relies on. The Builder
 * collects the four values, and build() moves them through the setters into a new instance.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;

public class WSignInItem {

    private String date;
    private Boolean signIn;
    /**
     * The rewards list is held by reference and may be null or empty.
     */
    private List<WRewardItem> rewards;
    /**
     * showAmount is a String kept apart from rewards, and nothing in this class derives it from
     * the reward values.
     */
    private String showAmount;

    public WSignInItem() {
    }

    public WSignInItem(String date, Boolean signIn, List<WRewardItem> rewards, String showAmount) {
        this.date = date;
        this.signIn = signIn;
        this.rewards = rewards;
        this.showAmount = showAmount;
    }

    @Override
    public String toString() {
        return "WSignInItem{" +
            "date='" + date + '\'' +
            ", signIn='" + signIn + '\'' +
            ", rewards='" + rewards + '\'' +
            ", showAmount='" + showAmount + '\'' +
            '}';
    }

    public String getDate() {
        return this.date;
    }

    public List<WRewardItem> getRewards() {
        return this.rewards;
    }

    public String getShowAmount() {
        return this.showAmount;
    }

    public Boolean getSignIn() {
        return this.signIn;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setRewards(final List<WRewardItem> rewards) {
        this.rewards = rewards;
    }

    public void setShowAmount(final String showAmount) {
        this.showAmount = showAmount;
    }

    public void setSignIn(final Boolean signIn) {
        this.signIn = signIn;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WSignInItem that = (WSignInItem) o;
        // A null signIn and a false signIn count as different, and the reward lists must hold
        // equal items in the same order.
        return java.util.Objects.equals(this.date, that.date) &&
            java.util.Objects.equals(this.signIn, that.signIn) &&
            java.util.Objects.equals(this.rewards, that.rewards) &&
            java.util.Objects.equals(this.showAmount, that.showAmount);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(date, signIn, rewards, showAmount);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String date;
        private Boolean signIn;
        private List<WRewardItem> rewards;
        private String showAmount;

        public Builder() {
        }

        public Builder date(String date) {
            this.date = date;
            return this;
        }

        public Builder signIn(Boolean signIn) {
            this.signIn = signIn;
            return this;
        }

        public Builder rewards(List<WRewardItem> rewards) {
            this.rewards = rewards;
            return this;
        }

        public Builder showAmount(String showAmount) {
            this.showAmount = showAmount;
            return this;
        }

        public WSignInItem build() {
            // Fields not set on the Builder stay null in the built item, and the rewards list
            // reference is passed through without being copied.
            WSignInItem _wsignininfoitem = new WSignInItem();
            _wsignininfoitem.setDate(this.date);
            _wsignininfoitem.setSignIn(this.signIn);
            _wsignininfoitem.setRewards(this.rewards);
            _wsignininfoitem.setShowAmount(this.showAmount);
            return _wsignininfoitem;
        }
    }
}
