package com.dravator.app.graphql.gen.types;

/**
 * A key and value pair.
 */
public class WKV {
    private String key;
    private String value;

    public WKV() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "WKV{key='" + key + "', value='" + value + "'}";
    }
}
