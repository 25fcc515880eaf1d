/*
 * Bundles three Integer values (amount, level, ratio) with a list of String rules and a list of
 * WRatioTransferItem entries. Instances are mutable and can be filled by setters, the
 * five-argument constructor, or newBuilder() with chained calls ending in build. equals and
 * hashCode cover all five fields in the same order. Both lists are held by reference, so changing
 * either list after storing the object in a hash-based collection changes its hash.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

import unnamed.StringFormatter;

public class WRatioTransfer {
    private Integer amount;
    private Integer level;
    private Integer ratio;
    /**
     * Held as given; no code here copies it, so the caller's list and this field are the same
     * object.
     */
    private List<String> rules;
    /**
     * Separate from ratio above: this is a list of item objects, while ratio is a single Integer,
     * and no code here keeps the two in step.
     */
    private List<WRatioTransferItem> ratios;

    public WRatioTransfer() {
    }

    public static WRatioTransfer.Builder newBuilder() {
        return new WRatioTransfer.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WRatioTransfer wRatioTransfer = (WRatioTransfer) o;
        // Equal only when all five fields match under Objects.equals; both lists must have equal
        // elements in the same order, so rules [a, b] and [b, a] differ.
        return !(!java.util.Objects.equals(this.amount, wRatioTransfer.amount) || !java.util.Objects.equals(this.level, wRatioTransfer.level) || !java.util.Objects.equals(this.ratio, wRatioTransfer.ratio) || !java.util.Objects.equals(this.rules, wRatioTransfer.rules) || !java.util.Objects.equals(this.ratios, wRatioTransfer.ratios));
    }

    public Integer getAmount() {
        return this.amount;
    }

    public Integer getLevel() {
        return this.level;
    }

    public Integer getRatio() {
        return this.ratio;
    }

    public List<WRatioTransferItem> getRatios() {
        return this.ratios;
    }

    public List<String> getRules() {
        return this.rules;
    }

    @Override
    public int hashCode() {
        // With every field null this is 31^5 = 28629151; non-null lists add their own
        // List.hashCode, which depends on every element.
        return java.util.Objects.hash(amount, level, ratio, rules, ratios);
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setRatio(Integer ratio) {
        this.ratio = ratio;
    }

    public void setRatios(List<WRatioTransferItem> ratios) {
        this.ratios = ratios;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        // Four fields, including rules, are appended via StringBuilder.append, which uses
        // List.toString for the list; only ratios goes through StringFormatter.format with the
        // closing suffix.
        return unnamed.StringFormatter.format(new StringBuilder("WRatioTransfer{amount='").append(this.amount).append("', level='").append(this.level).append("', ratio='").append(this.ratio).append("', rules='").append(this.rules).append("', ratios='"), this.ratios, "'}");
    }

    /**
     * The first three parameters are all Integer (amount, level, ratio), so swapping them compiles
     * without warning; the Builder's named methods avoid that risk.
     */
    public WRatioTransfer(Integer amount, Integer level, Integer ratio, List<String> rules, List<WRatioTransferItem> ratios) {
        this.amount = amount;
        this.level = level;
        this.ratio = ratio;
        this.rules = rules;
        this.ratios = ratios;
    }

    public static class Builder {
        private Integer amount;
        private Integer level;
        private Integer ratio;
        private List<WRatioTransferItem> ratios;
        private List<String> rules;

        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Creates a new object per call and assigns fields directly; any field not set stays null.
         */
        public WRatioTransfer build() {
            WRatioTransfer aWRatioTransfer = new WRatioTransfer();
            aWRatioTransfer.amount = amount;
            aWRatioTransfer.level = level;
            aWRatioTransfer.ratio = ratio;
            aWRatioTransfer.rules = rules;
            aWRatioTransfer.ratios = ratios;
            return aWRatioTransfer;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder ratio(Integer ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder ratios(List<WRatioTransferItem> ratios) {
            this.ratios = ratios;
            return this;
        }

        public Builder rules(List<String> rules) {
            this.rules = rules;
            return this;
        }
    }
}
