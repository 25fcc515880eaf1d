package com.dravator.app.ui.base;

import android.content.Context;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;

/**
 * Grid for the paged skin lists: BRVAH's grid gives the load-more footer (a full-span adapter in
 * the ConcatAdapter) the whole row.
 */
public class MyGridLayoutManager extends QuickGridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
