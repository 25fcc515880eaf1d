package com.dravator.app.graphql.gen.types;

/**
 * The signed-in user as getGCUserService.getGCViewer returns it.
 */
public class GCViewer {
    private String nickname;
    private String userId;
    private String avatar;
    private Boolean appStoreReview;
    private String attributionPlatform;
    private Boolean ban;
    private Boolean reviewAd;
    private GCWeChatInfo getGCWeChatInfo;
    private GCQQInfo getGCQQInfo;
    private GCAliPayInfo getGCAliPayInfo;

    public GCViewer() {
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Boolean getAppStoreReview() {
        return this.appStoreReview;
    }

    public void setAppStoreReview(Boolean appStoreReview) {
        this.appStoreReview = appStoreReview;
    }

    public String getAttributionPlatform() {
        return this.attributionPlatform;
    }

    public void setAttributionPlatform(String attributionPlatform) {
        this.attributionPlatform = attributionPlatform;
    }

    public Boolean getBan() {
        return this.ban;
    }

    public void setBan(Boolean ban) {
        this.ban = ban;
    }

    public Boolean getReviewAd() {
        return this.reviewAd;
    }

    public void setReviewAd(Boolean reviewAd) {
        this.reviewAd = reviewAd;
    }

    public GCWeChatInfo getGetGCWeChatInfo() {
        return this.getGCWeChatInfo;
    }

    public void setGetGCWeChatInfo(GCWeChatInfo getGCWeChatInfo) {
        this.getGCWeChatInfo = getGCWeChatInfo;
    }

    public GCQQInfo getGetGCQQInfo() {
        return this.getGCQQInfo;
    }

    public void setGetGCQQInfo(GCQQInfo getGCQQInfo) {
        this.getGCQQInfo = getGCQQInfo;
    }

    public GCAliPayInfo getGetGCAliPayInfo() {
        return this.getGCAliPayInfo;
    }

    public void setGetGCAliPayInfo(GCAliPayInfo getGCAliPayInfo) {
        this.getGCAliPayInfo = getGCAliPayInfo;
    }

    @Override
    public String toString() {
        return "GCViewer{nickname='" + nickname + "', userId='" + userId + "', avatar='" + avatar + "', appStoreReview='" + appStoreReview + "', attributionPlatform='" + attributionPlatform + "', ban='" + ban + "', reviewAd='" + reviewAd + "', getGCWeChatInfo='" + getGCWeChatInfo + "', getGCQQInfo='" + getGCQQInfo + "', getGCAliPayInfo='" + getGCAliPayInfo + "'}";
    }
}
