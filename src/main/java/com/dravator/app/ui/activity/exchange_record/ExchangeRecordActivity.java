/*
 * Screen that only shows the exchange-record layout and closes itself when its back image is
 * tapped; it loads no data of its own.
 */
package com.dravator.app.ui.activity.exchange_record;

import android.view.View;
import android.widget.ImageView;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

public class ExchangeRecordActivity extends AppBaseActivity implements View.OnClickListener  {
    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    private ImageView _ImageViewBack;
    @Override
    public void initView() {
        _ImageViewBack = findViewById(R.id._ImageViewBack);
        _ImageViewBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so clicks from any other id are
        // ignored.
        if (v.getId() == R.id._ImageViewBack) {
            finish();
        }
    }
}
