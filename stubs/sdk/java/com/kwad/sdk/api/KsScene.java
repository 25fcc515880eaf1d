package com.kwad.sdk.api;

// Stand-in for the Kuaishou SDK ad request (position id, size, count).
public class KsScene {
    public final long posId;
    public int width;
    public int height;
    public int adNum = 1;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static final class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
