/*
 * Shows a LuckyPlateView wheel with six labelled sectors, each drawing the launcher icon, and
 * spins it when the start image is tapped. initView fills luckyPlateView, and onCreate uses that
 * field right after super.onCreate returns. So initView must already have run by then, or the
 * listener and list calls would hit null.
 */
package com.dravator.app.ui.activity.turntable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TurntableActivity extends AppBaseActivity {
    private LuckyPlateView luckyPlateView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_turntable;
    }

    @Override
    public void initView() {
        luckyPlateView = (LuckyPlateView) findViewById(R.id.luckyPlateView);
    }


    /**
     * Parallel lists of sector labels and bitmaps, six entries each, handed to the wheel below.
     */
    private List<String> titles = new ArrayList<>();
    private List<Bitmap> images = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        luckyPlateView.setOnRotatingStopListener(new LuckyPlateView.OnRotatingStopListener() {
            @Override
            public void onStop(int index) {
                // 所在位置
            }
        });

        titles.add("aaaa");
        titles.add("aaaa");
        titles.add("aaaa");
        titles.add("aaaa");
        titles.add("aaaa");
        titles.add("aaaa");

        // Each call decodes the same resource into a separate Bitmap.
        images.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        images.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        images.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        images.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        images.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        images.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));


        // Texts and bitmaps are set together, so sector i gets the label at index i and the bitmap
        // at index i.
        luckyPlateView.setItemTextStrList(titles);
        luckyPlateView.setItemBitmapList(images);

        ImageView _ImageViewStart = (ImageView) findViewById(R.id._ImageViewStart);
        _ImageViewStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new rotation, with 3 passed to the view.
                luckyPlateView.startRotating(3);
            }
        });
    }


}
