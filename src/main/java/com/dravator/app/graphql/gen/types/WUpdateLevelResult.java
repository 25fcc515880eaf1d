/*
 * Bundles a success flag, an Integer level and a uuid string into a mutable value object whose
 * equality covers all three fields. It can be filled through the setters, the three-argument
 * constructor or the Builder, whose build() assigns each field through its setter.
 */
package com.dravator.app.graphql.gen.types;

public class WUpdateLevelResult {

    /**
     * success is a boxed Boolean, so unboxing it in an if-test throws NullPointerException when it
     * was never set.
     */
    private Boolean success;
    private Integer level;
    /**
     * uuid is a plain String with no format check, and any text or null is stored as given.
     */
    private String uuid;

    public WUpdateLevelResult() {
    }

    public WUpdateLevelResult(Boolean success, Integer level, String uuid) {
        this.success = success;
        this.level = level;
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "WUpdateLevelResult{" +
            "success='" + success + '\'' +
            ", level='" + level + '\'' +
            ", uuid='" + uuid + '\'' +
            '}';
    }

    public Integer getLevel() {
        return this.level;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setLevel(final Integer level) {
        this.level = level;
    }

    public void setSuccess(final Boolean success) {
        this.success = success;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WUpdateLevelResult that = (WUpdateLevelResult) o;
        // All three fields must match, so two results that differ only in uuid are unequal.
        return java.util.Objects.equals(this.success, that.success) &&
            java.util.Objects.equals(this.level, that.level) &&
            java.util.Objects.equals(this.uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(success, level, uuid);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Boolean success;
        private Integer level;
        private String uuid;

        public Builder() {
        }

        public Builder success(Boolean success) {
            this.success = success;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Builder fields left unset stay null; for example, a Builder given only success(true)
         * yields a result whose level and uuid are null.
         */
        public WUpdateLevelResult build() {
            WUpdateLevelResult _wupdatelevelresult = new WUpdateLevelResult();
            _wupdatelevelresult.setSuccess(this.success);
            _wupdatelevelresult.setLevel(this.level);
            _wupdatelevelresult.setUuid(this.uuid);
            return _wupdatelevelresult;
        }
    }
}
