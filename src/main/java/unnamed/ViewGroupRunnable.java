/*
 * Runnable that passes its stored ViewGroup to the host's handleViewGroup when run, so that call
 * can be scheduled to happen later.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupRunnable implements Runnable {
    public final ViewGroupHost host;

    public ViewGroupRunnable(ViewGroupHost popupWindow, ViewGroup viewGroup) {
        this.host = popupWindow;
        this.group = viewGroup;
    }

    public final ViewGroup group;

    @Override
    public final void run() {
        host.handleViewGroup(group);
    }
}
