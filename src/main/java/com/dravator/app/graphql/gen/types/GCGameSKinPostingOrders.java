package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * A posting order. dateTime is epoch milliseconds as text; nickanem is the schema's spelling.
 */
public class GCGameSKinPostingOrders {
    private String nickanem;
    private String content;
    private List<String> images;
    private String dateTime;
    private String avatar;

    public GCGameSKinPostingOrders() {
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getNickanem() {
        return this.nickanem;
    }

    public void setNickanem(String nickanem) {
        this.nickanem = nickanem;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return this.images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        return "GCGameSKinPostingOrders{nickanem='" + nickanem + "', content='" + content + "', images='" + images + "', dateTime='" + dateTime + "'}";
    }
}
