package unnamed;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.RenderType;

/**
 * A native ad load: unit, size in pixels, listener, and render options.
 */
public class BaseSettings {
    public Context context;
    public String adUnitId;
    public int width;
    public int height;
    public String userId;
    public RenderType renderType = RenderType.NATIVE_TEMPLATE;
    public RenderListener listener;

    public BaseSettings context(Context context) {
        this.context = context;
        return this;
    }

    public BaseSettings adUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public BaseSettings userId(String userId) {
        this.userId = userId;
        return this;
    }

    public BaseSettings renderType(RenderType renderType) {
        this.renderType = renderType;
        return this;
    }

    /** Width in pixels. */
    public BaseSettings fbPlacementId(int width) {
        this.width = width;
        return this;
    }

    /** Height in pixels; 0 lets the ad choose. */
    public BaseSettings fbType(int height) {
        this.height = height;
        return this;
    }

    public BaseSettings policy(RenderListener listener) {
        this.listener = listener;
        return this;
    }

    // The template ads of the SDK size, check visibility and refresh themselves; these options are
    // accepted and left to it.
    public BaseSettings ratio(float ratio) {
        return this;
    }

    public BaseSettings visibilityCheck(boolean visibilityCheck) {
        return this;
    }

    public BaseSettings autoRefresh(boolean autoRefresh) {
        return this;
    }
}
