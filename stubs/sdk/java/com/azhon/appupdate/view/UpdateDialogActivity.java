// Stand-in for azhon AppUpdate's update dialog (the library is not served on Maven Central). The app
// only names it; its own UpdateActivity is the dialog, so this one shows nothing and closes.
package com.azhon.appupdate.view;

import android.app.Activity;
import android.os.Bundle;

public class UpdateDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
