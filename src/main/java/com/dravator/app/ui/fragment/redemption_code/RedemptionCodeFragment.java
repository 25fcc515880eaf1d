/*
 * Shows a game-skin redemption-code screen with a game list, a banner, a scrolling marquee, two
 * code lists split by type, and a panel that trades coins for VIP time. initView wires the views
 * and binds the adapters to list fields the fragment owns. It then starts background requests
 * through Api, whose results arrive on the main thread, refill those lists in place and notify the
 * adapters. Loading the games triggers getData for the first game, and picking a game calls
 * getData again, cancelling any earlier code request. The select field decides which code list is
 * visible, and refresh redraws that choice together with the VIP expiry read from AppData, while
 * one CompositeDisposable holds every subscription until onDestroyView clears it.
 */
package com.dravator.app.ui.fragment.redemption_code;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCode;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeInfo;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeType;
import com.dravator.app.sdk.APP_AD;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.activity.redemption_code.GameAdapter;
import com.dravator.app.base.base.BaseViewModel;
import com.dravator.app.ui.base.AppBaseFragment;
import com.dravator.app.ui.dialog.DHGLDialog;
import com.dravator.app.ui.fragment.home.MyBannerAdapter;
import com.dravator.app.ui.view.HYSelectView;
import com.dravator.app.ui.view.StrokeTextView;
import com.dravator.app.utils.APPToast;
import com.dravator.app.utils.DateUtils;
import com.dravator.sdk.view.marquee.SimpleMarqueeView;
import com.youth.banner.Banner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ClickHandler;
import unnamed.MarqueeFactory;
import unnamed.ValueHolder;

public class RedemptionCodeFragment extends AppBaseFragment<BaseViewModel> implements View.OnClickListener {

    /**
     * Creates the fragment with an empty argument Bundle; this class reads no arguments.
     */
    public static RedemptionCodeFragment newInstance() {
        Bundle bundle = new Bundle();
        RedemptionCodeFragment fragment = new RedemptionCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private RelativeLayout _RelativeLayoutOpenVip;
    private ImageView _ImageViewBgOpenVip;
    private ImageView _ImageViewOpenVip;

    private ImageView _ImageViewSelectTextVip1;
    private ImageView _ImageViewSelectTextVip2;
    private HYSelectView _HYSelectView;

    private RecyclerView _RecyclerViewCodes;
    private RecyclerView _RecyclerViewCodes2;
    private RelativeLayout _RelativeLayoutCodes2;

    private RelativeLayout _RelativeLayoutSelectVip1;
    private RelativeLayout _RelativeLayoutSelectVip2;
    private ImageView _ImageViewSelectVip1;
    private ImageView _ImageViewSelectVip2;

    private ImageView _ImageViewDHGL;

    private Banner _Banner;
    private SimpleMarqueeView _SimpleMarqueeView;
    private RecyclerView _RecyclerViewGame;
    private GameAdapter gameAdapter;
    private StrokeTextView _StrokeTextViewVipEx;
    private GCGameSKinOfGame currentGCGameSKinOfGame;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_redemption_code;
    }

    /**
     * Finds and wires each view, binds each adapter to its list field, starts the games, marquee
     * and banner requests, and finally draws the initial tab and VIP state.
     */
    @Override
    public void initView() {
        _StrokeTextViewVipEx = findViewById(R.id._StrokeTextViewVipEx);
        _ImageViewDHGL = findViewById(R.id._ImageViewDHGL);
        _ImageViewDHGL.setOnClickListener(this);

        _RelativeLayoutOpenVip = findViewById(R.id._RelativeLayoutOpenVip);
        _ImageViewBgOpenVip = findViewById(R.id._ImageViewBgOpenVip);
        _ImageViewOpenVip = findViewById(R.id._ImageViewOpenVip);
        _RelativeLayoutOpenVip.setOnClickListener(this);
        _ImageViewBgOpenVip.setOnClickListener(this);
        _ImageViewOpenVip.setOnClickListener(this);

        _HYSelectView = findViewById(R.id._HYSelectView);

        _ImageViewSelectTextVip1 = findViewById(R.id._ImageViewSelectTextVip1);
        _ImageViewSelectTextVip2 = findViewById(R.id._ImageViewSelectTextVip2);
        _ImageViewSelectTextVip1.setOnClickListener(this);
        _ImageViewSelectTextVip2.setOnClickListener(this);


        _ImageViewSelectVip1 = findViewById(R.id._ImageViewSelectVip1);
        _ImageViewSelectVip2 = findViewById(R.id._ImageViewSelectVip2);
        _ImageViewSelectVip1.setOnClickListener(this);
        _ImageViewSelectVip2.setOnClickListener(this);
        _RelativeLayoutSelectVip1 = findViewById(R.id._RelativeLayoutSelectVip1);
        _RelativeLayoutSelectVip2 = findViewById(R.id._RelativeLayoutSelectVip2);
        _RelativeLayoutSelectVip1.setOnClickListener(new ClickHandler(1,this));
        _RelativeLayoutSelectVip2.setOnClickListener(new ClickHandler(1,this));

        _RelativeLayoutCodes2 = findViewById(R.id._RelativeLayoutCodes2);
        // Adapters must exist before any request starts, because the result callbacks call
        // notifyDataSetChanged on them and refill the very lists passed in here.
        adapter2 = new Adapter2(getActivity(),datas2);
        _RecyclerViewCodes2 = findViewById(R.id._RecyclerViewCodes2);
        _RecyclerViewCodes2.setLayoutManager(new LinearLayoutManager(getActivity()));
        _RecyclerViewCodes2.setAdapter(adapter2);
        
        adapter1 = new Adapter1(getActivity(),datas1);
        _RecyclerViewCodes = findViewById(R.id._RecyclerViewCodes);
        _RecyclerViewCodes.setAdapter(adapter1);
        _RecyclerViewCodes.setLayoutManager(new LinearLayoutManager(getActivity()));

        myBannerAdapter = new MyBannerAdapter(bannerDatas);
        _Banner = findViewById(R.id._Banner);
        _Banner.setAdapter(myBannerAdapter);
        // The banner starts while bannerDatas is still empty; getBanner fills the list later and
        // notifies myBannerAdapter.
        _Banner.start();

        _SimpleMarqueeView = findViewById(R.id._SimpleMarqueeView);
        // The factory is given marqueeDatas while it is still empty; getMarquee sets the data
        // again after filling the list and only then starts flipping.
        marqueeFactory = new MarqueeFactory<>(getActivity());
        marqueeFactory.setData(marqueeDatas);
        _SimpleMarqueeView.setMarqueeFactory(marqueeFactory);



        _RecyclerViewGame = findViewById(R.id._RecyclerViewGame);
        gameAdapter = new GameAdapter(getActivity(),games);
        // Choosing a game reloads its codes by name through getData, which drops the pending
        // request for the previous game.
        gameAdapter.setListener(new GameAdapter.Listener() {
            @Override
            public void onSelect(GCGameSKinOfGame game) {
                getData(game.getName());
            }
        });
        _RecyclerViewGame.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        _RecyclerViewGame.setAdapter(gameAdapter);

        // The three requests are subscribed on the io scheduler independently, so their results
        // can reach the main thread in any order.
        getGames();
        getMarquee();
        getBanner();

        // select starts at 0, so this first refresh shows the ordinary code list and highlights
        // the first tab button.
        refresh();
    }

    /**
     * Which code tab is shown: 0 shows _RecyclerViewCodes, which holds the ORDINARY codes, and 1
     * shows _RelativeLayoutCodes2, which holds the ADVANCED codes. Any other value leaves the tab
     * views as they are.
     */
    private int select;

    /**
     * Redraws from current state only, with no arguments, so it must be called after anything
     * changes select or the VIP expiry in AppData.
     */
    private void refresh(){

        if (AppData.get().isVip()){
            _StrokeTextViewVipEx.setVisibility(View.VISIBLE);

            // An expiry more than 365 days away is shown as permanent instead of a date. For
            // example, after the 10-year purchase the expiry is about 3650 days ahead, so the
            // label reads permanent. A fresh 12-month purchase sets exactly 365 days from that
            // moment, which is not greater by the time this runs, so the date is shown.
            if (AppData.get().getVipExpired() - System.currentTimeMillis() > 365*24*60*60*1000L){
                _StrokeTextViewVipEx.setText("会员有效期:"+"永久");
            }else {
                _StrokeTextViewVipEx.setText("会员有效期:"+ DateUtils.yyyy_MM_dd.format(new Date(AppData.get().getVipExpired())));
            }
        }else{
            _StrokeTextViewVipEx.setVisibility(View.GONE);
        }

        if (select == 0){
            _ImageViewSelectVip1.setImageResource(R.mipmap.button_style_11_1);
            _ImageViewSelectVip2.setImageResource(R.mipmap.button_style_12);
            // The lists are swapped with INVISIBLE rather than GONE, so the hidden one keeps its
            // space in the layout.
            _RecyclerViewCodes.setVisibility(View.VISIBLE);
            _RelativeLayoutCodes2.setVisibility(View.INVISIBLE);

        }else if (select == 1){
            _ImageViewSelectVip1.setImageResource(R.mipmap.button_style_11);
            _ImageViewSelectVip2.setImageResource(R.mipmap.button_style_12_1);

            _RecyclerViewCodes.setVisibility(View.INVISIBLE);
            _RelativeLayoutCodes2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Description lines joined by the last successful getData, passed to DHGLDialog; null until
     * such a load arrives.
     */
    private String descContent;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The current code request, kept apart from the others so the next getData can cancel just
     * this one.
     */
    private Disposable dataDisposable;

    /**
     * Loads the description and codes for one game by name on the io thread, then fills
     * descContent, datas1 and datas2 on the main thread.
     */
    public void getData(String game){
        // CompositeDisposable.remove also disposes, so a slower reply for a previously chosen game
        // can no longer arrive and overwrite the lists.
        if (dataDisposable != null){
            disposables.remove(dataDisposable);
        }
        dataDisposable = Flowable.create(new FlowableOnSubscribe<ValueHolder<GCGameSkinRedemptionCodeInfo>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<GCGameSkinRedemptionCodeInfo>> emitter) throws Throwable {
                // Emits a single result and never completes; the Api call runs on the io thread
                // because of subscribeOn below.
                emitter.onNext(Api.get().getGCGameSkinRedemptionCodeInfo(game));
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ValueHolder<GCGameSkinRedemptionCodeInfo>>() {
                    @Override
                    public void accept(ValueHolder<GCGameSkinRedemptionCodeInfo> data) throws Throwable {
                        // Results are applied only when parent is null; any other holder is
                        // ignored and the lists keep their previous contents.
                        if (data.parent == null){
                            GCGameSkinRedemptionCodeInfo value = data.value;
                            List<String> descs = value.getDescs();
                            StringBuilder stringBuilder = new StringBuilder();
                            // Every line gets a trailing newline, so two lines a and b become a,
                            // newline, b, newline.
                            for (String desc : descs) {
                                stringBuilder.append(desc+"\n");
                            }
                            descContent = stringBuilder.toString();


                            List<GCGameSkinRedemptionCode> datas = value.getDatas();

                            // Both lists are cleared and refilled in place because the adapters
                            // hold these exact list objects. ADVANCED codes go to datas2 for the
                            // second tab and ORDINARY codes to datas1 for the first, while any
                            // other type lands in neither.
                            datas1.clear();
                            datas2.clear();
                            for (GCGameSkinRedemptionCode code : datas) {
                                if (code.getType() == GCGameSkinRedemptionCodeType.ADVANCED){
                                    datas2.add(code);
                                }else if (code.getType() == GCGameSkinRedemptionCodeType.ORDINARY){
                                    datas1.add(code);
                                }
                            }
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                        }
                    }
                });
        disposables.add(dataDisposable);
    }

    /**
     * Backing lists for adapter1 and adapter2, changed only inside result callbacks, which run on
     * the main thread through observeOn.
     */
    private List<GCGameSkinRedemptionCode> datas1 = new ArrayList<>();
    private List<GCGameSkinRedemptionCode> datas2 = new ArrayList<>();

    private MyBannerAdapter myBannerAdapter;
    private MarqueeFactory<String> marqueeFactory;
    private List<GameAdapter.Item> games = new ArrayList<>();
    private List<String> marqueeDatas = new ArrayList<>();
    private List<String> bannerDatas = new ArrayList<>();
    private Adapter1 adapter1;
    private Adapter2 adapter2;

    /**
     * Fetches banner entries on the io thread and, when parent is null, replaces bannerDatas in
     * place and notifies the banner adapter.
     */
    private void getBanner(){
        disposables.add(Flowable.create(new FlowableOnSubscribe<ValueHolder<List<String>>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<String>>> emitter) throws Throwable {
                emitter.onNext(Api.get().getBanner());
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ValueHolder<List<String>>>() {
                    @Override
                    public void accept(ValueHolder<List<String>> data) throws Throwable {
                        if (data.parent == null){
                            List<String> banner = data.value;
                            bannerDatas.clear();
                            bannerDatas.addAll(banner);
                            myBannerAdapter.notifyDataSetChanged();
                            marqueeDatas.clear();
                        }
                    }
                }));
    }

    /**
     * Fetches marquee lines on the io thread and, when parent is null, refills marqueeDatas, hands
     * it to the factory again and starts the marquee flipping.
     */
    private void getMarquee(){
        disposables.add(Flowable.create(new FlowableOnSubscribe<ValueHolder<List<String>>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<String>>> emitter) throws Throwable {
                emitter.onNext(Api.get().getMarquee());
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ValueHolder<List<String>>>() {
                    @Override
                    public void accept(ValueHolder<List<String>> data) throws Throwable {
                        if (data.parent == null){
                            List<String> marquee = data.value;
                            marqueeDatas.clear();
                            marqueeDatas.addAll(marquee);
                            marqueeFactory.setData(marqueeDatas);
                            _SimpleMarqueeView.startFlipping();
                        }
                    }
                }));
    }

    /**
     * Fetches the games that have codes and builds adapter items with only the first flagged as
     * selected, so three games become items flagged true, false, false.
     */
    private void getGames(){
        disposables.add(Flowable.create(new FlowableOnSubscribe<ValueHolder<List<GCGameSKinOfGame>>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<GCGameSKinOfGame>>> emitter) throws Throwable {
                emitter.onNext(Api.get().getGCGameSkinRedemptionCodeOfGame());
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ValueHolder<List<GCGameSKinOfGame>>>() {
                    @Override
                    public void accept(ValueHolder<List<GCGameSKinOfGame>> data) throws Throwable {
                        if (data.parent == null){
                            List<GCGameSKinOfGame> value = data.value;
                            games.clear();
                            for (int i = 0;i < value.size();i++){
                                GCGameSKinOfGame game = value.get(i);
                                if (i == 0)
                                    games.add(new GameAdapter.Item(game,true));
                                else
                                    games.add(new GameAdapter.Item(game,false));
                            }
                            gameAdapter.notifyDataSetChanged();

                            // Loads codes for the first game so the screen shows data without a
                            // tap; an empty result leaves the game list empty and starts no code
                            // request.
                            if (games.size()>0){
                                getData(games.get(0).getGame().getName());
                            }
                        }
                    }
                }));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every subscription but keeps the composite usable, so an initView on a
        // recreated view can add new requests to it.
        disposables.clear();
    }

    /**
     * Dispatches by view id into tab switching, a rewarded-ad request, a VIP purchase, or opening
     * the description dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._RelativeLayoutSelectVip1||id == R.id._ImageViewSelectVip1||id == R.id._ImageViewSelectTextVip1){
            select = 0;
            refresh();
        }else if (id == R.id._RelativeLayoutSelectVip2||id == R.id._ImageViewSelectVip2||id == R.id._ImageViewSelectTextVip2){
            select = 1;
            refresh();
        }else if (id == R.id._RelativeLayoutExec||id == R.id._TextViewExec || id == R.id._ImageViewAdTag){
            HashMap<String, String> map = new HashMap<>();
            map.put("target","game_skin_add_coin");
            // Requests a coin reward through APP_AD under the key game_skin_add_coin.
            APP_AD.rewardCoin(getActivity(), "game_skin_add_coin", new APP_AD.Listener() {
                @Override
                public void onRefresh() {

                }
            });
        }else if (id == R.id._RelativeLayoutOpenVip||id == R.id._ImageViewBgOpenVip || id == R.id._ImageViewOpenVip){
            AppData.get().isVip();
            int coin = AppData.get().getCoin();
            // This local select is the period chosen in _HYSelectView and shadows the tab field,
            // which this branch leaves unchanged.
            int select = _HYSelectView.getSelect();
            // Each period has a coin price and a duration: 0 costs 8888 coins for 30 days, 1 costs
            // 9999 for 365 days and 2 costs 12999 for 3650 days, and any other value does nothing.
            if (select == 0){
                //选中1个月
                if (coin < 8888){
                    APPToast.show("当前金币不足");
                }else{
                    AppData.get().setCoin(AppData.get().getCoin() - 8888);

                    // An expiry already in the past restarts from now, and an active one is
                    // extended. For example, 10 days left plus the 30-day plan leaves 40 days.
                    if (AppData.get().getVipExpired() < System.currentTimeMillis()){
                        // 30*24*60*60 is 2,592,000 as an int, and the L on 1000L makes the last
                        // multiplication long, giving 2,592,000,000 ms, which is beyond the int
                        // range.
                        AppData.get().setVipExpired(System.currentTimeMillis() + 30*24*60*60*1000L);
                        APPToast.show("开通成功");
                    }else{
                        AppData.get().setVipExpired(AppData.get().getVipExpired() + 30*24*60*60*1000L);
                        APPToast.show("续费成功");
                    }
                    // Redraws the expiry label, which can switch to permanent once the new expiry
                    // is more than 365 days away.
                    refresh();
                }
            }else if (select == 1){
                //12个月
                if (coin < 9999){
                    APPToast.show("当前金币不足");
                }else{
                    AppData.get().setCoin(AppData.get().getCoin() - 9999);

                    if (AppData.get().getVipExpired() < System.currentTimeMillis()){
                        // 365*24*60*60 is 31,536,000 as an int, and multiplying by 1000L gives
                        // 31,536,000,000 ms as a long.
                        AppData.get().setVipExpired(System.currentTimeMillis() + 365*24*60*60*1000L);
                        APPToast.show("开通成功");
                    }else{
                        AppData.get().setVipExpired(AppData.get().getVipExpired() + 365*24*60*60*1000L);
                        APPToast.show("续费成功");
                    }
                    refresh();
                }
            }else if (select == 2){
                if (coin < 12999){
                    APPToast.show("当前金币不足");
                }else{
                    AppData.get().setCoin(AppData.get().getCoin() - 12999);

                    if (AppData.get().getVipExpired() < System.currentTimeMillis()){
                        // 10*365*24*60*60 is 315,360,000, still within int range, and the 1000L
                        // then widens it to 315,360,000,000 ms.
                        AppData.get().setVipExpired(System.currentTimeMillis() + 10*365*24*60*60*1000L);
                        APPToast.show("开通成功");
                    }else{
                        AppData.get().setVipExpired(AppData.get().getVipExpired() + 10*365*24*60*60*1000L);
                        APPToast.show("续费成功");
                    }
                    refresh();
                }
            }
        }else if (id == R.id._ImageViewDHGL){
            // Opens the description dialog with the text joined by the latest getData; before any
            // load succeeds it receives null.
            DHGLDialog.show(getActivity(),descContent);
        }
    }
}
