/*
 * Combines a toDayDate string, a toDaySignIn flag and a list of WSignInItem entries into a mutable
 * value object. Each WSignInItem carries its own date, signIn flag and list of WRewardItem, so
 * equals here walks the whole tree: two infos are equal only if every nested item and reward
 * matches, in the same order. Instances are filled through the setters, the three-argument
 * constructor or the Builder.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;

public class WSignInInfo {

    /**
     * toDayDate is kept as an unparsed String, and equals compares it as text, so two different
     * spellings of the same day count as different.
     */
    private String toDayDate;
    /**
     * As a boxed Boolean this can be null as well as true or false, and Objects.equals treats null
     * as different from false.
     */
    private Boolean toDaySignIn;
    private List<WSignInItem> items;

    public WSignInInfo() {
    }

    public WSignInInfo(String toDayDate, Boolean toDaySignIn, List<WSignInItem> items) {
        this.toDayDate = toDayDate;
        this.toDaySignIn = toDaySignIn;
        // The items list is stored by reference, so the caller's list and this object share any
        // later changes.
        this.items = items;
    }

    @Override
    public String toString() {
        return "WSignInInfo{" +
            "toDayDate='" + toDayDate + '\'' +
            ", toDaySignIn='" + toDaySignIn + '\'' +
            ", items='" + items + '\'' +
            '}';
    }

    public List<WSignInItem> getItems() {
        return this.items;
    }

    public String getToDayDate() {
        return this.toDayDate;
    }

    public Boolean getToDaySignIn() {
        return this.toDaySignIn;
    }

    public void setItems(final List<WSignInItem> items) {
        this.items = items;
    }

    public void setToDayDate(final String toDayDate) {
        this.toDayDate = toDayDate;
    }

    public void setToDaySignIn(final Boolean toDaySignIn) {
        this.toDaySignIn = toDaySignIn;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WSignInInfo that = (WSignInInfo) o;
        return java.util.Objects.equals(this.toDayDate, that.toDayDate) &&
            java.util.Objects.equals(this.toDaySignIn, that.toDaySignIn) &&
            java.util.Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        // Hashing the list in turn hashes every WSignInItem and its rewards, so the cost grows
        // with the number of items and rewards.
        return java.util.Objects.hash(toDayDate, toDaySignIn, items);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String toDayDate;
        private Boolean toDaySignIn;
        private List<WSignInItem> items;

        public Builder() {
        }

        public Builder toDayDate(String toDayDate) {
            this.toDayDate = toDayDate;
            return this;
        }

        public Builder toDaySignIn(Boolean toDaySignIn) {
            this.toDaySignIn = toDaySignIn;
            return this;
        }

        public Builder items(List<WSignInItem> items) {
            this.items = items;
            return this;
        }

        public WSignInInfo build() {
            WSignInInfo _wsignininfo = new WSignInInfo();
            _wsignininfo.setToDayDate(this.toDayDate);
            _wsignininfo.setToDaySignIn(this.toDaySignIn);
            _wsignininfo.setItems(this.items);
            return _wsignininfo;
        }
    }
}
