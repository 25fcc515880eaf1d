package com.dravator.app.graphql.gen.types;

/**
 * A strategy item of the user: code selects the rule, data carries its value.
 */
public class GCUserStrategy {
    private Integer code;
    private String data;

    public GCUserStrategy() {
    }

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GCUserStrategy{code='" + code + "', data='" + data + "'}";
    }
}
