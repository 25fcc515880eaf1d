/*
 * Host screen of the app: four tab fragments are added once to one container and switched by
 * hiding all of them and showing one, driven by the bottom menu. onCreate builds the fragments,
 * wires the game SDK's strategy and hint callbacks, and starts a background lookup of the user's
 * attribution platform. Network work runs in Flowables subscribed on the io scheduler and observed
 * on the main thread, and a ValueHolder with a non-null parent means failure. onResume and onPause
 * toggle a flag on the shared core data object, start its worker thread once, and play or pause
 * background music.
 */
package com.dravator.app.ui.activity.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.app.R;
import com.dravator.app.WApplication;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.graphql.gen.types.GCRewardType;
import com.dravator.app.sdk.WGameSdk;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.activity.market_praise.MarketPraiseActivity;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.AddCoinDialog;
import com.dravator.app.ui.dialog.ExitDialog;
import com.dravator.app.ui.dialog.RewardDialog;
import com.dravator.app.ui.fragment.djtf.DJTFFragment;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.ui.fragment.my.MyFragment;
import com.dravator.app.ui.fragment.redemption_code.RedemptionCodeFragment;
import com.dravator.app.ui.view.BottomMenuView;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.SEUtils;
import com.app.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResult;
import unnamed.AppUtils;
import unnamed.CoreApi;
import unnamed.ErrorCode;
import unnamed.ErrorException;
import unnamed.ValueHolder;
import unnamed.WCoreConfigUtil;
import unnamed.WorkerTask;

public class MainActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Set to the newest activity in onCreate and returned by getInstance.
     */
    private static MainActivity instance;
    /**
     * Time of the last back press in milliseconds, used for the double-press exit; it starts at 0,
     * so the first press always shows the hint.
     */
    private long mExitTime;
    private BottomMenuView _BottomMenuView;

    /**
     * Tab fragments keyed by canonical class name; the map is filled in onCreate before
     * initFragment adds them, so any lookup before then returns null.
     */
    private Map<String, Fragment> fragments = new HashMap<>();

    /**
     * Runs only for promotion users whose attribution platform is unset or NATURE. It queries the
     * server for the real platform and stores any non-blank answer on the viewer. All handling
     * happens inside subscribe on the io thread, so the main-thread consumer is empty.
     */
    private void checkUserAttributionPlatform() {
        AppUtils.logMessage(TAG, "checkUserAttributionPlatform");
        try {
            boolean promotion = WCoreData.get().getBoolean("promotion");
            if (promotion == false) {
                return;
            }

            String userAttributionPlatform = WCoreData.get().getString("user_attribution_platform");
            // Any non-null value other than NATURE means the platform is already known, so no
            // query is sent; null and NATURE fall through.
            if (userAttributionPlatform != null && "NATURE".equals(userAttributionPlatform) == false) {
                return;
            }

            Flowable.create(new FlowableOnSubscribe<Object>() {
                @Override
                public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                    ValueHolder valueHolder = null;
                    // The loop runs once and only lets each failure break out with an error
                    // holder; every path ends in a break.
                    while (true) {
                        CoreApi api = CoreApi.getInstance();

                        ErrorException error = api.checkPreconditions();
                        if (error != null) {
                            // Both error forms set parent, which is the only thing the check after
                            // the loop reads.
                            valueHolder = ValueHolder.builder().holder;
                            valueHolder.parent = error;
                            break;
                        }

                        boolean loggedIn = CoreApi.isLoggedIn();
                        if (!loggedIn) {
                            valueHolder = new ValueHolder<>(ErrorCode.UNAUTHORIZED.exception);
                            break;
                        }

                        // The query text is wrapped into a GraphQL body and encrypted; a null
                        // encryption result stops before any network call.
                        String graphqlBody = CoreApi.toGraphqlBody("query{getGCUserService{getGCUserAttributionPlatform}}");
                        String body = CoreApi.encryptParams(graphqlBody);
                        if (body == null) {
                            valueHolder = new ValueHolder<>(ErrorCode.REQUEST_PARAMS_ERROR.exception);
                            break;
                        }

                        Response res = api.postGraphql(body);
                        if (res == null) {
                            valueHolder = new ValueHolder<>(ErrorCode.REQUEST_FAILURE.exception);
                            break;
                        }

                        ApiResult apiResult = api.parseGraphqlResponse(res);
                        if (apiResult.error != null) {
                            valueHolder = ValueHolder.builder().holder;
                            valueHolder.parent = apiResult.error;
                            break;
                        }

                        try {
                            JSONObject json = apiResult.json;
                            JSONObject data = json.getJSONObject("getGCUserService");

                            if (data.isNull("getGCUserAttributionPlatform") == false) {
                                // For example, data {"getGCUserAttributionPlatform":"X"} yields a
                                // holder whose value is "X".
                                String v = data.getString("getGCUserAttributionPlatform");
                                valueHolder = ValueHolder.builder().holder;
                                valueHolder.value = v;
                            } else {
                                valueHolder = new ValueHolder<>();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response without a getGCUserService object also lands here as a
                            // parse failure.
                            valueHolder = ValueHolder.builder().holder;
                            valueHolder.parent = ErrorCode.DATA_PARSE_FAILURE.exception;
                            break;
                        }
                        break;
                    }
                    // Only a success with a non-blank string updates the viewer; errors are
                    // dropped without logging.
                    if (valueHolder.parent == null) {
                        String data = (String) valueHolder.value;
                        AppUtils.logMessage(TAG, "data:" + data);
                        if (!WCoreConfigUtil.isBlankOrNull(data)) {
                            WCoreData.get().getViewer().setAttributionPlatform(data);
                        }
                    }
                    // A single TRUE is emitted for every outcome, so the subscriber cannot tell
                    // success from failure.
                    emitter
                            .onNext(Boolean.TRUE);
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object range) {

                        }
                    });
        } catch (Exception e) {
            // Any exception while reading the flags or building the chain is swallowed, and the
            // lookup simply does not happen.
            return;
        }
    }

    /**
     * Returns null before the first onCreate.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Each fragment is hidden in its own transaction; one failure is swallowed and the rest still
     * run.
     */
    private void hideAllFragment() {
        for (String key : fragments.keySet()) {
            try {
                Fragment fragment = fragments.get(key);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Adds every mapped fragment to the frame container, one transaction each; it must run after
     * the map is filled and before any show or hide.
     */
    private void initFragment() {
        for (String key : fragments.keySet()) {
            try {
                Fragment fragment = fragments.get(key);
                getSupportFragmentManager().beginTransaction().add(R.id._FrameLayout, fragment).commit();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Claims the praise reward after the praise screen reports success. On success it credits the
     * first result's coin value, and on a request error it credits a fixed 200 coins instead.
     * Either way the local coin total rises and the reward dialog is shown.
     */
    final void rewardMarketPraise() {
        Flowable.create(new FlowableOnSubscribe<ValueHolder<List<GCRewardResult>>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<GCRewardResult>>> emitter) {
                Api api1 = Api.get();
                ValueHolder<List<GCRewardResult>> valueHolder = api1.createGCGameSkinMarketPraiseRecord();

                emitter
                        .onNext(valueHolder);
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ValueHolder<List<GCRewardResult>>>() {
                    @Override
                    public void accept(ValueHolder<List<GCRewardResult>> range) {
                        ValueHolder<List<GCRewardResult>> valueHolder = range;
                        if (valueHolder.parent != null) {
                            {
                                // 请求出错时直接奖励200金币
                                int reward = 200;
                                // For example, with 50 coins stored, an error raises the total to
                                // 250 and shows a reward of 200.
                                AppData.get().setCoin(AppData.get().getCoin() + reward);
                                RewardDialog.show(MainActivity.this, reward);
                            }
                            return;
                        }

                        List<GCRewardResult> rewardResult = valueHolder.value;
                        // Only the first result is read, and only when it is a coin reward; for
                        // example, a first entry of type coin with value 30 adds 30 to the total.
                        if (rewardResult.size() > 0) {
                            GCRewardResult result = rewardResult.get(0);
                            if (result.getRewardType().equalsIgnoreCase(GCRewardType.COIN.name())) {
                                Integer reward = Integer.valueOf(result.getRewardValue());
                                AppData.get().setCoin(AppData.get().getCoin() + reward);
                                RewardDialog.show(MainActivity.this, reward);
                            }
                        }
                    }
                });
    }

    /**
     * Hides every fragment, then shows the given one in a separate transaction; a null fragment or
     * any failure is swallowed.
     */
    private void showFragment(Fragment fragment) {
        try {
            hideAllFragment();
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } catch (Exception e) {

        }
    }

    /**
     * Opens the praise screen at most once per stored event flag. It stops early when ads are
     * blocked, when the event has already run, or when the remote switch for store reviews is off;
     * otherwise it fetches the praise text in the background.
     */
    public void checkMarketPraise() {
        if (WCoreData.get().shouldBlockAds()) {
            return;
        }

        boolean showMarketPraise = AppData.get().isExecEvent("show_market_praise");
        if (showMarketPraise) {
            return;
        }

        boolean enabledGood = WCoreData.get().getBoolean("enabled_app_store_good_reviews");
        if (!enabledGood) {
            return;
        }


        Flowable.create(new FlowableOnSubscribe<ValueHolder<List<String>>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<String>>> emitter) {
                Api api = Api.get();
                ValueHolder<List<String>> valueHolder = api.getGCGameSkinMarketPraiseContent();
                emitter
                        .onNext(valueHolder);
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ValueHolder<List<String>>>() {
                    @Override
                    public void accept(ValueHolder<List<String>> range) {
                        ValueHolder<List<String>> valueHolder = range;
                        if (valueHolder.parent != null) {
                            return;
                        }

                        List<String> content = valueHolder.value;
                        // An error or an empty content list shows nothing and leaves the event
                        // unmarked, so a later call tries again.
                        if (content.size() <= 0) {
                            return;
                        }

                        // The flag is checked again because an earlier call may have marked it
                        // between the first check and this callback; it is set before the screen
                        // opens, so only one screen opens.
                        boolean showMarketPraise = AppData.get().isExecEvent("show_market_praise");
                        if (!showMarketPraise) {
                            AppData.get().setExecEvent("show_market_praise");

                            {
                                // 好评奖励200金币
                                int reward = 200;
                                // The screen shows the fixed 200 as text, while the amount
                                // actually credited is decided later by rewardMarketPraise.
                                MarketPraiseActivity.start(MainActivity.this, String.valueOf(reward), content, new MarketPraiseActivity.Listener() {
                                    @Override
                                    public void onSuccess() {
                                        rewardMarketPraise();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();

        _BottomMenuView = findViewById(R.id._BottomMenuView);
        _BottomMenuView.setSelect(0);
        _BottomMenuView.setListener(new BottomMenuView.Listener() {
            @Override
            public void onSelect(int position) {
                // Positions 0 to 3 map to the home, redemption code, DJTF and my tabs, each
                // followed by showAd for that tab's class; any other position is ignored.
                if (position == 0) {
                    showFragment(fragments.get(HomeFragment.class.getCanonicalName()));
                    showAd(HomeFragment.class);
                } else if (position == 1) {
                    showFragment(fragments.get(RedemptionCodeFragment.class.getCanonicalName()));
                    showAd(RedemptionCodeFragment.class);
                } else if (position == 2) {
                    showFragment(fragments.get(DJTFFragment.class.getCanonicalName()));
                    showAd(DJTFFragment.class);
                } else if (position == 3) {
                    showFragment(fragments.get(MyFragment.class.getCanonicalName()));
                    showAd(MyFragment.class);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On channel 30001, back needs two presses within 2000 ms to finish; on any other channel
        // an exit dialog opens instead.
        String channelId = WCoreData.get().getString("channel_id");
        if (channelId.equals("30001")) {
            // For example, presses at t and t+1500 ms finish the activity, while presses at t and
            // t+2500 ms show the hint twice.
            if (System.currentTimeMillis() - this.mExitTime > 2000) {
                APPToast.show("再按一次退出程序");
                this.mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            ExitDialog.show(this, new ExitDialog.Listener() {
                @Override
                public void onExit() {
                    // Exit finishes the activity and closes the application object; the receive
                    // option opens the add-coin dialog and leaves the app open.
                    finish();
                    WApplication.get().close();
                }

                @Override
                public void onReceive() {
                    AddCoinDialog.show(MainActivity.this);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The id is read, but no view is handled here.
        int id = v.getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored first, so getInstance returns this activity for the rest of setup.
        instance = this;

        // Keys are canonical class names, the same keys that showFragment and the menu listener
        // use for lookups.
        fragments.put(HomeFragment.class.getCanonicalName(), HomeFragment.newInstance());
        fragments.put(RedemptionCodeFragment.class.getCanonicalName(), RedemptionCodeFragment.newInstance());
        fragments.put(DJTFFragment.class.getCanonicalName(), DJTFFragment.newInstance());
        fragments.put(MyFragment.class.getCanonicalName(), MyFragment.newInstance());

        // The fragments must be in the map before initFragment adds them and before showFragment
        // hides or shows them.
        initFragment();

        showFragment(fragments.get(HomeFragment.class.getCanonicalName()));
        _BottomMenuView.setSelect(0);


        // The SDK receives this activity as its context plus the two listeners below; their
        // callbacks can arrive after onCreate has returned.
        WGameSdk.get().setContext(this);
        WGameSdk.get().setStrategyListener(new WGameSdk.IStrategyListener() {
            @Override
            public void onStrategy(int code) {
                try {
                    // Code 20011 stores unsafe_device as true and ends the app, unless the
                    // app_store_review flag is set; all other codes are ignored.
                    if (20011 == code) {
                        boolean appStoreReview = WCoreData.get().getBoolean("app_store_review");
                        if (!appStoreReview) {
                            WCoreData.get().putBoolean("unsafe_device", true);
                            finish();
                            System.exit(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        WGameSdk.get().setHintListener(new WGameSdk.HintListener() {
            @Override
            public void onDialog(String message) {
                try {
                    // Dialog messages are only logged and never shown.
                    AppUtils.logMessage(TAG, "DIALOG " + message);
                } catch (Exception e) {
                    AppUtils.logMessage(TAG, "DIALOG " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onToast(String message) {
                try {
                    AppUtils.logMessage(TAG, "TOAST " + message);
                    // Toast messages are logged and shown; any failure is printed and dropped.
                    APPToast.show(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The attribution lookup starts last, after the SDK is wired, and returns at once because
        // its work runs on the io scheduler.
        checkUserAttributionPlatform();
    }

    @Override
    public void onPause() {
        super.onPause();
        resume = false;
        WCoreData data = WCoreData.get();
        // The shared flag is cleared while this screen is paused and set again in onResume.
        data.flag = false;
        SEUtils.get().paueseBGM();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume = true;
        {
            WCoreData data = WCoreData.get();
            data.flag = true;
            // The worker thread starts only when none is stored, so later resumes reuse the first
            // thread; onPause does not stop it.
            if (data.workerThread == null) {
                data.workerThread = new Thread(new WorkerTask(data));
                data.workerThread.start();
            }
        }
        // Background music resumes here and pauses in onPause, so it follows this screen's
        // visibility.
        SEUtils.get().playBGM();
    }


    public void refreshUserInfo() {
        // The coin display refresh is delegated to AppData.
        AppData.get().refreshCoinTextView();
    }

    public void showFragment(int index) {
        // Only index 3, the my tab, is handled: it shows that fragment and selects the matching
        // menu item, and every other index does nothing.
        if (index == 3) {
            try {
                showFragment(fragments.get(MyFragment.class.getCanonicalName()));
                _BottomMenuView.setSelect(3);
            } catch (Exception e) {

            }
        }
    }
}
