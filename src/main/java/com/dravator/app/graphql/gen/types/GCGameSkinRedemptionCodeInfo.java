package com.dravator.app.graphql.gen.types;

import java.util.List;

/**
 * The redemption codes of one game and the rules shown with them.
 */
public class GCGameSkinRedemptionCodeInfo {
    private List<String> descs;
    private List<GCGameSkinRedemptionCode> datas;

    public GCGameSkinRedemptionCodeInfo() {
    }

    public List<String> getDescs() {
        return this.descs;
    }

    public void setDescs(List<String> descs) {
        this.descs = descs;
    }

    public List<GCGameSkinRedemptionCode> getDatas() {
        return this.datas;
    }

    public void setDatas(List<GCGameSkinRedemptionCode> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "GCGameSkinRedemptionCodeInfo{descs='" + descs + "', datas='" + datas + "'}";
    }
}
