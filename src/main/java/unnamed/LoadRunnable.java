/*
 * Runs one of four actions on a stored target, selected by an integer kind set at construction.
 * The target is cast to the type that action needs.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.profileinstaller.ProfileInstaller;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public final class LoadRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public LoadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
          case 0:
            ((ContentLoadingProgressBar) this.target).hide();
            break;
          case 1:
            ProfileInstaller.writeProfile((Context) this.target);
            break;
          case 2:
            ((TrailingLoadStateAdapter) this.target).checkDisableLoadMoreIfNotFullPage();
            break;
          // Any other kind expects a RefreshHost.Callback and calls refresh on its outer object.
          default:
            ((RefreshHost.Callback) this.target).outer.refresh();
        }
    }
}
