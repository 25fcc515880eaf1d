package com.dravator.app.graphql.gen.types;

/**
 * A game of the skin catalogue or of the redemption codes.
 */
public class GCGameSKinOfGame {
    private String name;
    private String image;

    public GCGameSKinOfGame() {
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

    @Override
    public String toString() {
        return "GCGameSKinOfGame{name='" + name + "', image='" + image + "'}";
    }
}
