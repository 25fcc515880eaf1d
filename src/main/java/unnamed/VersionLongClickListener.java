package unnamed;

import android.view.View;

import com.dravator.app.ui.activity.about.AboutActivity;

/**
 * Long press on the About screen's version text: toasts the channel id.
 */
public final class VersionLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return AboutActivity.showChannelToast(view);
    }
}
