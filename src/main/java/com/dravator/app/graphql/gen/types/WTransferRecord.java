/*
 * Holds an amount, a WTransferStatus, a message, a createTime string and a WPayPlatform as a
 * mutable value object. All five fields feed both equals and hashCode, and a WTransferStatus
 * value, being an enum constant, compares by identity. The five-argument constructor, the setters
 * and the Builder all reach the same state. build() copies each Builder field through the setters
 * in declaration order, and that order has no effect because each setter only assigns.
 */
package com.dravator.app.graphql.gen.types;

public class WTransferRecord {

    /**
     * amount is an Integer, so it can be null, and no unit or sign check is made here.
     */
    private Integer amount;
    /**
     * status holds one of the eight WTransferStatus constants, or null.
     */
    private WTransferStatus status;
    private String message;
    /**
     * createTime is kept as text, and equals compares it character by character, so the same
     * moment written in two formats makes two records unequal.
     */
    private String createTime;
    private WPayPlatform payPlatform;

    public WTransferRecord() {
    }

    /**
     * message and createTime are both String parameters, so swapping them compiles; this order
     * also differs from WTransferResult's constructor, so copying arguments between the two by
     * position mixes up fields.
     */
    public WTransferRecord(Integer amount, WTransferStatus status, String message, String createTime, WPayPlatform payPlatform) {
        this.amount = amount;
        this.status = status;
        this.message = message;
        this.createTime = createTime;
        this.payPlatform = payPlatform;
    }

    @Override
    public String toString() {
        // Enum and null fields print through string concatenation; for example, a status of
        // SUCCESS prints as status='SUCCESS' and a missing payPlatform prints as
        // payPlatform='null'.
        return "WTransferRecord{" +
            "amount='" + amount + '\'' +
            ", status='" + status + '\'' +
            ", message='" + message + '\'' +
            ", createTime='" + createTime + '\'' +
            ", payPlatform='" + payPlatform + '\'' +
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

    public WPayPlatform getPayPlatform() {
        return this.payPlatform;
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

    public void setPayPlatform(final WPayPlatform payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setStatus(final WTransferStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WTransferRecord that = (WTransferRecord) o;
        return java.util.Objects.equals(this.amount, that.amount) &&
            java.util.Objects.equals(this.status, that.status) &&
            java.util.Objects.equals(this.message, that.message) &&
            java.util.Objects.equals(this.createTime, that.createTime) &&
            java.util.Objects.equals(this.payPlatform, that.payPlatform);
    }

    @Override
    public int hashCode() {
        // Hashing the same five fields that equals compares keeps hashCode in step with equals.
        return java.util.Objects.hash(amount, status, message, createTime, payPlatform);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Integer amount;
        private WTransferStatus status;
        private String message;
        private String createTime;
        private WPayPlatform payPlatform;

        public Builder() {
        }

        public Builder amount(Integer amount) {
            this.amount = amount;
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

        public Builder createTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder payPlatform(WPayPlatform payPlatform) {
            this.payPlatform = payPlatform;
            return this;
        }

        public WTransferRecord build() {
            WTransferRecord _wtransferrecord = new WTransferRecord();
            _wtransferrecord.setAmount(this.amount);
            _wtransferrecord.setStatus(this.status);
            _wtransferrecord.setMessage(this.message);
            _wtransferrecord.setCreateTime(this.createTime);
            _wtransferrecord.setPayPlatform(this.payPlatform);
            return _wtransferrecord;
        }
    }
}
