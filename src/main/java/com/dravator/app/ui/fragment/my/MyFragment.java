/*
 * Shows the user's page: nickname, avatar, coin balance, bind count, collect count and a list of
 * skin orders, all read from AppData or WCoreData in refresh. refresh runs at the end of initView
 * and each time the fragment is shown again. One onClick routes taps on each area to a dialog or
 * activity. Picking a menu tab shows a spinner for a random 1 to 3 seconds, then shows either the
 * order list or the empty state. The select field is shared by the menu listener, its delayed
 * callbacks and refresh, and it decides which of them may change the views.
 */
package com.dravator.app.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.base.base.BaseViewModel;
import com.dravator.app.common.data.AppData;
import com.dravator.app.common.types.SkinOrder;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.activity.my_collect.MyCollectActivity;
import com.dravator.app.ui.base.AppBaseFragment;
import com.dravator.app.ui.dialog.AddFunDialog;
import com.dravator.app.ui.dialog.SettingDialog;
import com.dravator.app.ui.dialog.WDSHDZDialog;
import com.dravator.app.ui.view.DHRuleView;
import com.dravator.app.ui.view.MyMenuView;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.AppThreadPoolUtils;
import com.dravator.app.utils.GlideUtils;
import com.dravator.app.utils.RandomUtils;
import com.app.common.data.WCoreData;

import java.util.ArrayList;
import java.util.List;

import unnamed.WCoreConfigUtil;

/**
 * Implements OnClickListener so a single onClick serves every view registered with this.
 */
public class MyFragment extends AppBaseFragment<BaseViewModel> implements View.OnClickListener {

    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();

        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView _ImageViewQuestion;
    private ImageView _ImageViewSettings;
    private ImageView _ImageViewAvatar;
    private RelativeLayout _RelativeLayoutWDXYD;
    private ImageView _ImageViewWDXYD;
    private RelativeLayout _RelativeLayoutWDPJ;
    private ImageView _ImageViewWDPJ;
    private RelativeLayout _RelativeLayoutWDSHDZ;
    private ImageView _ImageViewWDSHDZ;
    private StrokeTextView _StrokeTextViewCoin;
    private RecyclerView _RecyclerView;
    private StrokeTextView _StrokeTextViewWDSHDZNum;
    private StrokeTextView _StrokeTextViewWDXYDNum;
    private TextView _TextViewNickname;
    private DHRuleView _DHRuleView;
    private StrokeTextView _StrokeTextViewWDSHDZ;
    private StrokeTextView _StrokeTextViewWDXYD;
    private StrokeTextView _StrokeTextViewWDPJ;
    private MyMenuView _MyMenuView;
    private ProgressBar _ProgressBar;
    private ImageView _ImageViewEmpty;
    private TextView _TextViewWJP;

    private ImageView _ImageViewCoinBg;
    private RelativeLayout _RelativeLayoutCoin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_1;
    }

    /**
     * Built over the skinOrders list object itself, so refresh changes that list in place and the
     * adapter sees the changes.
     */
    private OrderAdapter orderAdapter;

    /**
     * The same instance must be kept for the fragment's lifetime; assigning a new list would leave
     * the adapter showing the old one.
     */
    private List<SkinOrder> skinOrders = new ArrayList<>();

    /**
     * Index of the last chosen menu tab. It starts at 0, so refresh shows the order state first,
     * and the delayed callbacks compare against it.
     */
    private int select = 0;

    @Override
    public void initView() {
        super.initView();

        _TextViewWJP = findViewById(R.id._TextViewWJP);
        _RelativeLayoutCoin = findViewById(R.id._RelativeLayoutCoin);
        _ImageViewCoinBg = findViewById(R.id._ImageViewCoinBg);
        // The coin area, its background and the coin text all open the add-coin dialog through
        // onClick.
        _RelativeLayoutCoin.setOnClickListener(this);
        _ImageViewCoinBg.setOnClickListener(this);

        _DHRuleView = findViewById(R.id._DHRuleView);

        // The adapter is created before it is attached and shares skinOrders; the list may still
        // be empty here because refresh fills it later.
        orderAdapter = new OrderAdapter(getActivity(), skinOrders);

        _RecyclerView = findViewById(R.id._RecyclerView);
        _RecyclerView.setAdapter(orderAdapter);

        _RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false; // 禁止RecyclerView水平滚动
            }

            @Override
            public boolean canScrollVertically() {
                return false; // 禁止RecyclerView垂直滚动
            }
        });


        _RelativeLayoutWDXYD = findViewById(R.id._RelativeLayoutWDXYD);
        _ImageViewWDXYD = findViewById(R.id._ImageViewWDXYD);
        _StrokeTextViewWDXYD = findViewById(R.id._StrokeTextViewWDXYD);
        _StrokeTextViewWDXYDNum = findViewById(R.id._StrokeTextViewWDXYDNum);
        _RelativeLayoutWDXYD.setOnClickListener(this);
        _ImageViewWDXYD.setOnClickListener(this);
        _StrokeTextViewWDXYD.setOnClickListener(this);
        _StrokeTextViewWDXYDNum.setOnClickListener(this);

        _RelativeLayoutWDPJ = findViewById(R.id._RelativeLayoutWDPJ);
        _ImageViewWDPJ = findViewById(R.id._ImageViewWDPJ);
        _StrokeTextViewWDPJ = findViewById(R.id._StrokeTextViewWDPJ);
        _RelativeLayoutWDPJ.setOnClickListener(this);
        _ImageViewWDPJ.setOnClickListener(this);
        _StrokeTextViewWDPJ.setOnClickListener(this);

        _StrokeTextViewWDSHDZNum = findViewById(R.id._StrokeTextViewWDSHDZNum);
        _ImageViewEmpty = findViewById(R.id._ImageViewEmpty);

        _MyMenuView = findViewById(R.id._MyMenuView);
        _ProgressBar = findViewById(R.id._ProgressBarLoading);

        _RelativeLayoutWDSHDZ = findViewById(R.id._RelativeLayoutWDSHDZ);
        _ImageViewWDSHDZ = findViewById(R.id._ImageViewWDSHDZ);
        _StrokeTextViewWDSHDZ = findViewById(R.id._StrokeTextViewWDSHDZ);
        _RelativeLayoutWDSHDZ.setOnClickListener(this);
        _ImageViewWDSHDZ.setOnClickListener(this);
        _StrokeTextViewWDSHDZ.setOnClickListener(this);

        _ImageViewAvatar = findViewById(R.id._ImageViewAvatar);
        _ImageViewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        _TextViewNickname = findViewById(R.id._TextViewNickname);
        _StrokeTextViewCoin = findViewById(R.id._StrokeTextViewCoin);

        _ImageViewQuestion = findViewById(R.id._ImageViewQuestion);
        _ImageViewSettings = findViewById(R.id._ImageViewSettings);

        _ImageViewQuestion.setOnClickListener(this);
        _ImageViewSettings.setOnClickListener(this);

        _StrokeTextViewCoin.setOnClickListener(this);

        _MyMenuView.setListener(new MyMenuView.Listener() {
            @Override
            public void onSelect(int position) {
                // select is set before any work, so a callback still pending from an earlier tap
                // sees a mismatch and does nothing.
                select = position;

                if (position == 0) {
                    // All content is hidden and only the spinner is shown until the delayed
                    // callback decides what to show.
                    _ImageViewEmpty.setVisibility(View.GONE);
                    _RecyclerView.setVisibility(View.GONE);
                    _DHRuleView.setVisibility(View.GONE);
                    _ProgressBar.setVisibility(View.VISIBLE);
                    _TextViewWJP.setVisibility(View.GONE);

                    // 显示一定时间的ProgressBar
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 随机睡眠 1-3s钟
                                int time = RandomUtils.random.nextInt(2000) + 1000;
                                Thread.sleep(time);

                                // The sleep runs on a worker thread, and the view changes are
                                // posted to the main thread, where views must be changed.
                                AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If tabs 0 and then 1 are tapped within the delay, tab
                                        // 0's callback finds select is 1 and returns, so only the
                                        // latest tab's result shows. If tabs 0, 1 and 0 are
                                        // tapped, both tab-0 callbacks pass this check.
                                        if (select != position) {
                                            return;
                                        }
                                        // 显示空
                                        if (skinOrders.size() == 0) {
                                            _ImageViewEmpty.setVisibility(View.VISIBLE);
                                            _RecyclerView.setVisibility(View.GONE);
                                            _DHRuleView.setVisibility(View.GONE);
                                            _TextViewWJP.setVisibility(View.VISIBLE);
                                        } else {
                                            // 显示数据
                                            _ImageViewEmpty.setVisibility(View.GONE);
                                            _RecyclerView.setVisibility(View.VISIBLE);
                                            _DHRuleView.setVisibility(View.VISIBLE);
                                            // INVISIBLE keeps the view's space in the layout,
                                            // while GONE elsewhere removes it.
                                            _TextViewWJP.setVisibility(View.INVISIBLE);
                                        }
                                        _ProgressBar.setVisibility(View.GONE);
                                    }
                                });

                            } catch (Exception e) {
                            }
                        }
                    }).start();

                } else {
                    // Every tab other than 0 ends on the empty image and WJP text, while the list
                    // and the rule view stay hidden, whatever orders exist.
                    _ImageViewEmpty.setVisibility(View.GONE);
                    _RecyclerView.setVisibility(View.GONE);
                    _DHRuleView.setVisibility(View.GONE);
                    _ProgressBar.setVisibility(View.VISIBLE);
                    _TextViewWJP.setVisibility(View.GONE);

                    // 显示一定时间的ProgressBar
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 随机睡眠 1-3s钟
                                int time = RandomUtils.random.nextInt(2000) + 1000;
                                Thread.sleep(time);

                                AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (select != position) {
                                            return;
                                        }
                                        // 显示空
                                        _ImageViewEmpty.setVisibility(View.VISIBLE);
                                        _ProgressBar.setVisibility(View.GONE);
                                        _TextViewWJP.setVisibility(View.VISIBLE);
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }).start();
                }
            }
        });

        // 初始化数据
        refresh();
    }


    @Override
    public void onClick(View v) {
        // Each area registers its container, icon and label, so several ids lead to the same
        // action.
        int id = v.getId();

        if (id == R.id._ImageViewQuestion) {
            // 问题反馈
            ActivityManager.start(getActivity(), "问题反馈");
        } else if (id == R.id._ImageViewSettings) {
            SettingDialog.show(getActivity());
        } else if (id == R.id._RelativeLayoutWDSHDZ
                || id == R.id._ImageViewWDSHDZ
                || id == R.id._StrokeTextViewWDSHDZ) {
            // The bind-count text beside this area is not registered, so taps on it do nothing.
            WDSHDZDialog.show(getActivity());
        } else if (id == R.id._RelativeLayoutWDPJ
                || id == R.id._ImageViewWDPJ
                || id == R.id._StrokeTextViewWDPJ) {
            // 晒单有礼
            ActivityManager.start(getActivity(), "晒单有礼");
        } else if (id == R.id._RelativeLayoutWDXYD
                || id == R.id._ImageViewWDXYD
                || id == R.id._StrokeTextViewWDXYD
                || id == R.id._StrokeTextViewWDXYDNum) {
            // 我的心愿单
            Intent intent = new Intent(getActivity(), MyCollectActivity.class);
            // Starts a plain activity with no extras.
            startActivity(intent);
        } else if (id == R.id._StrokeTextViewCoin
                || id == R.id._RelativeLayoutCoin
                || id == R.id._ImageViewCoinBg) {
            // 增加游戏币
            AddFunDialog.show(getActivity());
        }
    }

    /**
     * This runs when a fragment transaction shows or hides the fragment; refreshing on show picks
     * up changes made elsewhere, such as items collected in SkinAdapter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 刷新数据
            refresh();
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // 获取数据
        try {
            String nickname = WCoreData.get().getString("nickname");
            // For a guest, the first 8 characters of user_id are shown; "a1b2c3d4e5" becomes
            // "游客用户:a1b2c3d4". A user_id shorter than 8 characters throws, and the nickname view
            // then keeps its previous text.
            if (WCoreConfigUtil.isBlankOrNull(nickname)) {
                _TextViewNickname.setText("游客用户:" + WCoreData.get().getString("user_id").substring(0, 8));
            } else {
                _TextViewNickname.setText(nickname);
            }
        } catch (Exception e) {
        }

        try {
            String avatar = WCoreData.get().getString("avatar");
            GlideUtils.loadAvatar(_ImageViewAvatar, avatar);
        } catch (Exception e) {
        }

        // 初始化绑定数量
        _StrokeTextViewWDSHDZNum.setText(String.valueOf(AppData.get().getBindCount()));

        // 初始化游戏币
        _StrokeTextViewCoin.setText(String.valueOf(AppData.get().getCoin()));

        // The count is the size of the map that SkinAdapter adds to and removes from.
        _StrokeTextViewWDXYDNum.setText(String.valueOf(AppData.get().getSkinCollectData().size()));

        // 初始化订单数据
        skinOrders.clear();
        skinOrders.addAll(AppData.get().getSkinOrders());
        orderAdapter.notifyDataSetChanged();

        // Visibility is adjusted only while tab 0 is selected. The list and the spinner are not
        // touched here, and the tab-0 count is set only in the non-empty branch.
        if (select == 0) {
            if (skinOrders.size() == 0) {
                _DHRuleView.setVisibility(View.GONE);
                _ImageViewEmpty.setVisibility(View.VISIBLE);
                _TextViewWJP.setVisibility(View.VISIBLE);
            } else {
                _DHRuleView.setVisibility(View.VISIBLE);
                _ImageViewEmpty.setVisibility(View.GONE);
                _MyMenuView.setNum(0, skinOrders.size());
                _TextViewWJP.setVisibility(View.GONE);
            }
        }
    }
}
