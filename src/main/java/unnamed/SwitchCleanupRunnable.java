/*
 * Runs one of four actions on its payload, chosen by kind: 0 shows a progress bar, 1 releases an
 * input stream, 2 asks a trailing load-state adapter to load more, and any other value disposes an
 * RxJava Disposable. The payload must be the type its kind expects or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.InputStream;
import java.util.HashMap;

public final class SwitchCleanupRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public SwitchCleanupRunnable(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final void run() {
        final int k = this.kind;
        final Object t = this.payload;
        switch (k) {
            case 0: {
                ((ContentLoadingProgressBar) t).show();
                return;
            }
            case 1: {
                final InputStream inputStream = (InputStream) t;
                HashMap map = StreamRegistry.streams;
                // The stream is handed to StreamUtils for release.
                StreamUtils.release(inputStream);
                return;
            }
            case 2: {
                ((TrailingLoadStateAdapter) t).invokeLoadMore();
                return;
            }
            // Negative kinds and kinds above 2 all land here, so their payload must be a
            // Disposable.
            default: {
                ((Disposable) t).dispose();
            }
        }
    }
}
