/*
 * Shows a native ad in an inflated layout that holds an ad root, a title row with close and
 * dislike controls, and a Lottie background. Every constructor inflates the layout, reads an
 * optional target attribute and calls render(). render() posts a DispatchRunnable only when
 * WCoreData's gate checks pass. loadAd asks WAD for a Renderable whose listener renders it and,
 * once WCoreData's flag is set, hands the rendered view to setAdView on the UI thread. setAdView
 * inserts that view, resizes the ad root, the Lottie view and the parent through chained posts,
 * then reports a show event on an io thread.
 */
package com.dravator.app.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.app.sdk.WAD;
import com.dravator.app.sdk.WFlowAdUnitIdUtils;
import com.dravator.app.sdk.WGame;
import com.app.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.base.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import unnamed.AdEventAdapter;
import unnamed.AdError2;
import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.DispatchRunnable;
import unnamed.Renderable;
import unnamed.RenderSuccessInfo;

public class WNativeAdView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "NativeAdView";

    private Context context;
    private String adUnitId;
    /**
     * Read from the NativeAdView_target attribute and passed to the ad as the "target" extended
     * parameter before each render; views built in code leave it null.
     */
    private String target;

    private ImageView _ImageViewClose;
    private TextView _TextViewDislike;
    private RelativeLayout _RelativeLayoutAdRoot;
    private LottieAnimationView _LottieAnimationView;

    private RelativeLayout _RelativeLayoutTitle;

    /**
     * Static, so it is shared by every instance. Each loadAd call overwrites it, and destory() acts
     * on the ad loaded last.
     */
    private static Renderable nativeAd;

    /**
     * This view's own ad, which its callbacks, setAdView and the close button act on.
     */
    private Renderable ad;

    private boolean render = false;

    /**
     * A load whose loadNative call returned null also clears nativeAd, so this call then does
     * nothing.
     */
    public static void destory() {
        if (nativeAd != null) {
            nativeAd.destory();
        }
    }

    /**
     * init never assigns adUnitId, so this check always passes and the default GROMORE native unit
     * id is used. It is assigned after init's render() has only posted its work.
     */
    public WNativeAdView(Context context) {
        super(context);
        init(context, null);
        if (this.adUnitId == null) {
            this.adUnitId = WFlowAdUnitIdUtils.get().getAdUnitId(AdPlatform.GROMORE, AdType.NATIVE);
        }
    }

    /**
     * adUnitId is set before init, so it is already in place when the render started by init runs.
     */
    public WNativeAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        init(context, null);
    }

    /**
     * Unlike the code-only constructors, this one leaves adUnitId null; only target comes from
     * attrs.
     */
    public WNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Any exception from inflating, binding or rendering is printed rather than thrown, so
     * construction never fails here; fields after the failing step stay null.
     */
    private void init(Context context, AttributeSet attrs) {
        try {
            initProxy(context, attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initProxy(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflates into this view itself, so the ids below are looked up inside this layout.
        inflate(context, R.layout.com_dravator_view_native_ad, this);

        _RelativeLayoutAdRoot = findViewById(R.id._RelativeLayoutAdRoot);
        _LottieAnimationView = findViewById(R.id._LottieAnimationView);

        _ImageViewClose = findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(this);
        _TextViewDislike = findViewById(R.id._TextViewDislike);
        _TextViewDislike.setOnClickListener(this);

        _RelativeLayoutTitle = findViewById(R.id._RelativeLayoutTitle);
        // The title row and the Lottie background start INVISIBLE; refresh() sets their final
        // visibility only after an ad has been placed.
        _RelativeLayoutTitle.setVisibility(INVISIBLE);

        _LottieAnimationView.setVisibility(INVISIBLE);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NativeAdView);
            target = ta.getString(R.styleable.NativeAdView_target);
            ta.recycle();
        }

        // Runs last, after the views and target are bound, because its gate checks may hide this
        // view.
        render();
    }

    private void loadAd() {
        // Requested width is the screen width minus 50dp; for example, a 1080px screen where 50dp
        // converts to 150px gives 930px. A height of 0 is passed to loadNative as is.
        int w = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 50f);
        int h = 0;

        AppUtils.logMessage(TAG, "加载 宽度:" + w + " 高度:" + h);

        // The view stays GONE while loading; only setAdView makes it VISIBLE again.
        setVisibility(GONE);

        // The same listener goes to loadNative and, for an ad that is already ready, to
        // setListener. Both paths attach target and call render(), which ends in onRenderSuccess
        // or onRenderFailure.
        AdEventAdapter mAdListener = new AdEventAdapter() {

            @Override
            public void onLoadSuccess(AdInfo adInfo) {
                // Mirrors the isReady branch below: target is attached before render() so the
                // rendered ad carries it.
                HashMap<String, Object> p = new HashMap<>();
                p.put("target", target);
                ad.setExtendedParameter(p);
                ad.render();
            }

            @Override
            public void onRenderFailure(AdError2 adError) {
                AppUtils.logMessage(TAG, "渲染失败:" + adError.code);
                setVisibility(GONE);
            }

            @Override
            public void onRenderSuccess(RenderSuccessInfo renderSuccessInfo) {
                AppUtils.logMessage(TAG, "渲染成功");

                if (!render) {
                    // A background thread polls WCoreData's flag every 100 ms and then posts
                    // setAdView, because views may only be changed on the UI thread. An interrupt
                    // only skips the sleep and polling continues.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 等待 flag 置位后再显示广告
                            while (true) {
                                if (WCoreData.get().flag) {
                                    break;
                                }
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                }
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    View adView = renderSuccessInfo.view;
                                    setAdView(adView);
                                }
                            });
                        }
                    }).start();
                }
            }

            // Both dislike callbacks only hide the view; the ad itself is kept.
            @Override
            public void onDislikeRefuse() {
                setVisibility(GONE);
            }

            @Override
            public void onDislikeSelected(int selectedPosition, String msg) {
                AppUtils.logMessage(TAG, "onSelected");
                setVisibility(GONE);
            }
        };
        // The result goes to both this view's ad and the shared static; a null result hides this
        // view and ends the load.
        ad = nativeAd = WAD.get().loadNative(context, adUnitId, w, h, mAdListener);
        if (null == ad) {
            AppUtils.logMessage(TAG, "nativeAd null");
            setVisibility(GONE);
            return;
        }

        // If the ad is not ready, nothing more happens here, and rendering waits for onLoadSuccess
        // from the listener given to loadNative.
        if (ad.isReady()) {
            AppUtils.logMessage(TAG, "广告准备OK");
            HashMap<String, Object> p = new HashMap<>();
            p.put("target", target);
            ad.setListener(mAdListener);
            ad.setExtendedParameter(p);
            ad.render();
        } else {
            AppUtils.logMessage(TAG, "广告准备NO");
        }
    }

    /**
     * Both WCoreData flags default to true. The title row switches between VISIBLE and GONE, while
     * the background switches to INVISIBLE so it keeps its space. An exception leaves that view's
     * visibility unchanged.
     */
    private void refresh() {
        try {
            if (WCoreData.get().getBooleanWithDefault("show_native_ad_close", true)) {
                _RelativeLayoutTitle.setVisibility(VISIBLE);
            } else {
                _RelativeLayoutTitle.setVisibility(GONE);
            }
        } catch (Exception e) {
        }

        try {
            if (WCoreData.get().getBooleanWithDefault("show_native_ad_background", true)) {
                _LottieAnimationView.setVisibility(VISIBLE);
            } else {
                _LottieAnimationView.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private void setAdView(View adView) {
        // The ad is marked as rendered before its view is moved into this layout.
        ad.setRender();

        // adView 需要先去除 父View
        if (null != adView) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) parent;
                vg.removeView(adView);
            }
        }
        // Old content is cleared so the ad root holds just this ad view, full width and pinned to
        // the bottom.
        _RelativeLayoutAdRoot.removeAllViews();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE);
        _RelativeLayoutAdRoot.addView(adView, lp);

        // Made VISIBLE now so the ad view gets laid out; its real height is read only in the
        // posted runnable after that pass.
        setVisibility(VISIBLE);
        // Each nested post waits for the layout pass the previous step caused. First the ad root
        // takes the ad's measured height, then the Lottie view becomes 6dp taller, then the parent
        // is sized from the Lottie view's new height.
        adView.post(() -> {
            // 获取原生广告实际尺寸
            int adHeight = adView.getHeight();
            // 获取当前配置
            LayoutParams originalParams = (LayoutParams) _RelativeLayoutAdRoot.getLayoutParams();
            // 设置新参数
            originalParams.height = adHeight;
            AppUtils.logMessage("NativeAdView", "AD宽度:" + originalParams.width);
            AppUtils.logMessage("NativeAdView", "AD高度:" + originalParams.height);
            originalParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, TRUE);
            _RelativeLayoutAdRoot.setLayoutParams(originalParams);
            ViewGroup.LayoutParams templeLayoutParams = _LottieAnimationView.getLayoutParams();
            _LottieAnimationView.post(() -> {
                // For example, a 300px ad where 6dp converts to 18px gives a 318px background.
                templeLayoutParams.height = adHeight + DensityUtils.dp2px(context, 6f);
                AppUtils.logMessage("NativeAdView", "LOTTIE宽度:" + templeLayoutParams.width);
                AppUtils.logMessage("NativeAdView", "LOTTIE高度:" + templeLayoutParams.height);
                _LottieAnimationView.setLayoutParams(templeLayoutParams);
                post(new Runnable() {
                    @Override
                    public void run() {
                        int w = getWidth();
                        int h = getHeight();
                        ViewParent parent = getParent();
                        if (null != parent) {
                            AppUtils.logMessage(TAG, parent.getClass().getCanonicalName());
                            // Only a RelativeLayout parent is resized; any other parent is logged
                            // but keeps its size, and then no refresh or show event follows.
                            if (parent instanceof RelativeLayout) {
                                RelativeLayout layout = (RelativeLayout) parent;
                                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                                layoutParams.width = LayoutParams.WRAP_CONTENT;
                                // 安全地获取配置
                                boolean showClose = false;
                                try {
                                    // Unlike refresh(), this read has no default; if it throws,
                                    // showClose stays false and the 30dp allowance for the title
                                    // row is left out.
                                    showClose = WCoreData.get().getBoolean("show_native_ad_close");
                                } catch (Exception e) {}

                                if (showClose) {
                                    // For example, a 318px background where 30dp converts to 90px
                                    // gives a parent height of 408px.
                                    int topDp = DensityUtils.dp2px(context, 30);
                                    layoutParams.height = _LottieAnimationView.getHeight() + topDp;
                                } else {
                                    layoutParams.height = _LottieAnimationView.getHeight();
                                }
                                layout.post(() -> {
                                    AppUtils.logMessage(TAG, "父布局宽度:" + layout.getWidth());
                                    AppUtils.logMessage(TAG, "父布局高度:" + layout.getHeight());
                                });
                                layout.setLayoutParams(layoutParams);
                                setBackgroundColor(Color.parseColor("#ffffff"));
                                // refresh() runs only after the sizes are applied, so the title
                                // row and background appear at their final layout.
                                refresh();
                                try {
                                    // The show event with the native ad type is sent on an io
                                    // scheduler thread. The emitter never emits, so the consumer
                                    // is empty and only errors are printed.
                                    Flowable.create(new FlowableOnSubscribe<Object>() {
                                        @Override
                                        public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("ad_type", AdType.NATIVE.getValue());
                                            WGame.get().updateAdAction("show", hashMap, ad);
                                        }
                                    }, BackpressureStrategy.DROP)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Consumer<Object>() {
                                                @Override
                                                public void accept(Object bean) {

                                                }
                                            }, throwable -> throwable.printStackTrace());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            });
        });
    }

    /**
     * loadAd calls setVisibility, so callers need the UI thread.
     */
    public static void loadNativeAd(WNativeAdView wNativeAdView) {
        wNativeAdView.loadAd();
    }

    public RelativeLayout getRelativeLayoutAdRoot() {
        return _RelativeLayoutAdRoot;
    }

    @Override
    public void onClick(View view) {
        // Close also destroys this view's ad. Dislike only clears the ad and records the close.
        if (view.getId() == R.id._ImageViewClose) {
            // Exceptions are swallowed, so a failure midway leaves the remaining steps undone.
            try {
                _RelativeLayoutAdRoot.removeAllViews();
                setVisibility(GONE);
                WCoreData.get().recordAdClose(AdType.NATIVE);
                if (ad != null) {
                    ad.destory();
                }
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id._TextViewDislike) {
            try {
                _RelativeLayoutAdRoot.removeAllViews();
                setVisibility(GONE);
                WCoreData.get().recordAdClose(AdType.NATIVE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Checks stop at the first hit. Blocked ads return without touching visibility, a positive
     * cooldown or a reached limit hide the view, and an unset flag returns without hiding. Only
     * when all checks pass is a DispatchRunnable with 4 and this view posted to the ad root's
     * queue.
     */
    public void render() {
        AppUtils.logMessage(TAG, "render");
        if (WCoreData.get().shouldBlockAds()) {
            AppUtils.logMessage(TAG, "reviewAd");
            return;
        }
        int temp = WCoreData.get().getAdCooldownSeconds(AdType.NATIVE);
        if (temp > 0) {
            AppUtils.logMessage(TAG, "未到间隔时间" + temp);
            setVisibility(GONE);
            return;
        }
        if (WCoreData.get().isAdLimitReached(AdType.NATIVE)) {
            AppUtils.logMessage(TAG, "maxLimtAd");
            setVisibility(GONE);
            return;
        }
        if (!WCoreData.get().flag) {
            AppUtils.logMessage(TAG, "not resume");
            return;
        }
        getRelativeLayoutAdRoot().post(new DispatchRunnable(4, this));
    }

}
