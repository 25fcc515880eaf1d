package com.dravator.app.graphql.gen.types;

/**
 * Alipay account bound to the viewer.
 */
public class GCAliPayInfo {
    private String nickname;
    private String openid;
    private String avatar;

    public GCAliPayInfo() {
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "GCAliPayInfo{nickname='" + nickname + "', openid='" + openid + "', avatar='" + avatar + "'}";
    }
}
