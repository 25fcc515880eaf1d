/*
 * Shows a fragment with only the fragment_mhj layout; newInstance attaches an empty argument
 * Bundle, and no other behavior is added here.
 */
package com.dravator.app.ui.fragment.mhj;

import android.os.Bundle;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseFragment;

public class MHJFragment extends AppBaseFragment {

    public static MHJFragment newInstance() {
        Bundle args = new Bundle();

        MHJFragment fragment = new MHJFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mhj;
    }

}
