/*
 * Carries an Integer amount, a showAmount string, a createTime string, a WTransferStatus and a
 * message in a mutable value object whose equality covers all five fields. Unlike WTransferRecord,
 * it has showAmount and no WPayPlatform, and its constructor takes the fields in a different
 * order. The Builder gathers values in any order, and build() pushes them through the setters into
 * a new instance.
 */
package com.dravator.app.graphql.gen.types;

public class WTransferResult {

    /**
     * amount and showAmount are independent, and setting one never updates the other; a result can
     * carry an amount of 100 alongside any showAmount text, and equals checks each field
     * separately.
     */
    private Integer amount;
    private String showAmount;
    private String createTime;
    /**
     * status may be null or any WTransferStatus constant, and nothing here ties message to status.
     */
    private WTransferStatus status;
    private String message;

    public WTransferResult() {
    }

    /**
     * showAmount, createTime and message are all String parameters, so mixing up their positions
     * still compiles, whereas the Builder names each value.
     */
    public WTransferResult(Integer amount, String showAmount, String createTime, WTransferStatus status, String message) {
        this.amount = amount;
        this.showAmount = showAmount;
        this.createTime = createTime;
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return "WTransferResult{" +
            "amount='" + amount + '\'' +
            ", showAmount='" + showAmount + '\'' +
            ", createTime='" + createTime + '\'' +
            ", status='" + status + '\'' +
            ", message='" + message + '\'' +
            '}';
    }

    public Integer getAmount() {
        return this.amount;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getMessage() {
        return this.message;
    }

    public String getShowAmount() {
        return this.showAmount;
    }

    public WTransferStatus getStatus() {
        return this.status;
    }

    public void setAmount(final Integer amount) {
        this.amount = amount;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setShowAmount(final String showAmount) {
        this.showAmount = showAmount;
    }

    public void setStatus(final WTransferStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WTransferResult that = (WTransferResult) o;
        // Because every field takes part, two results with equal amounts but different showAmount
        // text are unequal.
        return java.util.Objects.equals(this.amount, that.amount) &&
            java.util.Objects.equals(this.showAmount, that.showAmount) &&
            java.util.Objects.equals(this.createTime, that.createTime) &&
            java.util.Objects.equals(this.status, that.status) &&
            java.util.Objects.equals(this.message, that.message);
    }

    @Override
    public int hashCode() {
        // The fields are hashed in the same set equals uses, so changing any field after the
        // object is inserted into a hash-based collection changes its hash.
        return java.util.Objects.hash(amount, showAmount, createTime, status, message);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Integer amount;
        private String showAmount;
        private String createTime;
        private WTransferStatus status;
        private String message;

        public Builder() {
        }

        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        public Builder showAmount(String showAmount) {
            this.showAmount = showAmount;
            return this;
        }

        public Builder createTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder status(WTransferStatus status) {
            this.status = status;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Fields never set on the Builder remain null, and build() does not fail on missing
         * values.
         */
        public WTransferResult build() {
            WTransferResult _wtransferresult = new WTransferResult();
            _wtransferresult.setAmount(this.amount);
            _wtransferresult.setShowAmount(this.showAmount);
            _wtransferresult.setCreateTime(this.createTime);
            _wtransferresult.setStatus(this.status);
            _wtransferresult.setMessage(this.message);
            return _wtransferresult;
        }
    }
}
