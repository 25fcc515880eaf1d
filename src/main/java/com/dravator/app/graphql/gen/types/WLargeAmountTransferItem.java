/*
 * Carries four Integer fields and one Boolean for one entry of a WLargeAmountTransfer list. It can
 * be filled by setters, by the five-argument constructor or through Builder, whose setters return
 * the builder so calls can be chained before build. equals and hashCode cover the same five
 * fields, so they stay consistent.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

import unnamed.StringFormatter;

public class WLargeAmountTransferItem {
    private Integer amount;
    private Boolean rv;
    private Integer successNum;
    private Integer adCount;
    private Integer level;

    public WLargeAmountTransferItem() {
    }

    public static WLargeAmountTransferItem.Builder newBuilder() {
        return new WLargeAmountTransferItem.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WLargeAmountTransferItem wLargeAmountTransferItem = (WLargeAmountTransferItem) o;
        // Reads as "not (any field differs)", so it is true only when all five pairs match under
        // Objects.equals, where two nulls count as equal; the || chain stops at the first
        // mismatch, checking amount first.
        return !(!java.util.Objects.equals(this.amount, wLargeAmountTransferItem.amount) || !java.util.Objects.equals(this.rv, wLargeAmountTransferItem.rv) || !java.util.Objects.equals(this.successNum, wLargeAmountTransferItem.successNum) || !java.util.Objects.equals(this.adCount, wLargeAmountTransferItem.adCount) || !java.util.Objects.equals(this.level, wLargeAmountTransferItem.level));
    }

    public Integer getAdCount() {
        return this.adCount;
    }

    public Integer getAmount() {
        return this.amount;
    }

    public Integer getLevel() {
        return this.level;
    }

    public Boolean getRv() {
        return this.rv;
    }

    public Integer getSuccessNum() {
        return this.successNum;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in declaration order. An item with every field null hashes to 31^5 =
        // 28629151, so the all-null item and the result of a Builder with nothing set share that
        // value and also compare equal.
        return java.util.Objects.hash(amount, rv, successNum, adCount, level);
    }

    public void setAdCount(Integer adCount) {
        this.adCount = adCount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setRv(Boolean rv) {
        this.rv = rv;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    @Override
    public String toString() {
        // The first four fields are appended directly, so a null shows as the text null; only the
        // last, level, goes through StringFormatter.format together with the closing suffix.
        return unnamed.StringFormatter.format(new StringBuilder("WLargeAmountTransferItem{amount='").append(this.amount).append("', rv='").append(this.rv).append("', successNum='").append(this.successNum).append("', adCount='").append(this.adCount).append("', level='"), this.level, "'}");
    }

    /**
     * Argument order is amount, rv, successNum, adCount, level. Because four of them are Integer,
     * swapping two still compiles, while the named Builder methods avoid that mix-up.
     */
    public WLargeAmountTransferItem(Integer amount, Boolean rv, Integer successNum, Integer adCount, Integer level) {
        this.amount = amount;
        this.rv = rv;
        this.successNum = successNum;
        this.adCount = adCount;
        this.level = level;
    }

    /**
     * Keeps its own value for each field until build; fields never set stay null in the result,
     * and the builder does no validation.
     */
    public static class Builder {
        private Integer adCount;
        private Integer amount;
        private Integer level;
        private Boolean rv;
        private Integer successNum;

        public Builder adCount(Integer adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Assigns the fields directly rather than through setters and returns a new item on every
         * call, so one builder can produce several equal but distinct items.
         */
        public WLargeAmountTransferItem build() {
            WLargeAmountTransferItem aWLargeAmountTransferItem = new WLargeAmountTransferItem();
            aWLargeAmountTransferItem.amount = amount;
            aWLargeAmountTransferItem.rv = rv;
            aWLargeAmountTransferItem.successNum = successNum;
            aWLargeAmountTransferItem.adCount = adCount;
            aWLargeAmountTransferItem.level = level;
            return aWLargeAmountTransferItem;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder rv(Boolean rv) {
            this.rv = rv;
            return this;
        }

        public Builder successNum(Integer successNum) {
            this.successNum = successNum;
            return this;
        }
    }
}
