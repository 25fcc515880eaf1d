/*
 * A dialog-button listener that first dismisses the host's stored AlertDialog if it is still
 * showing. It then passes another host field to a static host method.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class WebDialogClickListener implements DialogInterface.OnClickListener {
    public final com.just.agentweb.u3007O8 host;

    public WebDialogClickListener(final com.just.agentweb.u3007O8 host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface previousDialog, int id) {
        com.just.agentweb.u3007O8 self = this.host;
        AlertDialog self2 = self.〇O;
        // A null dialog or one no longer showing is skipped, and the static call still runs either
        // way.
        if (self2 != null && self2.isShowing()) {
            self2.dismiss();
        }
        com.just.agentweb.u3007O8.Oo(self.〇oO);
    }
}
