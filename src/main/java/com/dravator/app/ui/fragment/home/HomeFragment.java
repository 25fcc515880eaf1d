/*
 * Builds the home screen: coin balance, search and coin entry points, an image banner, a text
 * marquee, a game list and a two-column skin grid with pull-to-refresh and load-more. Every fetch
 * follows one pattern: a Flowable runs the Api call on an io thread and delivers the ValueHolder
 * on the main thread, where a non-null parent means failure and value holds the result. initView
 * binds views and starts the marquee and banner fetches. onViewStateRestored uses those views to
 * build the skin adapters and starts the game fetch, whose result selects the first game and
 * requests its first skin page. Paging shares currentGame, first, offset and the refresh flag
 * across getSkin and the listeners.
 */
package com.dravator.app.ui.fragment.home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.adapter.MyLoadMoreAdapter;
import com.dravator.app.ui.base.AppBaseFragment;
import com.dravator.app.ui.base.MyGridLayoutManager;
import com.dravator.app.ui.dialog.AddFunDialog;
import com.dravator.app.utils.APPToast;
import com.dravator.sdk.view.marquee.SimpleMarqueeView;
import com.youth.banner.Banner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClickHandler;
import unnamed.GsonHolder;
import unnamed.MarqueeFactory;
import unnamed.ValueHolder;

public class HomeFragment extends AppBaseFragment implements View.OnClickListener {

  private static final String TAG = "HomeFragment";
  private Banner _Banner;
  /**
   * getBanner fills this list in place, and it is the list handed to MyBannerAdapter.
   */
  private List<String> bannerDatas = new ArrayList<>();
  private MyBannerAdapter myBannerAdapter;
  private MarqueeFactory<String> marqueeFactory;
  private SimpleMarqueeView _SimpleMarqueeView;
  /**
   * getMarquee fills this list in place, and it is passed to marqueeFactory.
   */
  private List<String> marqueeDatas = new ArrayList<>();
  private TextView _TextViewCoin;

  private RelativeLayout _RelativeLayoutCoin;

  private ImageView _ImageViewCoin;

  private RecyclerView _RecyclerViewGames;
  private GameAdapter gameAdapter;

  private RecyclerView _RecyclerViewSkin;
  private SkinAdapter skinAdapter;

  private QuickAdapterHelper helper;

  private MyLoadMoreAdapter myLoadMoreAdapter;

  private TextView _TextViewGameName;

  private RelativeLayout _RelativeLayoutSearch;

  public static HomeFragment newInstance() {
    Bundle arg = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(arg);

    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  private SwipeRefreshLayout _SwipeRefreshLayout;

  @Override
  public void initView() {
    super.initView();
    _SwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id._SwipeRefreshLayout);
    _RecyclerViewSkin = (RecyclerView) findViewById(R.id._RecyclerViewSkin);
    _RelativeLayoutSearch = (RelativeLayout) findViewById(R.id._RelativeLayoutSearch);
    _RelativeLayoutSearch.setOnClickListener(new ClickHandler(1, this));

    _TextViewCoin = (TextView) findViewById(R.id._TextViewCoin);
    AppData.get().addCoinTextView(_TextViewCoin);
    _TextViewCoin.setText(String.valueOf(AppData.get().getCoin()));

    _RelativeLayoutCoin = (RelativeLayout) findViewById(R.id._RelativeLayoutCoin);

    _ImageViewCoin = (ImageView) findViewById(R.id._ImageViewCoin);

    _TextViewGameName = (TextView) findViewById(R.id._TextViewGameName);
    _RelativeLayoutCoin.setOnClickListener(this);
    _ImageViewCoin.setOnClickListener(this);

    // bannerDatas stays empty until getBanner's result arrives.
    myBannerAdapter = new MyBannerAdapter(bannerDatas);
    _Banner = (Banner) findViewById(R.id._Banner);
    _Banner.setAdapter(myBannerAdapter);
    _Banner.start();

    _SimpleMarqueeView = (SimpleMarqueeView) findViewById(R.id._SimpleMarqueeView);
    marqueeFactory = new MarqueeFactory<>(getActivity());
    marqueeFactory.setData(marqueeDatas);
    _SimpleMarqueeView.setMarqueeFactory(marqueeFactory);

    _RecyclerViewGames = (RecyclerView) findViewById(R.id._RecyclerViewGames);
    gameAdapter = new GameAdapter(getActivity(), datasGame);
    gameAdapter.setListener(
        new GameAdapter.Listener() {
          @Override
          public void onSelect(GCGameSKinOfGame item) {
            // Switching games restarts paging at offset 0, so the first page replaces the grid
            // instead of being appended.
            offset = 0;
            currentGame = item.getName();
            getSkin();
          }
        });
    _RecyclerViewGames.setAdapter(gameAdapter);
    _RecyclerViewGames.setLayoutManager(new LinearLayoutManager(getActivity()));
    DefaultItemAnimator recycleViewItemAnimator =
        (DefaultItemAnimator) _RecyclerViewGames.getItemAnimator();
    // Without change animations, rows are not cross-faded when GameAdapter rebinds every row after
    // a selection.
    recycleViewItemAnimator.setSupportsChangeAnimations(false);
    // Both fetches run asynchronously, and their results arrive later on the main thread.
    getMarquee();
    getBanner();
  }

  /** 跑马灯 */
  private void getMarquee() {

    Flowable.create(
            new FlowableOnSubscribe<ValueHolder<List<String>>>() {

              @Override
              public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<String>>> emitter)
                   {

                ValueHolder<List<String>> result = Api.get().getMarquee();
                emitter.onNext(result);
              }
            },
            BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<ValueHolder<List<String>>>() {
              @Override
              public void accept(ValueHolder<List<String>> data)  {

                // On failure the marquee keeps its old data and flipping is not started.
                if (data.parent != null) {

                  return;
                }
                List<String> items = data.value;
                marqueeDatas.clear();
                marqueeDatas.addAll(items);
                marqueeFactory.setData(marqueeDatas);
                // Flipping starts only after data has arrived.
                _SimpleMarqueeView.startFlipping();
              }
            });
  }

  private void getBanner() {

    Flowable.create(
            new FlowableOnSubscribe<ValueHolder<List<String>>>() {

              @Override
              public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<String>>> emitter)
                   {

                ValueHolder<List<String>> result = Api.get().getBanner();
                emitter.onNext(result);
              }
            },
            BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<ValueHolder<List<String>>>() {
              @Override
              public void accept(ValueHolder<List<String>> data)  {

                // A failed fetch leaves the banner unchanged.
                if (data.parent == null) {

                  List<String> items = data.value;
                  AppUtils.logMessage(TAG, "" + GsonHolder.getInstance().gson.toJson(items));
                  bannerDatas.clear();
                  // The list is refilled in place rather than replaced, because it is the list
                  // MyBannerAdapter was built with.
                  bannerDatas.addAll(items);
                  myBannerAdapter.notifyDataSetChanged();
                }
              }
            });
  }

  /**
   * Page size: the number of skins requested per call.
   */
  private int first = 10;
  /**
   * Index of the first skin in the page being requested. At 0 the response replaces the grid; at
   * any other value it is appended.
   */
  private int offset = 0;

  private void getSkin() {
    // Nothing is requested until a game has been chosen, either by initGames or by a click in the
    // game list.
    if (currentGame == null) return;
    _TextViewGameName.setText(currentGame);
    final String reqGame = currentGame;
    final int reqFirst = first;
    // The captured values are also what the callback compares against the live fields to drop
    // responses that a newer request has overtaken.
    final int reqOffset = offset;
    Flowable.create(
            new FlowableOnSubscribe<ValueHolder<List<GCGameSkinOfSkinV1>>>() {

              @Override
              public void subscribe(
                  @NonNull FlowableEmitter<ValueHolder<List<GCGameSkinOfSkinV1>>> emitter)
                   {

                // currentGame, first and offset are the values captured when getSkin was called.
                ValueHolder<List<GCGameSkinOfSkinV1>> result =
                    Api.get().getGCGameSkinOfSkinV1(reqGame, reqFirst, reqOffset);
                emitter.onNext(result);
              }
            },
            BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<ValueHolder<List<GCGameSkinOfSkinV1>>>() {
              @Override
              public void accept(ValueHolder<List<GCGameSkinOfSkinV1>> data)  {

                // A newer request (refresh, game switch) has superseded this one.
                if (reqOffset != offset || !reqGame.equals(currentGame)) return;
                // Example of the check above: load-more raises offset to 10, then pull-to-refresh
                // sets it back to 0 before the response arrives. That response carries reqOffset
                // 10 and is dropped, and the refresh flag is left for the newer request's callback
                // to clear.
                if (data.parent != null) {

                  // A failed load-more rolls offset back so the next attempt asks for the same
                  // page, e.g. 10 minus 10 gives 0. A failed first page stays at 0.
                  if (offset > 0) offset -= reqFirst;
                  APPToast.show(data.parent.message);
                  // Stopping the spinner, clearing the busy flag and resetting the footer let the
                  // grid accept touches and load-more again.
                  _SwipeRefreshLayout.setRefreshing(false);
                  refresh = false;
                  helper.setTrailingLoadState(new LoadState.NotLoading(false));
                } else {
                  List<GCGameSkinOfSkinV1> items = data.value;
                  // Passes true to LoadState.NotLoading only when the page came back empty.
                  if (items.size() == 0) {
                    helper.setTrailingLoadState(new LoadState.NotLoading(true));
                  } else {
                    helper.setTrailingLoadState(new LoadState.NotLoading(false));
                  }

                  // Offset 0 (first load, refresh or game switch) replaces the list; any later
                  // page goes after the items already shown.
                  if (offset == 0) {
                    skinAdapter.submitList(items);
                  } else {
                    skinAdapter.addAll(items);
                  }
                  _SwipeRefreshLayout.setRefreshing(false);
                  // Each successful page tells the adapter which game its items belong to.
                  skinAdapter.setGame(currentGame);

                  refresh = false;
                }
              }
            });
  }

  private String currentGame;

  /**
   * gameAdapter reads this same list; initGames refills it in place.
   */
  private List<GameAdapter.Item> datasGame = new ArrayList<>();

  private void initGames() {
    Flowable.create(
            new FlowableOnSubscribe<ValueHolder<List<GCGameSKinOfGame>>>() {

              @Override
              public void subscribe(
                  @NonNull FlowableEmitter<ValueHolder<List<GCGameSKinOfGame>>> emitter)
                   {

                ValueHolder<List<GCGameSKinOfGame>> result = Api.get().getGCGameSKinOfGame();
                emitter.onNext(result);
              }
            },
            BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<ValueHolder<List<GCGameSKinOfGame>>>() {
              @Override
              public void accept(ValueHolder<List<GCGameSKinOfGame>> data)  {

                if (data.parent == null) {

                  List<GCGameSKinOfGame> items = data.value;
                  datasGame.clear();
                  // Only the first game starts selected, matching the game whose skins are
                  // requested below.
                  for (int i = 0; i < items.size(); i++) {
                    GCGameSKinOfGame item = items.get(i);
                    if (i == 0) {
                      datasGame.add(new GameAdapter.Item(item, true));
                    } else {
                      datasGame.add(new GameAdapter.Item(item, false));
                    }
                  }

                  gameAdapter.notifyDataSetChanged();

                  // With no games, no skin request is made.
                  if (datasGame.size() > 0) {
                    offset = 0;
                    currentGame = datasGame.get(0).game.getName();
                    getSkin();
                  }
                } else {
                  // Without the games the page has nothing to show: the failure pane offers a retry.
                  showErrorPage();
                }
              }
            });
  }

  /** The failure pane's retry loads the page again. */
  @Override
  public void loadFailureRefresh() {
    // Restarts all three fetches; initGames will again select the first game and reset offset to
    // 0.
    hideAllStatus();
    getMarquee();
    getBanner();
    initGames();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id._RelativeLayoutSearch:
        // Opens a screen through ActivityManager using a fixed key string.
        ActivityManager.start(getActivity(), "\u641c\u7d22");
        break;

      case R.id._RelativeLayoutCoin:
      case R.id._ImageViewCoin:
      case R.id._TextViewCoin:
        // The coin views share this branch and open AddFunDialog.
        AddFunDialog.show(getActivity());
        break;
    }
  }

  private void refresh() {
    // The balance is read again because it may have changed while the fragment was hidden.
    _TextViewCoin.setText(String.valueOf(AppData.get().getCoin()));
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      refresh();
      // The banner auto-plays only while the fragment is visible.
      _Banner.start();
    } else {
      _Banner.stop();
    }
  }

  /**
   * True while a pull-to-refresh or load-more request is in flight; while it is set, the grid's
   * touch listener consumes all touches. Only a getSkin callback that passes the staleness check
   * clears it.
   */
  private boolean refresh = false;

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // initGames starts before skinAdapter and helper exist. This works because its result is
    // delivered later through the main-thread scheduler, after this method has assigned them.
    initGames();

    skinAdapter = new SkinAdapter();
    myLoadMoreAdapter = new MyLoadMoreAdapter();
    myLoadMoreAdapter.setOnLoadMoreListener(
        new TrailingLoadStateAdapter.OnTrailingListener() {

          @Override
          public boolean isAllowLoading() {
            // Load-more is held back while the pull-to-refresh spinner is showing, so it does not
            // start during a refresh.
            return !_SwipeRefreshLayout.isRefreshing();
          }

          @Override
          public void onFailRetry() {}

          @Override
          public void onLoad() {
            // Advances to the next page, e.g. offset 0 becomes 10 for the second page of 10;
            // getSkin rolls it back if the request fails.
            offset += first;
            refresh = true;

            getSkin();
            // The footer switches to loading after the request is issued. The response cannot
            // arrive before this, because it is delivered later on the main thread.
            helper.setTrailingLoadState(LoadState.Loading.INSTANCE);
          }
        });

    // helper combines skinAdapter and myLoadMoreAdapter. Its getAdapter() is what the RecyclerView
    // displays.
    helper =
        new QuickAdapterHelper.Builder(skinAdapter).setTrailingLoadStateAdapter(myLoadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build();

    // 去掉默认的item 变化动画
    SimpleItemAnimator animator = (SimpleItemAnimator) _RecyclerViewSkin.getItemAnimator();
    animator.setSupportsChangeAnimations(false);

    _RecyclerViewSkin.setAdapter(helper.getAdapter());
    // No footer is shown until the first page has loaded.
    helper.setTrailingLoadState(LoadState.None.INSTANCE);
    // Two skins per row.
    MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 2);
    _RecyclerViewSkin.setLayoutManager(gridLayoutManager);
    _SwipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            refresh = true;
            // The footer is hidden during a refresh, and offset 0 makes the response replace the
            // grid.
            helper.setTrailingLoadState(LoadState.None.INSTANCE);
            offset = 0;
            getSkin();
          }
        });

    _RecyclerViewSkin.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Consuming every touch while refresh is set stops scrolling and tapping in the grid
            // during a load.
            if (refresh) {
              return true;
            }
            return false;
          }
        });
  }
}
