/*
 * Shows a full-screen hint dialog while the permissions listed in WCoreData are requested and
 * closes it when the request answers. The list is copied into a PermissionRequester without
 * duplicates, and both answers dismiss the dialog before being passed to the caller's callback.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravator.app.R;
import com.app.common.data.WCoreData;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PermissionUtil;

public class PermissionHintDialog {

    /**
     * Public and replaced on each call; the callbacks below dismiss whatever dialog it holds when
     * they fire.
     */
    public static Dialog dialog;

    public static void show(Context context, PermissionCallback callback) {
        View view = View.inflate(context, R.layout.dialog_permission,null);
        dialog = new Dialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        try {
            PermissionRequester permissionRequester = new PermissionRequester(context);
            List<String> permissions = WCoreData.get().getPermissions();
            // With no permissions configured, the request is skipped and the caller is told
            // everything was granted, with an empty list and interrupt true; this happens only
            // when a callback is given, and otherwise the dialog stays shown.
            if (permissions == null || permissions.size() <= 0){
                if (callback != null){
                    dialog.dismiss();
                    callback.onGranted(new ArrayList<>(), true);
                }
            }else{
                if (permissions != null && !permissions.isEmpty()) {
                    for (String permission : permissions) {
                        // Names that the requester's list already holds are not added again, so
                        // each permission is requested once.
                        if (!PermissionUtil.contains(permissionRequester.permissions, permission)) {
                            permissionRequester.permissions.add(permission);
                        }
                    }
                }
                permissionRequester.request(new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean interrupt) {
                        dialog.dismiss();
                        if (callback != null){
                            callback.onDenied(permissions, interrupt);
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean interrupt) {
                        dialog.dismiss();
                        if (callback != null){
                            callback.onGranted(permissions, interrupt);
                        }
                    }
                });
            }
        }catch (Exception e){
            // Any exception while building or sending the request is printed and closes the dialog
            // without calling the callback.
            e.printStackTrace();
            dialog.dismiss();
        }
    }
}
