/*
 * Shows a paged, pull-to-refresh list of posting orders, with hint, description and back buttons.
 * getData fetches first records starting at offset on an IO thread and applies them on the main
 * thread. The page at offset 0 replaces the list, and later pages are appended. Swipe-to-refresh
 * resets offset to zero, and the load-more footer advances it by one page. Both set the refresh
 * flag, which blocks touches on the list until the response arrives. Pending requests are held in
 * a CompositeDisposable that is cleared when the activity is destroyed.
 */
package com.dravator.app.ui.activity.posting_orders;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.dravator.app.R;
import com.dravator.app.graphql.gen.types.GCGameSKinPostingOrders;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.adapter.MyLoadMoreAdapter;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.base.MyGridLayoutManager;
import com.dravator.app.ui.dialog.PostingOrdersDescDialog;
import com.dravator.app.ui.dialog.PostingOrdersHintDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import unnamed.StatusBarHelper;
import unnamed.ValueHolder;

public class PostingOrdersActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView _TextViewNow;
    private TextView _TextViewDesc;
    private LinearLayout _LinearLayoutBack;
    private ImageView _ImageViewBack;

    private RecyclerView _RecyclerView;
    private SwipeRefreshLayout _SwipeRefreshLayout;


    private MyLoadMoreAdapter myLoadMoreAdapter;
    private QuickAdapterHelper helper;
    private Adapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * These are the page size and start index sent to the API. With first at 10, successive
     * load-more calls request offsets 10, 20, 30, and a refresh goes back to 0.
     */
    int first = 10;
    int offset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_posting_orders;
    }

    @Override
    public void initView() {
        _TextViewNow = (TextView) findViewById(R.id._TextViewNow);
        _TextViewNow.setOnClickListener(this);
        _TextViewDesc = (TextView) findViewById(R.id._TextViewDesc);
        _TextViewDesc.setOnClickListener(this);
        _LinearLayoutBack = (LinearLayout) findViewById(R.id._LinearLayoutBack);
        _ImageViewBack = (ImageView) findViewById(R.id._ImageViewBack);
        _LinearLayoutBack.setOnClickListener(this);
        _ImageViewBack.setOnClickListener(this);


        _RecyclerView = (RecyclerView) findViewById(R.id._RecyclerView);
        _SwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id._SwipeRefreshLayout);

        adapter = new Adapter();
        myLoadMoreAdapter = new MyLoadMoreAdapter();
        myLoadMoreAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                // The offset is advanced before the request, so getData asks for the next page and
                // its result is appended instead of replacing the list.
                offset += first;
                refresh=true;
                getData();
                // The footer shows the loading state while the request runs, and the response
                // handler replaces it with NotLoading or None.
                helper.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }

            @Override
            public void onFailRetry() {

            }

            @Override
            public boolean isAllowLoading() {
                // Load-more is refused while a pull-to-refresh is active, so the footer cannot
                // start a page request while a reset to offset 0 is in flight.
                return !_SwipeRefreshLayout.isRefreshing();
            }
        });
        helper = new QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(myLoadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build();
        _RecyclerView.setAdapter(helper.getAdapter());
        // The footer stays in the None state until a response sets it.
        helper.setTrailingLoadState(LoadState.None.INSTANCE);
        ((SimpleItemAnimator) _RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        _RecyclerView.setLayoutManager(new MyGridLayoutManager(this, 1));

        _SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh=true;
                // Resetting the footer keeps the end-of-list state from the previous pages off the
                // reloaded list.
                helper.setTrailingLoadState(LoadState.None.INSTANCE);
                offset = 0;
                getData();
            }
        });

        // Swallow touches while a request is in progress
        _RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (refresh){
                    return true;
                }
                return false;
            }
        });
        // This loads the first page at offset 0. Unlike the listeners, it leaves refresh false, so
        // touches stay enabled meanwhile.
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._TextViewNow) {
            PostingOrdersHintDialog.show(this);
        } else if (id == R.id._TextViewDesc) {
            PostingOrdersDescDialog.show(this);
        } else if (id == R.id._LinearLayoutBack || id == R.id._ImageViewBack) {
            finish();
        }
    }
    /**
     * Calls the API once, on the IO scheduler at subscription time, using the current first and
     * offset values. The result is handled on the main thread. Each call adds its own subscription
     * to disposables.
     */
    private void getData(){
        disposables.add(Flowable.create(new FlowableOnSubscribe<ValueHolder<List<GCGameSKinPostingOrders>>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ValueHolder<List<GCGameSKinPostingOrders>>> emitter) throws Throwable {
                emitter.onNext(Api.get().getGCGameSKinPostingOrders(first, offset));
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ValueHolder<List<GCGameSKinPostingOrders>>>() {
                    @Override
                    public void accept(ValueHolder<List<GCGameSKinPostingOrders>> listValueHolder) throws Throwable {
                        // Only a null parent counts as success. Otherwise the list is left as it
                        // was and the spinner, footer and refresh flag are reset.
                        if (listValueHolder.parent == null) {
                            List<GCGameSKinPostingOrders> result = listValueHolder.value;
                            // An empty page marks the end of the data: NotLoading(true) tells the
                            // footer nothing more is available, while a non-empty page leaves
                            // load-more enabled.
                            if (result.size() == 0) {
                                helper.setTrailingLoadState(new LoadState.NotLoading(true));
                            } else {
                                helper.setTrailingLoadState(new LoadState.NotLoading(false));
                            }
                            // Offset 0 means a first load or a refresh, so the page replaces the
                            // list. Any other offset appends; for example, offset 10 adds records
                            // 11 to 20 after the first ten.
                            if (offset == 0) {
                                adapter.submitList(result);
                            } else {
                                adapter.addAll(result);
                            }
                            _SwipeRefreshLayout.setRefreshing(false);
                            refresh=false;
                        } else {
                            helper.setTrailingLoadState(LoadState.None.INSTANCE);
                            _SwipeRefreshLayout.setRefreshing(false);
                            refresh=false;
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending requests, so no result reaches the views of a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }
    /**
     * This is true while a refresh or load-more request is pending. The touch listener reads it,
     * and the response handler clears it.
     */
    boolean refresh;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAd(PostingOrdersActivity.class);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // These run after the base setup, so the transparent status bar and light text override
        // what the base applies.
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setLightStatusBarText(this);
    }
}
