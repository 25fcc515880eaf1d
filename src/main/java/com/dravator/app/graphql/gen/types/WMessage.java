/*
 * Pairs a WMessageShowType with a String content in a mutable object. It can be made through
 * setters, the two-argument constructor, or newBuilder() with chained showType and content calls
 * and build. equals and hashCode use both fields, showType first, so the two stay consistent.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

import unnamed.StringFormatter;

public class WMessage {
    private WMessageShowType showType;
    private String content;

    public WMessage() {
    }

    public static WMessage.Builder newBuilder() {
        return new WMessage.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        final WMessage wMessage = (WMessage) o;
        // True only when showType and content both match under Objects.equals; a null in one
        // object matches only a null in the other.
        return !(!java.util.Objects.equals(this.showType, wMessage.showType) || !java.util.Objects.equals(this.content, wMessage.content));
    }

    public String getContent() {
        return this.content;
    }

    public WMessageShowType getShowType() {
        return this.showType;
    }

    @Override
    public int hashCode() {
        // Both fields null gives 31 * 31 = 961.
        return java.util.Objects.hash(showType, content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowType(WMessageShowType showType) {
        this.showType = showType;
    }

    @Override
    public String toString() {
        // showType is appended through StringBuilder.append, so it shows as its toString form or
        // the text null; content is handed to StringFormatter.format with the closing suffix.
        return unnamed.StringFormatter.format(new StringBuilder("WMessage{showType='").append(this.showType).append("', content='"), this.content, "'}");
    }

    public WMessage(WMessageShowType showType, String content) {
        this.showType = showType;
        this.content = content;
    }

    public static class Builder {
        private String content;
        private WMessageShowType showType;

        /**
         * Creates a fresh WMessage per call; if no setter is called, both fields stay null.
         */
        public WMessage build() {
            WMessage aWMessage = new WMessage();
            aWMessage.showType = showType;
            aWMessage.content = content;
            return aWMessage;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder showType(WMessageShowType showType) {
            this.showType = showType;
            return this;
        }
    }
}
