/*
 * Runs one of four UI actions on its payload, chosen by kind: 0 calls a static FullyDrawnReporter
 * method, 1 hides a progress bar, 2 calls a static ProcessLifecycleOwner method, and any other
 * value focuses a SearchView and shows its keyboard. The payload must match the kind or run throws
 * ClassCastException.
 */
package unnamed;

import androidx.activity.FullyDrawnReporter;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.search.SearchView;

public final class LifecycleRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public LifecycleRunnable(int i, Object object) {
        this.kind = i;
        this.payload = object;
    }

    @Override
    public final void run() {
        final int k = this.kind;
        final Object t = this.payload;
        // Negative kinds and kinds above 2 all reach the default SearchView branch.
        switch (k) {
            case 0: {
                FullyDrawnReporter.O8〇oO8〇88((FullyDrawnReporter) t);
                return;
            }
            case 1: {
                ((ContentLoadingProgressBar) t).hide();
                return;
            }
            case 2: {
                ProcessLifecycleOwner.O8〇oO8〇88((ProcessLifecycleOwner) t);
                return;
            }
            default: {
                ((SearchView) t).requestFocusAndShowKeyboard();
            }
        }
    }
}
