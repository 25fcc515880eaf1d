package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * Answer of core/api/client/update. A null updateCategory means no update to the callers.
 */
public class GCClientUpdate {
    private String url;
    private String md5;
    private Integer newVersionCode;
    private String newVersionName;
    private GCUpdateCategory updateCategory;
    private List<String> descs;

    public GCClientUpdate() {
    }

    public static GCClientUpdate.Builder newBuilder() {
        return new GCClientUpdate.Builder();
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Integer getNewVersionCode() {
        return this.newVersionCode;
    }

    public void setNewVersionCode(Integer newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public String getNewVersionName() {
        return this.newVersionName;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public GCUpdateCategory getUpdateCategory() {
        return this.updateCategory;
    }

    public void setUpdateCategory(GCUpdateCategory updateCategory) {
        this.updateCategory = updateCategory;
    }

    public List<String> getDescs() {
        return this.descs;
    }

    public void setDescs(List<String> descs) {
        this.descs = descs;
    }

    @Override
    public String toString() {
        return "GCClientUpdate{url='" + url + "', md5='" + md5 + "', newVersionCode='" + newVersionCode + "', newVersionName='" + newVersionName + "', updateCategory='" + updateCategory + "', descs='" + descs + "'}";
    }

    public static class Builder {
        private String url;
        private String md5;
        private Integer newVersionCode;
        private String newVersionName;
        private GCUpdateCategory updateCategory;
        private List<String> descs;

        public GCClientUpdate build() {
            GCClientUpdate result = new GCClientUpdate();
            result.url = url;
            result.md5 = md5;
            result.newVersionCode = newVersionCode;
            result.newVersionName = newVersionName;
            result.updateCategory = updateCategory;
            result.descs = descs;
            return result;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder newVersionCode(Integer newVersionCode) {
            this.newVersionCode = newVersionCode;
            return this;
        }

        public Builder newVersionName(String newVersionName) {
            this.newVersionName = newVersionName;
            return this;
        }

        public Builder updateCategory(GCUpdateCategory updateCategory) {
            this.updateCategory = updateCategory;
            return this;
        }

        public Builder descs(List<String> descs) {
            this.descs = descs;
            return this;
        }
    }
}
