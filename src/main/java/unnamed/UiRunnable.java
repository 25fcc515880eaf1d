/*
 * Runs one of several small UI actions, chosen by the type code given at construction, and casts
 * target to match. Code 0 runs a ComputableLiveData refresh runnable, and 1 invalidates an
 * AnimatedDrawable through its callback, skipping it when there is none. Code 2 requests a layout,
 * 3 clears SearchView focus and hides the keyboard, and any other code passes a MaterialTimePicker
 * to a static method. A target of the wrong class throws ClassCastException when run.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.ComputableLiveData;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.timepicker.MaterialTimePicker;

public final class UiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public UiRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ComputableLiveData) obj).refreshRunnable.run();
                return;
            case 1:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) obj;
                boolean z = AnimatedDrawable.invalidateFlag;
                Drawable.Callback callback = animatedDrawable.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(animatedDrawable);
                    return;
                }
                return;
            case 2:
                ((View) obj).requestLayout();
                return;
            case 3:
                ((SearchView) obj).clearFocusAndHideKeyboard();
                return;
            default:
                MaterialTimePicker.O8〇oO8〇88((MaterialTimePicker) obj);
                return;
        }
    }
}
