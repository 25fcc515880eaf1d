package com.dravator.app.graphql.gen.types;

/**
 * A skin priced in coins; kept by Gson in the local order list, so the field names stay.
 */
public class GCGameSkinOfSkinV1 {
    private String id;
    private String name;
    private String image;
    private Integer buyPrice;
    private Integer coinAmount;

    public GCGameSkinOfSkinV1() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getBuyPrice() {
        return this.buyPrice;
    }

    public void setBuyPrice(Integer buyPrice) {
        this.buyPrice = buyPrice;
    }

    public Integer getCoinAmount() {
        return this.coinAmount;
    }

    public void setCoinAmount(Integer coinAmount) {
        this.coinAmount = coinAmount;
    }

    @Override
    public String toString() {
        return "GCGameSkinOfSkinV1{id='" + id + "', name='" + name + "', image='" + image + "', buyPrice='" + buyPrice + "', coinAmount='" + coinAmount + "'}";
    }
}
