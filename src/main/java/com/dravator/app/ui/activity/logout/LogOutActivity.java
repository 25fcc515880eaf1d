/*
 * Account-closing screen. The back icon closes it, and the confirm text wipes local storage and
 * ends the process, but only when the agreement checkbox is ticked. initView has to run before any
 * click arrives, because onClick reads the checkbox field that initView sets.
 */
package com.dravator.app.ui.activity.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.WApplication;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.utils.APPToast;
import com.app.common.data.WCoreData;

import unnamed.KvStorage;

public class LogOutActivity extends AppBaseActivity implements View.OnClickListener {
    private ImageView _ImageViewBack;
    private TextView _TextViewConfirmLogout;
    private CheckBox _CheckBoxProtocol;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView() {
        _ImageViewBack = findViewById(R.id._ImageViewBack);
        _ImageViewBack.setOnClickListener(this);

        _TextViewConfirmLogout = findViewById(R.id._TextViewConfirmLogout);
        _TextViewConfirmLogout.setOnClickListener(this);

        _CheckBoxProtocol = findViewById(R.id._CheckBoxProtocol);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id._ImageViewBack) {
            finish();
        } else if (id == R.id._TextViewConfirmLogout) {
            // Without the tick, a toast is shown and nothing is cleared or closed.
            if (_CheckBoxProtocol.isChecked() == false) {
                APPToast.show("请勾选同意注销");
                return;
            }

            showLoadingHint();
            try {
                finish();
                // Both stores behind the shared storage object are emptied before the process is
                // killed, so these lines must stay above killProcess.
                KvStorage ds = WCoreData.get().storage;
                ds.mmkv.clearAll();
                ds.editor.clear().commit();
                WApplication.get().close();
                // Killing this process and then calling System.exit ends the app outright; if any
                // earlier step throws, the catch still exits.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
                System.exit(0);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
