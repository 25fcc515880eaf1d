/*
 * Shows a centred toast whose custom view is a padded, rounded light-grey box holding black 15sp
 * text. show builds that view through createTextToastView using the application context from
 * WApplication, with dp sizes converted by dp2px; the one-argument show uses the short duration.
 */
package com.dravator.app.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravator.app.WApplication;

public class Tips {
    private static int dp2px(float dpValue){
        // Adding 0.5 before truncation rounds to the nearest pixel: with density 1.5, 5dp is 7.5
        // and becomes 8, while 6dp is exactly 9 and stays 9.
        return (int)(dpValue * WApplication.get().getResources().getDisplayMetrics().density + 0.5f);
    }
    private static View createTextToastView(String tips) {
        final float radius = Tips.dp2px(6);
        // The eight radii give an x and a y radius for each of the four corners; the null inner
        // rectangle makes a solid shape with no hole.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // Alpha 225 out of 255 leaves the box slightly translucent.
        shapeDrawable.getPaint().setColor(Color.argb(225,240, 240, 240));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        FrameLayout frameLayout = new FrameLayout(WApplication.get());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.setPadding(Tips.dp2px(16), Tips.dp2px(12), Tips.dp2px(16), Tips.dp2px(12));
        frameLayout.setBackground(shapeDrawable);
        TextView textView = new TextView(WApplication.get());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(15f);
        textView.setText(tips);
        textView.setLineSpacing(Tips.dp2px(4), 1.0f);
        textView.setTextColor(Color.BLACK);
        frameLayout.addView(textView);
        return frameLayout;
    }
    public static void show(String tips) {
        show(tips, Toast.LENGTH_SHORT);
    }
    public static void show(String tips, int duration) {
        Toast toast = new Toast(WApplication.get());
        toast.setDuration(duration);
        // The combined gravity with zero offsets places the toast in the centre of the screen.
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(createTextToastView(tips));
        toast.show();
    }
}
