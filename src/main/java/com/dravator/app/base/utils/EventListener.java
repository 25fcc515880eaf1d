package com.dravator.app.base.utils;

import android.view.View;

import com.dravator.app.ui.base.OnFastClickListener;

/**
 * Hands clicks to the wrapped listener, dropping a quick repeat on the same view.
 */
public class EventListener extends OnFastClickListener {
    private final View.OnClickListener listener;

    public EventListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(View view) {
        listener.onClick(view);
    }
}
