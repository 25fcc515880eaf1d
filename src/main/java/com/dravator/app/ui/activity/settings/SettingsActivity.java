/*
 * Settings screen that shows a vertical list of six fixed entries through Adapter and closes when
 * the back image is tapped. initView finds the views and creates the adapter over this activity's
 * datas list. It then calls getData, which refills that list and notifies the adapter.
 */
package com.dravator.app.ui.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    private ImageView _ImageViewBack;
    private TextView _TextViewTitle;
    private RecyclerView _RecyclerView;

    /**
     * Owned here and shared with the adapter by reference, so any edit needs a notify call before
     * it shows.
     */
    private List<Adapter.Item> datas = new ArrayList<>();
    private Adapter adapter;

    @Override
    public void initView() {
        _RecyclerView = (RecyclerView) findViewById(R.id._RecyclerView);
        _ImageViewBack = (ImageView) findViewById(R.id._ImageViewBack);
        _ImageViewBack.setOnClickListener(this);
        _TextViewTitle = (TextView) findViewById(R.id._TextViewTitle);
        _TextViewTitle.setOnClickListener(this);

        adapter = new Adapter(this, datas);
        _RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        _RecyclerView.setAdapter(adapter);
        // Runs after setAdapter so that notifyDataSetChanged reaches the attached adapter.
        getData();
    }

    public void getData() {
        // Clearing first keeps repeated calls from adding the rows twice.
        datas.clear();
        datas.add(new Adapter.Item("用户协议", R.drawable.ic_user_agreement));
        datas.add(new Adapter.Item("隐私政策", R.drawable.ic_privacy_policy));
        datas.add(new Adapter.Item("问题反馈", R.drawable.ic_feedback));
        datas.add(new Adapter.Item("检查更新", R.drawable.ic_check_update));
        datas.add(new Adapter.Item("关于", R.drawable.ic_about));
        // Adapter matches this exact name to show the switch instead of the arrow.
        datas.add(new Adapter.Item("个性化推荐", R.drawable.ic_recommend));
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        // Title taps also arrive here but match no branch, so they do nothing.
        if (view.getId() == R.id._ImageViewBack) {
            finish();
        }
    }
}
