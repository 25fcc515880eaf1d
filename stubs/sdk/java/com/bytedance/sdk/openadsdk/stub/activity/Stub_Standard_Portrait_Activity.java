// Stand-in for the GroMore/Pangle SDK full-screen ad activity: shows a plain placeholder for VIDEO_MS, then the
// "video" completes and the activity closes itself; leaving earlier (back) closes the ad without completing it.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.graphics.Color;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Stub_Standard_Portrait_Activity extends Activity {
    public static final long VIDEO_MS = 3000;

    /** The ad being played: told when it shows, when its video completes and when it closes. */
    public interface Play {
        void started();

        void completed();

        void closed();
    }

    private static final Map<Integer, Play> PLAYS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();

    public static void play(Activity from, Play play) {
        int id = IDS.incrementAndGet();
        PLAYS.put(id, play);
        from.startActivity(new Intent(from, Stub_Standard_Portrait_Activity.class).putExtra("play", id));
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Play play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        setContentView(view);
        play = PLAYS.remove(getIntent().getIntExtra("play", -1));
        if (play == null) {
            finish();
            return;
        }
        play.started();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (play != null) {
                    play.completed();
                    finish();
                }
            }
        }, VIDEO_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (play != null) {
            play.closed();
            play = null;
        }
        super.onDestroy();
    }
}
