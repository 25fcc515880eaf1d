/*
 * Adds render state, a render call and a listener to RewardedVideoAd.
 */
package unnamed;

public interface Renderable extends RewardedVideoAd {
    boolean isRender();

    void render();

    void setListener(RenderListener renderListener);

    void setRender();
}
