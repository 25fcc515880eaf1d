/*
 * Shows a fixed FAQ of eight question-and-answer entries in a vertical RecyclerView through the
 * package's Adapter. initView builds the adapter over the activity's own datas list, attaches it,
 * and then calls getData. getData refills that same list and notifies the adapter. The back icon
 * finishes the activity.
 */
package com.dravator.app.ui.activity.common_problem;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends AppBaseActivity implements View.OnClickListener {
    private ImageView _ImageViewBack;
    protected RecyclerView _RecyclerView;
    protected Adapter adapter;
    /**
     * This list is shared with the adapter by reference, so whatever it holds is what the list
     * displays after a notify call.
     */
    protected List<Adapter.Item> datas = new ArrayList<>();
    /**
     * Clears first, so a repeated call rebuilds the same eight entries instead of appending
     * duplicates. Entries show in the order added, and the first has no divider. It ends with
     * adapter.notifyDataSetChanged, so it must run only after initView has created the adapter;
     * before that, adapter is null.
     */
    public void getData() {
        datas.clear();
        {
            Adapter.Item item = new Adapter.Item(
                    "没有我想要的皮肤",
                    "商品还在陆续上架中，您可以通过\"意见反馈“反馈我们，我们会尽快安排更新"
            );
            datas.add(item);
        }
        {
            Adapter.Item item = new Adapter.Item(
                    "兑换后多久能到账",
                    "兑换完记得及时联系客服确认信息，一般会在三个工作日内进行处理"
            );
            datas.add(item);
        }
        {
            Adapter.Item item = new Adapter.Item(
                    "皮肤通过什么方式发放",
                    "通过游戏内赠送皮肤或者点券充值的方式进行，部分稀有皮肤通过cdk进行发放"
            );
            datas.add(item);
        }
        {
            Adapter.Item item = new Adapter.Item(
                    "安卓和苹果都能兑换吗",
                    "苹果客户端兑换成功后请联系客服进行发放"
            );
            datas.add(item);
        }
        {
            Adapter.Item item = new Adapter.Item(
                    "怎么查看是否兑换成功",
                    "联系客服发放奖励后，请在游戏邮箱查看奖励，或者留意点券余额"
            );
            datas.add(item);
        }
        {
            Adapter.Item item = new Adapter.Item(
                    "是否真实免费兑换皮肤",
                    "是的，兑换成功后您可以直接联系客服，客服会通知具体发货事宜。"
            );
            datas.add(item);
        }
        {
            Adapter.Item item = new Adapter.Item(
                    "联系客服",
                    "您可以通过“意见反馈”联系我们"
            );
            datas.add(item);
        }
        {
            Adapter.Item item = new Adapter.Item(
                    "如何免费获得皮肤",
                    "可以查看玩法规则，完成任务收集成功后就可以免费兑换皮肤"
            );
            datas.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initView() {
        super.initView();
        _ImageViewBack = (ImageView) findViewById(R.id._ImageViewBack);
        _RecyclerView = (RecyclerView) findViewById(R.id._RecyclerView);

        _ImageViewBack.setOnClickListener(this);

        // The adapter is created before getData runs because getData notifies it at the end.
        adapter = new Adapter(this, datas);

        _RecyclerView.setAdapter(adapter);
        // LinearLayoutManager defaults to a vertical list with one entry per row.
        _RecyclerView.setLayoutManager(new LinearLayoutManager(this));

        getData();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id._ImageViewBack) {
            finish();
        }
    }
}
