/*
 * Runnable whose id chooses the action: 0 shows a ContentLoadingProgressBar, and any other id
 * updates a StatusDialog; the target must match that type.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class DispatchRunnable2 implements Runnable {
    public final int id;
    public final Object target;

    public DispatchRunnable2(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        if (i == 0) {
            ((ContentLoadingProgressBar) this.target).show();
        } else {
            ((StatusDialog) this.target).update();
        }
    }
}
