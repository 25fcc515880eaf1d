/*
 * One click-listener class serves several targets, chosen by kind. Kind 0 treats the target as a
 * trailing load-state adapter and asks it to retry a failed load. Any other kind forwards the
 * click and its view to the target as an OnClickListener.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object obj = this.target;
        // The target is cast according to kind, so pairing a kind with the wrong target type
        // throws ClassCastException only when the click happens, not at construction.
        switch (i) {
            case 0:
                Preconditions.checkNotNull((DefaultTrailingLoadStateAdapter) obj, "this$0");
                DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter = (DefaultTrailingLoadStateAdapter) obj;
                defaultTrailingLoadStateAdapter.invokeFailRetry();
                break;
            default:
                // The owning fragment (Home, RedemptionCode) handles the click itself.
                ((View.OnClickListener) obj).onClick(v);
                break;
        }
    }
}
