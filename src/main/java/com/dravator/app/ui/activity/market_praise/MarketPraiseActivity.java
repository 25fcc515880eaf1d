/*
 * Shows a full-screen pager of preset texts, lets the user copy the visible one and open this
 * app's page in the device's app market, and calls a caller-supplied listener if the user comes
 * back between ten seconds and two minutes later. Callers must go through start(), which fills the
 * static text list and listener before launching, because onCreate reads them from those statics
 * rather than from the intent. Each successful market launch records a timestamp in start;
 * onRestart measures the time away against it and then clears it, so one launch can trigger the
 * listener at most once.
 */
package com.dravator.app.ui.activity.market_praise;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MarketPraiseActivity extends Activity {

    public static boolean START=false;

    /**
     * Shared by every instance; start() clears and refills it, so each launch shows only the
     * latest texts, and the pager adapter holds this same list object.
     */
    private static List<String> datas=new ArrayList<>();
    private static String REWARD_VALUE;
    /**
     * Copies the caller's texts into the static list rather than keeping the caller's list, so
     * later changes by the caller don't alter what is shown; the listener stays in a static field
     * until the next call replaces it.
     */
    public static void start(Context context,String reward_value,List<String> DATAS,Listener listener){
        datas.clear();
        datas.addAll(DATAS);
        REWARD_VALUE=reward_value;
        LISTENER=listener;
        context.startActivity(new Intent(context,MarketPraiseActivity.class));
    }
    /**
     * Static so the new activity instance can reach it; onRestart only fires and closes the screen
     * when this is non-null.
     */
    private static Listener LISTENER=null;

    public interface Listener{
        public void onSuccess();
    }

    /**
     * Wall-clock millis of the last successful market launch; 0 means no launch is being timed.
     */
    private long start;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        // The cutout mode and the immersive flag are looked up by reflection; if either lookup
        // throws, the catch only logs, neither the cutout mode nor the full-screen flags are
        // applied, and the screen is still built below.
        try {
            Class<?> cls = lp.getClass();
            Field layoutInDisplayCutoutMode = cls.getField("layoutInDisplayCutoutMode");
            // A static field, so getInt takes null as its target.
            int shortEdges = cls.getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES").getInt(null);
            layoutInDisplayCutoutMode.setInt(lp, shortEdges);
            int fullscreenFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY").getInt(null);

            getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags);

        }catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.activity_market_praise);
        LinearLayout _LinearLayoutIndex=findViewById(R.id._LinearLayoutIndex);


        // Filled by the indicator loop further down; the page callback reads it by reference, so
        // it sees those circles whenever it runs after that loop.
        List<ImageView> circles=new ArrayList<>();

        ViewPager2 _ViewPager2=findViewById(R.id._ViewPager2);

        _ViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for(int i=0;i<circles.size();i++){
                    // Example with three pages: selecting page 2 gives the first drawable to
                    // circle 2 and the second drawable to circles 0 and 1.
                    if(position%circles.size()==i){
                        circles.get(i).setImageResource(R.drawable.shape_little_circle_0);
                    }else{
                        circles.get(i).setImageResource(R.drawable.shape_little_circle_1);
                    }
                }
            }
        });
        // The adapter gets the static list itself, so its item count follows datas.
        _ViewPager2.setAdapter(new MyViewPagerAdapter(this,datas));

        // Used by the copy icon: puts the current page's text on the clipboard, then opens the
        // market the same way the go button does.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                START=true;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // getCurrentItem indexes datas directly, because the adapter shows one page per
                // entry in the same order.
                cm.setPrimaryClip(ClipData.newPlainText("Label",datas.get(_ViewPager2.getCurrentItem())));
                Toast.makeText(MarketPraiseActivity.this,"复制成功",Toast.LENGTH_SHORT).show();

                try {
                    Uri uri = Uri.parse("market://details?id="+getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(MarketPraiseActivity.this,"未找到应用市场",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Set only after the market launch succeeds, so the time-away window starts from
                // that moment.
                start=System.currentTimeMillis();
            }
        };
        ImageView _ImageViewCopy=findViewById(R.id._ImageViewCopy);
        _ImageViewCopy.setOnClickListener(listener);
        TextView _ImageViewGo=findViewById(R.id._ImageViewGo);
        // Same market launch as the copy icon, without copying any text.
        _ImageViewGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                START=true;

                try {
                    Uri uri = Uri.parse("market://details?id="+getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(MarketPraiseActivity.this,"未找到应用市场",Toast.LENGTH_SHORT).show();
                    return;
                }

                start=System.currentTimeMillis();
            }
        });

        // Builds one indicator circle per text; at start the first circle gets a different
        // drawable from the rest.
        _LinearLayoutIndex.removeAllViews();
        for(int i=0;i<datas.size();i++){
            ImageView imageView=new ImageView(MarketPraiseActivity.this);
            if(i==0) {
                imageView.setImageResource(R.drawable.shape_little_circle_1);
            }else{
                imageView.setImageResource(R.drawable.shape_little_circle_0);
            }
            circles.add(imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp.
            layoutParams.setMargins(20,5,20,5);
            _LinearLayoutIndex.addView(imageView,layoutParams);
        }

        ImageView _ImageViewClose=findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Example: market opened at time t and the user is back at t+30000 ms, so during is 30000,
        // which lies inside (10000, 120000); the listener fires and the screen closes. With start
        // at 0, during equals the current epoch time, far above two minutes, so nothing fires.
        long during=System.currentTimeMillis()-start;
        // Cleared on every restart, so a later return with no fresh market launch measures from 0
        // and can't fire.
        start=0;
        // Both bounds are exclusive: exactly 10 s or exactly 2 min away does not count.
        if(during>10*1000&&during<2*60*1000){
            if(LISTENER!=null){
               LISTENER.onSuccess();
               finish();
            }
        }
    }
}
