/*
 * Routes a menu title to the screen it names: the title is compared with a fixed list of literals
 * and, on a match, an Intent for the matching activity is started, a dialog is shown, or an update
 * check runs. The update check fetches client update info on an IO thread. On the main thread it
 * then either opens UpdateActivity or shows the up-to-date toast. A title that matches nothing,
 * including null, does nothing.
 */
package com.dravator.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.dravator.app.WApplication;
import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.activity.about.AboutActivity;
import com.dravator.app.ui.activity.common_problem.CommonProblemActivity;
import com.dravator.app.ui.activity.exchange_record.ExchangeRecordActivity;
import com.dravator.app.ui.activity.feedback.FeedbackActivity;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.ui.activity.logout.LogOutActivity;
import com.dravator.app.ui.activity.posting_orders.PostingOrdersActivity;
import com.dravator.app.ui.activity.search.SearchActivity;
import com.dravator.app.ui.activity.settings.SettingsActivity;
import com.dravator.app.ui.activity.task.TaskActivity;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.app.ui.activity.user_info.MyInfoActivity;
import com.dravator.app.ui.dialog.CSDialog;
import com.dravator.app.utils.APPToast;
import com.app.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ValueHolder;

public class ActivityManager {

    /**
     * Matching stops at the first branch whose literal equals the title. The literal is always the
     * receiver, so a null title yields false in every branch instead of throwing. The context
     * builds and starts each Intent, and the update-check callback also keeps it for later use.
     */
    public static void start(Context context, String title) {
        if ("\u95EE\u9898\u53CD\u9988".equalsIgnoreCase(title)) {//问题反馈
            Intent intent = new Intent(context, FeedbackActivity.class);
            context.startActivity(intent);
        } else if ("\u6CE8\u9500".equalsIgnoreCase(title)) {//注销
            Intent intent = new Intent(context, LogOutActivity.class);
            context.startActivity(intent);
        } else if ("\u7528\u6237\u4FE1\u606F".equalsIgnoreCase(title)) {//用户信息
            Intent intent = new Intent(context, MyInfoActivity.class);
            context.startActivity(intent);
        } else if ("\u641C\u7D22".equalsIgnoreCase(title)) {//搜索
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        } else if ("\u9690\u79C1\u653F\u7B56".equalsIgnoreCase(title)) {//隐私政策
            // Both web-page branches reuse H5Activity, passing the page title under "_TITLE" and
            // the address under "_URL". The address is read from WCoreData at the moment of the
            // tap, under "privacy_policy" here and "user_agreement" in the next branch.
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("_TITLE", "\u9690\u79C1\u653F\u7B56");
            intent.putExtra("_URL", WCoreData.get().getString("privacy_policy"));
            context.startActivity(intent);
        } else if ("\u7528\u6237\u534F\u8BAE".equalsIgnoreCase(title)) {//用户协议
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("_TITLE", "\u7528\u6237\u534F\u8BAE");
            intent.putExtra("_URL", WCoreData.get().getString("user_agreement"));
            context.startActivity(intent);
        } else if ("\u5E38\u89C1\u95EE\u9898".equalsIgnoreCase(title)) {//常见问题
            Intent intent = new Intent(context, CommonProblemActivity.class);
            context.startActivity(intent);
        } else if ("\u8BBE\u7F6E".equalsIgnoreCase(title)) {//设置
            Intent intent = new Intent(context, SettingsActivity.class);
            context.startActivity(intent);
        } else if ("\u5173\u4E8E".equalsIgnoreCase(title)) {//关于
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        } else if ("\u4efb\u52a1\u4e2d\u5fc3".equalsIgnoreCase(title)) {//任务中心
            Intent intent = new Intent(context, TaskActivity.class);
            context.startActivity(intent);
        } else if ("\u6652\u5355\u6709\u793c".equalsIgnoreCase(title)) {//晒单有礼
            Intent intent = new Intent(context, PostingOrdersActivity.class);
            context.startActivity(intent);
        } else if ("\u5ba2\u670d".equalsIgnoreCase(title)) {//客服
            // This entry shows CSDialog with the given context rather than starting an activity.
            CSDialog.show(context);
        } else if ("\u5151\u6362\u8bb0\u5f55".equalsIgnoreCase(title)) {//兑换记录
            Intent intent = new Intent(context, ExchangeRecordActivity.class);
            context.startActivity(intent);
        } else if ("\u514d\u8d39\u5151\u6362\u7801".equalsIgnoreCase(title)) {//免费兑换码
        } else if ("\u68c0\u67e5\u66f4\u65b0".equalsIgnoreCase(title)) {//检查更新
            // Api.get().getGCClientUpdate() runs inside the Flowable, so
            // subscribeOn(Schedulers.io()) keeps that call off the main thread.
            // observeOn(AndroidSchedulers.mainThread()) then delivers the result where toasts and
            // activity starts can run. Only one item is ever emitted, so the DROP strategy has
            // nothing to discard.
            Flowable.create(new FlowableOnSubscribe<ValueHolder<GCClientUpdate>>() {
                @Override
                public void subscribe(@NonNull FlowableEmitter<ValueHolder<GCClientUpdate>> emitter) {
                    ValueHolder<GCClientUpdate> vh = Api.get().getGCClientUpdate();
                    emitter.onNext(vh);
                }
            }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ValueHolder<GCClientUpdate>>() {
                @Override
                public void accept(ValueHolder<GCClientUpdate> result) {
                    // A non-null parent on the holder is handled like having no update: the
                    // up-to-date toast is shown and value is never read.
                    if (result.parent != null) {
                        APPToast.show("已经是最新版");
                    } else {
                        GCClientUpdate clientUpdate = result.value;
                        // An update is offered only when the value exists, has a category, and
                        // that category is not NO_UPDATE. A null value or a null category falls
                        // through to the up-to-date toast.
                        if (null != clientUpdate && clientUpdate.getUpdateCategory() != null && clientUpdate.getUpdateCategory() != GCUpdateCategory.NO_UPDATE) {
                            //指定 updateCategory != GCUpdateCategory.NO_UPDATE的处理
                            UpdateActivity.start(context, clientUpdate, new UpdateActivity.Listener() {
                                @Override
                                public void onNotUpdate() {

                                }

                                @Override
                                public void onExit() {
                                    // Choosing exit on the update screen closes the whole
                                    // application through WApplication.get().close().
                                    WApplication.get().close();
                                }
                            });
                        } else {
                            //表示已经是最新版了
                            APPToast.show("已经是最新版");
                        }
                    }
                }
            });
        }
    }
}
