/*
 * Click handler that closes the owner's dialog if it exists and is showing, then calls the static
 * Oo with the owner's Oo0 value.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final com.just.agentweb.u3007O8 owner;

    public DialogDismissListener(com.just.agentweb.u3007O8 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface , int i) {
        com.just.agentweb.u3007O8 owner = this.owner;
        AlertDialog alertDialog = owner.〇o0〇o0;
        // The null check covers an owner whose dialog was never built.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        com.just.agentweb.u3007O8.Oo(owner.Oo0);
    }
}
