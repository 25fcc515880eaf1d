package com.dravator.app.graphql.gen.types;

/**
 * A skin priced in exchangePrice (getGCGameSKinOfSkin, searchGCGameSKinOfSkin).
 */
public class GCGameSKinOfSkin {
    private String id;
    private String name;
    private String image;
    private Integer exchangePrice;

    public GCGameSKinOfSkin() {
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

    public Integer getExchangePrice() {
        return this.exchangePrice;
    }

    public void setExchangePrice(Integer exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    @Override
    public String toString() {
        return "GCGameSKinOfSkin{id='" + id + "', name='" + name + "', image='" + image + "', exchangePrice='" + exchangePrice + "'}";
    }
}
