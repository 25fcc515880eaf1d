package unnamed;

import android.view.View;

/**
 * The rendered view of a native ad, ready to be attached.
 */
public class RenderSuccessInfo {
    public final View view;

    public RenderSuccessInfo(View view) {
        this.view = view;
    }
}
