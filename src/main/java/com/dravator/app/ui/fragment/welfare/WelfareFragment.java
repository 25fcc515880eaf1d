/*
 * Fragment that gives its base class the fragment_welfare layout id and is created through
 * newInstance with an empty argument Bundle.
 */
package com.dravator.app.ui.fragment.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseFragment;

public class WelfareFragment extends AppBaseFragment implements View.OnClickListener {
    private ImageView _ImageViewSd;
    private RelativeLayout _RelativeLayoutSd;
    private TextView _TextViewSd;

    private ImageView _ImageViewMfdhm;
    private RelativeLayout _RelativeLayoutMfdhm;
    private TextView _TextViewMfdhm;

    /**
     * Setting a Bundle, even an empty one, means getArguments() returns a non-null Bundle that
     * later values can be added to.
     */
    public static WelfareFragment newInstance() {

        Bundle args = new Bundle();

        WelfareFragment fragment = new WelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View v) {

    }
}
