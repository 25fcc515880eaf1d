/*
 * A Runnable that shows the ExceptionDialog for the owner's splash activity with the stored
 * exception. Exit finishes the activity and closes the application. Retry runs the splash
 * preparation again.
 */
package unnamed;

import com.prironia.pflbs.app.activity.splash.SplashActivity;
import com.dravator.app.WApplication;
import com.dravator.app.ui.dialog.ExceptionDialog;

public final class ShowExceptionTask implements Runnable {
  public final SplashInitSubscriber owner;
  public final ErrorException exception;

  public ShowExceptionTask(SplashInitSubscriber owner, ErrorException exception) {
    this.owner = owner;
    this.exception = exception;
  }

  @Override
  public final void run() {
    ExceptionDialog dialog = ExceptionDialog.get();
    SplashActivity activity = owner.activity;
    ExceptionDialog.Listener listener = new ExceptionDialog.Listener() {
      @Override
      public final void onExit() {
        // owner.activity is read when the button is pressed, not when run() ran. If the owner's
        // activity has changed, the current one is finished.
        owner.activity.finish();
        WApplication.get().close();
      }
      @Override
      public final void onRetry() {
        SplashActivity.prepareSplash(owner.activity);
      }
    };
    dialog.show(activity, exception, listener);
  }
}
