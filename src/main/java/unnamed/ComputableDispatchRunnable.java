/*
 * One Runnable class serving three actions, picked by the id given at construction: 0 invalidates
 * a ComputableLiveData, 1 runs a BackgroundWorker's pending work, and any other id disposes a
 * MainThreadDisposable.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import java.util.concurrent.ExecutorService;

public final class ComputableDispatchRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ComputableDispatchRunnable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target must have the type that its id expects, or the cast throws
        // ClassCastException.
        int i = this.id;
        if (i == 0) {
            ((ComputableLiveData) this.target).invalidate();
        } else if (i == 1) {
            BackgroundWorker backgroundWorker = (BackgroundWorker) this.target;
            ExecutorService executorService = BackgroundWorker.EXECUTOR;
            backgroundWorker.runPending();
        } else {
            // the main-thread half of dispose(); onDispose itself is protected
            ((MainThreadDisposable) this.target).dispose();
        }
    }
}
