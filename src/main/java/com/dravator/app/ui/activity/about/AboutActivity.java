/*
 * An about screen that shows the version name and keeps the channel id in a hidden text view. It
 * wires three interactions: the back icon finishes the activity, tapping the app icon tries to
 * open the TTMediationTestTool test tools, and a long press on the version goes to
 * VersionLongClickListener. The static showChannelToast helper shows the channel id as a toast and
 * reports the event as handled.
 */
package com.dravator.app.ui.activity.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.mtesttools.api.TTMediationTestTool;
import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.AppConfigUtils;

import unnamed.AppInfo;
import unnamed.VersionLongClickListener;

public class AboutActivity extends AppBaseActivity implements View.OnClickListener {
    private ImageView _ImageViewIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        ImageView _ImageViewBack = (ImageView) findViewById(R.id._ImageViewBack);
        TextView _TextViewVersion = (TextView) findViewById(R.id._TextViewVersion);
        TextView _TextViewChannel = (TextView) findViewById(R.id._TextViewChannel);

        _ImageViewBack.setOnClickListener(this);

        String channelId = AppConfigUtils.getChannelId();
        _TextViewChannel.setText(channelId);

        String version = AppInfo.getInstance().getVersionName();
        _TextViewVersion.setText(version);

        // The channel id is still written into the view above, so it is there if the view is made
        // visible, but only the version shows by default.
        _TextViewChannel.setVisibility(View.GONE);

        _TextViewVersion.setOnLongClickListener(new VersionLongClickListener());

        _ImageViewIcon = (ImageView) findViewById(R.id._ImageViewIcon);
        _ImageViewIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id._ImageViewBack) {
            finish();
        } else if (vid == R.id._ImageViewIcon) {
            try {
                // Class.forName throws ClassNotFoundException when the test-tool class cannot be
                // loaded. The catch then prints the stack trace and the launch is skipped instead
                // of crashing the screen.
                Class.forName("com.bytedance.mtesttools.api.TTMediationTestTool");
                TTMediationTestTool.launchTestTools(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true so that, when used as a long-click handler, the event counts as consumed.
     */
    private static boolean toastChannelId(View view) {
        APPToast.show(AppConfigUtils.getChannelId());
        return true;
    }

    public static boolean showChannelToast(View view) {
        return toastChannelId(view);
    }
}
