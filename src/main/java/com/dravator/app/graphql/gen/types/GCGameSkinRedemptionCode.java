package com.dravator.app.graphql.gen.types;

/**
 * One redemption code; type decides how it is unlocked.
 */
public class GCGameSkinRedemptionCode {
    private String name;
    private String code;
    private GCGameSkinRedemptionCodeType type;

    public GCGameSkinRedemptionCode() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GCGameSkinRedemptionCodeType getType() {
        return this.type;
    }

    public void setType(GCGameSkinRedemptionCodeType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GCGameSkinRedemptionCode{name='" + name + "', code='" + code + "', type='" + type + "'}";
    }
}
