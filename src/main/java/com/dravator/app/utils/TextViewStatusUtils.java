/*
 * Switches a TextView between a disabled and an enabled look by swapping its text colour and
 * background drawable resources; a null view is ignored.
 */
package com.dravator.app.utils;

import android.widget.TextView;

import com.dravator.app.R;

public class TextViewStatusUtils {
    public static void setDisabled(TextView textView) {
        if(textView != null) {
            // Only appearance changes here; the view's own enabled flag is not touched, so clicks
            // still reach it.
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_disabled));
            textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.shape_button_3));
        }
    }
    public static void setEnabled(TextView textView) {
        if(textView != null) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_enabled));
            textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.shape_button_0));
        }
    }

}
