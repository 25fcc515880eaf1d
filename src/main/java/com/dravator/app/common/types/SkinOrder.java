package com.dravator.app.common.types;

import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;

/**
 * One local skin exchange, kept in AppData's order list (saved as JSON with Gson).
 */
public class SkinOrder {
    private String orderId;
    private long createTime;
    private GCGameSkinOfSkinV1 skin;
    private String game;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public GCGameSkinOfSkinV1 getSkin() {
        return skin;
    }

    public void setSkin(GCGameSkinOfSkinV1 skin) {
        this.skin = skin;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }
}
