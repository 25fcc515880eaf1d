package unnamed;

import android.view.ViewGroup;

/**
 * Something that works on a ViewGroup when ViewGroupRunnable runs.
 */
public interface ViewGroupHost {
    void handleViewGroup(ViewGroup group);
}
