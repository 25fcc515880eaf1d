package com.dravator.app.graphql.gen.types;

/**
 * Server config carried by a WGameResult; updateTimestamp is a decimal number as text.
 */
public class WGameConfig {
    private String json;
    private String updateTimestamp;

    public WGameConfig() {
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getUpdateTimestamp() {
        return this.updateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String toString() {
        return "WGameConfig{json='" + json + "', updateTimestamp='" + updateTimestamp + "'}";
    }
}
