/*
 * Plays a rewarded video ad and calls its listener's onSuccess once the countdown ends or the user
 * leaves after enough watching. onCreate picks an ad from stored JSON config or a built-in list
 * and fills static fields. It shows the title and description, starts two background threads and
 * wires the buttons. One thread counts seconds watched while resumed into time; the other runs a
 * wall-clock countdown of vTime that finishes the screen and pays. The leave button asks for
 * confirmation until time reaches zero. onPause and onResume save and restore the play position
 * and gate the watched-seconds counter.
 */
package com.dravator.sdk.local.reward_video;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.dravator.app.base.base.BaseAppCompatActivity;
import com.dravator.app.sdk.LRV;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 激励视频
 */
public class ADVideoActivity extends BaseAppCompatActivity {

    /**
     * Static, so each show overwrites them and they outlive the activity; if config parsing
     * throws, they keep whatever an earlier show left in them.
     */
    public static String desc = "", vUrl = "", h5Url = "", title = "";
    public static int vTime;
    /**
     * Set by Adapter.show before launch and cleared after the first onSuccess, so each listener is
     * paid at most once through this screen.
     */
    public static LRV.Listener rewardListener;
    public static final Random r = new Random();

    public VideoView videoView;
    /**
     * Seconds of watching still required before leaving pays; it drops only while the screen is
     * resumed and stop is false.
     */
    public int time = 15;
    public boolean stop = false, resumed = false;
    // 离开确认框显示中
    public boolean leaving = false;
    // 退出时的时间点
    public int playPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.w_sdk_lrv_dialog_show_video_ad_review;
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.videoView);
    }

    /**
     * The empty body swallows the back key, so the screen closes only through the countdown or the
     * leave button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 解析广告参数;
        try {
            String adRawData = WCoreData.get().getString("w_sdk_local_rewarded_video");
            if (adRawData != null) {
                JSONArray adJson = new JSONArray(adRawData);
                // The bound is length + 1, so one extra index falls through to the bundled video:
                // with 4 entries, cIndex 4 (a 1 in 5 chance) picks the local default, and an empty
                // array always does.
                int cIndex = r.nextInt(adJson.length() + 1);
                if (cIndex < adJson.length()) {
                    JSONObject cIndexJsonObject = adJson.getJSONObject(cIndex);
                    vUrl = cIndexJsonObject.getString("video");
                    h5Url = cIndexJsonObject.getString("h5");
                    title = cIndexJsonObject.getString("title");
                    desc = cIndexJsonObject.getString("desc");
                    vTime = cIndexJsonObject.getInt("video_time");
                } else {
                    // 本地默认视频
                    vUrl = "android.resource://" + getPackageName() + "/" + R.raw.lrv;
                    h5Url = "https://landing.example/page/3";
                    title = "示例法务中心";
                    desc = "专注解决再审纠纷问题";
                    vTime = 33;
                }
            } else {
                // With no stored config, a built-in list of four ads is used instead.
                JSONArray adJson = new JSONArray("[\n" +
                        "  {\n" +
                        "    \"h5\": \"https://landing.example/page/1\",\n" +
                        "    \"video\": \"https://cdn.example/ad/video/1.mp4\",\n" +
                        "    \"title\": \"示例诊所\",\n" +
                        "    \"desc\": \"进口种植牙\",\n" +
                        "    \"video_time\": 81\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"video\": \"https://cdn.example/ad/video/2.mp4\",\n" +
                        "    \"h5\": \"https://landing.example/page/2\",\n" +
                        "    \"title\": \"样例门诊\",\n" +
                        "    \"desc\": \"专业种植牙\",\n" +
                        "    \"video_time\": 78\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"video\": \"https://cdn.example/ad/video/3.mp4\",\n" +
                        "    \"h5\": \"https://landing.example/page/3\",\n" +
                        "    \"title\": \"示例法务中心\",\n" +
                        "    \"desc\": \"专注解决再审纠纷问题\",\n" +
                        "    \"video_time\": 33\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"video\": \"https://cdn.example/ad/video/4.mp4\",\n" +
                        "    \"h5\": \"https://landing.example/page/4\",\n" +
                        "    \"title\": \"示例诊所\",\n" +
                        "    \"desc\": \"进口种植牙\",\n" +
                        "    \"video_time\": 59\n" +
                        "  }\n" +
                        "]");
                // Picks uniformly among the four built-in entries; for example, cIndex 2 selects
                // the 33-second entry.
                int cIndex = r.nextInt(adJson.length());
                if (cIndex < adJson.length()) {
                    JSONObject cIndexJsonObject = adJson.getJSONObject(cIndex);
                    vUrl = cIndexJsonObject.getString("video");
                    h5Url = cIndexJsonObject.getString("h5");
                    title = cIndexJsonObject.getString("title");
                    desc = cIndexJsonObject.getString("desc");
                    vTime = cIndexJsonObject.getInt("video_time");
                } else {
                    // 本地默认视频
                    vUrl = "android.resource://" + getPackageName() + "/" + R.raw.lrv;
                    h5Url = "https://landing.example/page/3";
                    title = "示例法务中心";
                    desc = "专注解决再审纠纷问题";
                    vTime = 33;
                }
            }
        } catch (Exception ignore) { }
        TextView titleTextView = findViewById(R.id._TextViewTitle);
        TextView descTextView = findViewById(R.id._TextViewDesc);
        TextView dTimeTextView = findViewById(R.id._TextViewDTime);
        if (h5Url != null) {
            titleTextView.setText(title);
        }
        if (desc != null) {
            descTextView.setText(desc);
        }
        // 计数器
        new Thread(() -> {
            try {
                // Counts only seconds spent resumed and not stopped, so time going from 15 to 0
                // means about 15 seconds actually watched; the loop exits once time drops below
                // zero.
                while (time >= 0) {
                    Thread.sleep(1000);
                    if (resumed && !stop)
                        time--;
                }
            } catch (Exception ignored) { }
        }).start();
        // 底部时常显示
        new Thread(() -> {
            // Wall-clock countdown that keeps running while paused or in the background: with
            // vTime 33, the first sleep shows 33 and remaining reaches 0 after about 34 seconds.
            for (int i = vTime; i >= 0; i--) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) { }
                final int remaining = i;
                // Views may only be touched on the main thread, so each tick is posted there;
                // ticks arriving while stop is true, including the zero tick, are dropped.
                if (!stop) runOnUiThread(() -> {
                    dTimeTextView.setText(remaining + "");
                    if (remaining == 0) {
                        finish();
                        // Nulling the listener after payment stops the leave button path from
                        // calling onSuccess a second time.
                        if (rewardListener != null) {
                            rewardListener.onSuccess();
                            rewardListener = null;
                        }
                    }
                });
            }
        }).start();
        try {
            findViewById(R.id.textViewShow).setOnClickListener(v -> {
                // 记住退出位置和暂停视频
                playPosition = videoView.getCurrentPosition();
                videoView.pause();
                // 打开详情H5
                Intent intent = new Intent(ADVideoActivity.this, H5Activity.class);
                // H5Activity reads these two extras for its header text and for the page to load.
                intent.putExtra("_TITLE", "详情");
                intent.putExtra("_URL", h5Url);
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.jumpTextV).setOnClickListener(v -> {
            // time above zero means fewer than 15 watched seconds, so the video pauses, both
            // counters' effects halt through stop, and the user must confirm leaving.
            if (time > 0) {
                // 暂停视频
                videoView.pause();
                stop = true;
                VideoDialogCallback callback = new VideoDialogCallback(this);
                // DialogHelper.dialog is shared, so a new dialog is built only when none is
                // showing; repeated taps don't stack dialogs.
                if (DialogHelper.dialog == null || !DialogHelper.dialog.isShowing()) {
                    View dialogView = View.inflate(this, R.layout.w_sdk_lrv_dialog_ad_2, null);
                    DialogHelper.dialog = new Dialog(this, R.style.AppDiaLogTheme);
                    DialogHelper.dialog.setCanceledOnTouchOutside(true);
                    DialogHelper.dialog.setContentView(dialogView);
                    // This overrides the outside-touch setting, since a dialog that isn't
                    // cancelable ignores both back and outside taps; only the two buttons act.
                    DialogHelper.dialog.setCancelable(false);
                    WindowManager.LayoutParams params = DialogHelper.dialog.getWindow().getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    DialogHelper.dialog.getWindow().setAttributes(params);
                    DialogHelper.dialog.show();
                    ((TextView) dialogView.findViewById(R.id._TextViewMessage)).setText("观看视频满15秒即可获得奖励确认要离开吗？");
                    TextView cancelTextView = dialogView.findViewById(R.id._TextViewCancel);
                    TextView confirmTextView = dialogView.findViewById(R.id._TextViewConfirm);
                    cancelTextView.setOnClickListener(new CancelClickListener(callback));
                    confirmTextView.setOnClickListener(new ContinueClickListener(callback));
                }
            } else {
                // stop drops the wall-clock ticks, so this screen's zero cannot pay a later show.
                stop = true;
                finish();
                if (rewardListener != null) {
                    rewardListener.onSuccess();
                    rewardListener = null;
                }
            }
        });
        // The video starts here, and onResume, which runs right after onCreate, seeks to
        // playPosition (0 on first show) and starts it again.
        videoView.setVideoURI(Uri.parse(vUrl));
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the close for the rewarded-video type each time the activity is destroyed,
        // whether or not a reward was paid.
        WCoreData.get().recordAdClose(AdType.REWARDED_VIDEO);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            playPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        // Clearing resumed freezes the watched-seconds counter, for example while the landing page
        // is open, though the wall-clock countdown keeps going.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Restores the position saved in onPause or by the landing-page click so playback
            // continues where it stopped.
            videoView.seekTo(playPosition);
            videoView.start();
        }
        resumed = true;
    }

}
