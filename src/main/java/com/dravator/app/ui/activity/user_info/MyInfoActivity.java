/*
 * Shows the signed-in viewer's profile as a non-scrolling list of label/value rows, and offers
 * back, sign-out and account-cancellation actions. onCreate builds the Adapter over the shared
 * datas list and registers a listener, so a finished QQ binding rebuilds the rows through refresh.
 * refresh reads the stored viewer and the app config, refills datas in place and notifies the
 * adapter, so the adapter must exist before the first refresh. Confirming sign-out finishes the
 * screen, wipes both key-value stores and closes the application.
 */
package com.dravator.app.ui.activity.user_info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.WApplication;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinAppConfig;
import com.dravator.app.graphql.gen.types.GCQQInfo;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.SignOutDialog;
import com.app.common.data.WCoreData;

import java.util.ArrayList;
import java.util.List;

import unnamed.KvStorage;
import unnamed.WCoreConfigUtil;

public class MyInfoActivity extends AppBaseActivity implements View.OnClickListener
{

    private ImageView _ImageViewBack;
    private RecyclerView _RecyclerView;
    private Adapter adapter;

    /**
     * Shared with the adapter by reference; refresh changes this list in place instead of
     * replacing it, so the adapter always sees the current rows.
     */
    private List<Adapter.Item> datas = new ArrayList<>();
    private TextView _TextViewSigninOut;
    private TextView _TextViewLogOut;

    /**
     * Set in onCreate and cleared in onDestroy, so it holds the most recently created instance
     * while that instance is alive.
     */
    private static MyInfoActivity instance;

    /**
     * Returns null once the last created instance is destroyed, so callers must check for null.
     */
    public static MyInfoActivity getInstance() {
        return instance;
    }

    private void refresh() {

        // Clearing first stops rows from piling up when refresh runs again after a binding.
        datas.clear();
        {
            // The nickname is a fixed prefix plus the first 8 characters of the user ID, so an ID
            // "a1b2c3d4e5" gives the suffix "a1b2c3d4"; an ID shorter than 8 characters makes
            // substring throw StringIndexOutOfBoundsException.
            String name = "游客用户" + WCoreData.get().getViewer().getUserId().substring(0,8);
            datas.add(new Adapter.Item("昵称", name));
        }

        {
            String userId = WCoreData.get().getViewer().getUserId();
            datas.add(new Adapter.Item("用户ID", userId));
        }

        // Without a config, only the nickname and user ID rows are shown.
        GCGameSKinAppConfig appData = AppData.get().getGCGameSKinAppConfig();
        if (appData != null) {
            Boolean isEnabledQQAuth = appData.getEnabledQQAuth();
            // A null flag counts as disabled, and the null check also avoids unboxing a null
            // Boolean.
            if (isEnabledQQAuth != null && isEnabledQQAuth) {
                GCQQInfo qq = WCoreData.get().getViewer().getGetGCQQInfo();
                String qqInfo;
                // A row counts as bound only when a QQ info object exists with a non-blank openid;
                // every other case shows "未绑定", the exact value the adapter checks before opening
                // the binding dialog.
                if (qq != null && !WCoreConfigUtil.isBlankOrNull(qq.getOpenid())) {
                    qqInfo = "已绑定";
                }
                else {
                    qqInfo = "未绑定";
                }
                datas.add(new Adapter.Item("QQ", qqInfo));
            }

            {
                String qqGroup = appData.getQqGroup();
                Boolean isEnabledQQGroupWelfare = appData.getEnabledQQGroupWelfare();
                // The group row needs both a non-blank group value and the welfare flag explicitly
                // true.
                if (!WCoreConfigUtil.isBlankOrNull(qqGroup) && isEnabledQQGroupWelfare != null && isEnabledQQGroupWelfare) {
                        datas.add(new Adapter.Item("福利群", qqGroup));
                }
            }
        }

        // The whole list is notified because the rows are rebuilt from scratch on every refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView()
    {
        _ImageViewBack = findViewById(R.id._ImageViewBack);
        _ImageViewBack.setOnClickListener(this);

        _RecyclerView = findViewById(R.id._RecyclerView);
        _TextViewSigninOut = findViewById(R.id._TextViewSigninOut);
        _TextViewLogOut = findViewById(R.id._TextViewLogOut);

        _TextViewSigninOut.setOnClickListener(this);
        _TextViewLogOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._ImageViewBack) {
            finish();
        }

        else if (id == R.id._TextViewSigninOut) {
            // Any exception thrown while showing the dialog is printed, and the tap is otherwise
            // ignored.
            try {
                SignOutDialog.show(this, new SignOutDialog.Listener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // The activity is finished first; then the MMKV store and the
                        // shared-preferences editor are both emptied before the application is
                        // closed.
                        finish();

                        KvStorage storage = WCoreData.get().storage;
                        storage.mmkv.clearAll();
                        storage.editor.clear().apply();

                        WApplication.get().close();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if (id == R.id._TextViewLogOut) {
            ActivityManager.start(this, "注销");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set before the rest of setup so getInstance returns this activity from here on.
        instance = this;

        // Must be created before refresh below, which calls notifyDataSetChanged on it.
        adapter = new Adapter(this, datas);
        adapter.setListener(new Adapter.Listener() {
            @Override
            public void onRefresh() {
                MyInfoActivity.this.refresh();
            }
        });

        // _RecyclerView must already be found when super.onCreate returns; both scroll directions
        // are switched off, so the list never scrolls on its own.
        _RecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        _RecyclerView.setAdapter(adapter);

        refresh();

        showAd(MyInfoActivity.class);
    }

    @Override
    public void onDestroy()
    {
        // The static reference is cleared only if it still points here, so destroying an older
        // instance after a newer one was created leaves the newer one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
