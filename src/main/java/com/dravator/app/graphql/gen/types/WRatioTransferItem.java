/*
 * Holds four nullable Integer values (ratio, level, startLevel and endLevel) as a mutable value
 * object whose equality is based on those values. An instance can be created with the no-argument
 * constructor and setters, with the all-arguments constructor, or with newBuilder(), whose build()
 * passes each Builder field through the matching setter. equals and hashCode both read all four
 * fields, so two items with the same numbers compare equal and hash alike. Changing a field after
 * an item is placed in a HashSet or used as a HashMap key leaves it in the wrong bucket.
 */
package com.dravator.app.graphql.gen.types;

public class WRatioTransferItem {

    /**
     * Every field is a boxed Integer and may be null, and nothing here checks ranges or that
     * startLevel is at most endLevel.
     */
    private Integer ratio;
    private Integer level;
    private Integer startLevel;
    private Integer endLevel;

    public WRatioTransferItem() {
    }

    /**
     * The argument order is ratio, level, startLevel, endLevel; because all four are Integer, the
     * compiler cannot catch two of them being swapped.
     */
    public WRatioTransferItem(Integer ratio, Integer level, Integer startLevel, Integer endLevel) {
        this.ratio = ratio;
        this.level = level;
        this.startLevel = startLevel;
        this.endLevel = endLevel;
    }

    @Override
    public String toString() {
        // Each value, numbers included, is wrapped in single quotes, and a null field prints as
        // 'null'; for example, ratio 5 prints as ratio='5'.
        return "WRatioTransferItem{" +
            "ratio='" + ratio + '\'' +
            ", level='" + level + '\'' +
            ", startLevel='" + startLevel + '\'' +
            ", endLevel='" + endLevel + '\'' +
            '}';
    }

    public Integer getEndLevel() {
        return this.endLevel;
    }

    public Integer getLevel() {
        return this.level;
    }

    public Integer getRatio() {
        return this.ratio;
    }

    public Integer getStartLevel() {
        return this.startLevel;
    }

    public void setEndLevel(final Integer endLevel) {
        this.endLevel = endLevel;
    }

    public void setLevel(final Integer level) {
        this.level = level;
    }

    public void setRatio(final Integer ratio) {
        this.ratio = ratio;
    }

    public void setStartLevel(final Integer startLevel) {
        this.startLevel = startLevel;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a WRatioTransferItem, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        final WRatioTransferItem that = (WRatioTransferItem) o;
        // Objects.equals treats two null fields as equal, so two items with no fields set are
        // equal.
        return java.util.Objects.equals(this.ratio, that.ratio) &&
            java.util.Objects.equals(this.level, that.level) &&
            java.util.Objects.equals(this.startLevel, that.startLevel) &&
            java.util.Objects.equals(this.endLevel, that.endLevel);
    }

    @Override
    public int hashCode() {
        // Hashing the same four fields that equals compares keeps hashCode consistent with equals.
        return java.util.Objects.hash(ratio, level, startLevel, endLevel);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The Builder keeps its own copy of the four fields, so build() can be called repeatedly, and
     * each call returns a new, independent item holding the values set so far.
     */
    public static class Builder {

        private Integer ratio;
        private Integer level;
        private Integer startLevel;
        private Integer endLevel;

        public Builder() {
        }

        public Builder ratio(Integer ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder startLevel(Integer startLevel) {
            this.startLevel = startLevel;
            return this;
        }

        public Builder endLevel(Integer endLevel) {
            this.endLevel = endLevel;
            return this;
        }

        public WRatioTransferItem build() {
            // Any field whose Builder method was never called stays null in the result.
            WRatioTransferItem _wratiotransferitem = new WRatioTransferItem();
            _wratiotransferitem.setRatio(this.ratio);
            _wratiotransferitem.setLevel(this.level);
            _wratiotransferitem.setStartLevel(this.startLevel);
            _wratiotransferitem.setEndLevel(this.endLevel);
            return _wratiotransferitem;
        }
    }
}
