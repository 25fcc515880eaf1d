/*
 * Bundles a success flag, a beforeTransfer flag and a pair of Integers, oldRatio and newRatio,
 * into a mutable value object. equals and hashCode use all four fields, so two results with the
 * same ratios but different flags differ. Values reach an instance through the setters, the
 * four-argument constructor or the Builder, whose build() sets each field on a fresh object.
 */
package com.dravator.app.graphql.gen.types;

public class WUpdateTransferRatioResult {

    private Boolean success;
    /**
     * beforeTransfer is a second boxed Boolean alongside success, and each can independently be
     * null, true or false.
     */
    private Boolean beforeTransfer;
    /**
     * oldRatio and newRatio are stored separately, and nothing here computes one from the other or
     * checks that they differ; for example, an oldRatio of 5 with a newRatio of 5 is accepted.
     */
    private Integer oldRatio;
    private Integer newRatio;

    public WUpdateTransferRatioResult() {
    }

    /**
     * The two Boolean and two Integer parameters sit in adjacent pairs, so swapping success with
     * beforeTransfer, or oldRatio with newRatio, compiles without error, whereas the Builder names
     * each value.
     */
    public WUpdateTransferRatioResult(Boolean success, Boolean beforeTransfer, Integer oldRatio, Integer newRatio) {
        this.success = success;
        this.beforeTransfer = beforeTransfer;
        this.oldRatio = oldRatio;
        this.newRatio = newRatio;
    }

    @Override
    public String toString() {
        return "WUpdateTransferRatioResult{" +
            "success='" + success + '\'' +
            ", beforeTransfer='" + beforeTransfer + '\'' +
            ", oldRatio='" + oldRatio + '\'' +
            ", newRatio='" + newRatio + '\'' +
            '}';
    }

    public Boolean getBeforeTransfer() {
        return this.beforeTransfer;
    }

    public Integer getNewRatio() {
        return this.newRatio;
    }

    public Integer getOldRatio() {
        return this.oldRatio;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setBeforeTransfer(final Boolean beforeTransfer) {
        this.beforeTransfer = beforeTransfer;
    }

    public void setNewRatio(final Integer newRatio) {
        this.newRatio = newRatio;
    }

    public void setOldRatio(final Integer oldRatio) {
        this.oldRatio = oldRatio;
    }

    public void setSuccess(final Boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WUpdateTransferRatioResult that = (WUpdateTransferRatioResult) o;
        // Objects.equals on each pair makes null equal to null, but null differs from false and
        // from 0.
        return java.util.Objects.equals(this.success, that.success) &&
            java.util.Objects.equals(this.beforeTransfer, that.beforeTransfer) &&
            java.util.Objects.equals(this.oldRatio, that.oldRatio) &&
            java.util.Objects.equals(this.newRatio, that.newRatio);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(success, beforeTransfer, oldRatio, newRatio);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Boolean success;
        private Boolean beforeTransfer;
        private Integer oldRatio;
        private Integer newRatio;

        public Builder() {
        }

        public Builder success(Boolean success) {
            this.success = success;
            return this;
        }

        public Builder beforeTransfer(Boolean beforeTransfer) {
            this.beforeTransfer = beforeTransfer;
            return this;
        }

        public Builder oldRatio(Integer oldRatio) {
            this.oldRatio = oldRatio;
            return this;
        }

        public Builder newRatio(Integer newRatio) {
            this.newRatio = newRatio;
            return this;
        }

        /**
         * Fields left unset on the Builder stay null, and each call returns a new object, so later
         * changes to the Builder do not affect results already built.
         */
        public WUpdateTransferRatioResult build() {
            WUpdateTransferRatioResult _wupdatetransferratioresult = new WUpdateTransferRatioResult();
            _wupdatetransferratioresult.setSuccess(this.success);
            _wupdatetransferratioresult.setBeforeTransfer(this.beforeTransfer);
            _wupdatetransferratioresult.setOldRatio(this.oldRatio);
            _wupdatetransferratioresult.setNewRatio(this.newRatio);
            return _wupdatetransferratioresult;
        }
    }
}
