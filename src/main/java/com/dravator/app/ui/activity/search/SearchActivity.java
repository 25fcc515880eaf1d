/*
 * Searches game skins by typed text and shows the results page by page in a three-column grid with
 * a trailing load-more footer. A search starts from the Enter key, the search button, a
 * pull-to-refresh or the footer's load trigger. Each path sets inputContent and offset, then calls
 * search(), which fetches one page of first items on an IO thread and applies it on the main
 * thread. All these paths share offset, refresh and searchDisposable, and only the latest request
 * stays subscribed. The setup in onCreate uses views bound in initView, so initView has to have
 * run by then.
 */
package com.dravator.app.ui.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.ui.adapter.MyLoadMoreAdapter;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.base.MyGridLayoutManager;
import com.dravator.app.ui.fragment.home.SkinAdapter;
import com.dravator.app.utils.APPToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.WCoreConfigUtil;
import unnamed.StatusBarHelper;
import unnamed.ValueHolder;

/**
 * @Description: 搜索页面
 */
public class SearchActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = "SearchActivity";
    private ImageView _ImageViewBack;
    private LinearLayout _LinearLayoutBack;
    private TextView _TextViewSearch;
    private EditText _EditTextSearch;
    private RecyclerView _RecyclerViewSkin;
    private ImageView _ImageViewCleanText;
    private ImageView _ImageViewStatusEmpty;
    private SwipeRefreshLayout _SwipeRefreshLayout;

    private String inputContent;
    /**
     * Page size sent with every request; offset moves by this much per page, e.g. 0, 10, 20.
     */
    private int first = 10;
    /**
     * Start index for the next request. A value of 0 means the response replaces the whole list
     * instead of being appended.
     */
    private int offset = 0;
    private QuickAdapterHelper helper;
    private SkinAdapter skinAdapter;
    private MyLoadMoreAdapter myLoadMoreAdapter;
    /**
     * True while a refresh or load-more request is pending. The list swallows touches while it is
     * set, and a handled response, or a search that sends no request, clears it.
     */
    private boolean refresh = false;
    /**
     * The subscription of the request in flight, disposed before a new request starts and in
     * onDestroy.
     */
    private Disposable searchDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        _ImageViewBack = findViewById(R.id._ImageViewBack);
        _LinearLayoutBack = findViewById(R.id._LinearLayoutBack);
        _ImageViewBack.setOnClickListener(this);
        _LinearLayoutBack.setOnClickListener(this);

        _TextViewSearch = findViewById(R.id._TextViewSearch);
        _TextViewSearch.setOnClickListener(this);
        _EditTextSearch = findViewById(R.id._EditTextSearch);
        _RecyclerViewSkin = findViewById(R.id._RecyclerViewSkin);
        _ImageViewCleanText = findViewById(R.id._ImageViewCleanText);
        _ImageViewCleanText.setOnClickListener(this);
        _ImageViewStatusEmpty = findViewById(R.id._ImageViewStatusEmpty);
        _ImageViewStatusEmpty.setVisibility(View.INVISIBLE);
        _SwipeRefreshLayout = findViewById(R.id._SwipeRefreshLayout);

        _EditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button shows only while the text has non-whitespace characters.
                if (charSequence != null) {
                    if (charSequence.toString().trim().length() > 0) {
                        _ImageViewCleanText.setVisibility(View.VISIBLE);
                    } else {
                        _ImageViewCleanText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        _EditTextSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacting only to the key-up event (action 1 is ACTION_UP) makes each Enter press
                // act once.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == 1) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                    // The raw, untrimmed text is stored here, whereas the search-button path trims
                    // it.
                    inputContent = _EditTextSearch.getText().toString();
                    // Blank input does nothing on Enter and shows no toast, unlike the button
                    // path, where search() shows one. Otherwise the list is emptied at once so old
                    // results vanish while the new page loads.
                    if (!WCoreConfigUtil.isBlankOrNull(inputContent)) {
                        skinAdapter.submitList(new ArrayList<>());
                        offset = 0;
                        search();
                    }
                }
                // Returning false leaves the key event to other handlers as well.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id._ImageViewBack:
            case R.id._LinearLayoutBack:
                finish();
                break;
            case R.id._TextViewSearch:
                // With offset at 0 the response replaces the list, so nothing is cleared here.
                // Blank text still reaches search(), which shows a toast.
                offset = 0;
                inputContent = _EditTextSearch.getText().toString().trim();
                search();
                break;
            case R.id._ImageViewCleanText:
                // Emptying the text also hides the clear button through the TextWatcher.
                _EditTextSearch.setText("");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        skinAdapter = new SkinAdapter();
        myLoadMoreAdapter = new MyLoadMoreAdapter();
        myLoadMoreAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public boolean isAllowLoading() {
                // Load-more is held back while the pull-to-refresh spinner shows, so the two don't
                // request at the same time.
                return !_SwipeRefreshLayout.isRefreshing();
            }

            @Override
            public void onFailRetry() {

            }

            @Override
            public void onLoad() {
                // For example, after the first page (offset 0) this sends offset 10, and the
                // response is appended. Setting refresh blocks touches on the list until that page
                // is handled.
                offset += first;
                refresh = true;
                search();
                helper.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }
        });

        ConcatAdapter.Config config = ConcatAdapter.Config.DEFAULT;
        // The helper wraps skinAdapter and the footer in a single adapter, and that combined
        // adapter is the one given to the list.
        helper = new QuickAdapterHelper.Builder(skinAdapter).setTrailingLoadStateAdapter(myLoadMoreAdapter).setConfig(config).build();
        _RecyclerViewSkin.setAdapter(helper.getAdapter());
        // The footer starts hidden until a response decides whether more can load.
        helper.setTrailingLoadState(LoadState.None.INSTANCE);

        ((SimpleItemAnimator) _RecyclerViewSkin.getItemAnimator()).setSupportsChangeAnimations(false);
        // Three columns per row.
        _RecyclerViewSkin.setLayoutManager(new MyGridLayoutManager(this, 3));

        _SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull advances offset by first just as onLoad does, so it asks for the next
                // page and the result is appended. The footer is hidden in the meantime.
                refresh = true;
                helper.setTrailingLoadState(LoadState.None.INSTANCE);
                offset += first;
                search();
            }
        });

        _RecyclerViewSkin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming every touch while a request is pending stops scrolling and taps on the
                // list until search() clears the flag.
                if (refresh) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        showAd(SearchActivity.class);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#61A3FF"));
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the callback from touching views after the screen is gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    private void search() {
        // Blank or null input sends no request, so the spinner and the touch block are cleared
        // here, since no response will clear them.
        if (WCoreConfigUtil.isBlankOrNull(inputContent)) {
            APPToast.show("请输入搜索内容");
            _SwipeRefreshLayout.setRefreshing(false);
            refresh = false;
        } else {
            // 请求数据
            if (searchDisposable != null) {
                // Disposing the earlier request keeps an older, slower response from landing after
                // a newer one.
                searchDisposable.dispose();
            }
            // The offset is copied now so the callback sees the value this request used, even if
            // offset changes before the response arrives.
            final int requestOffset = offset;
            searchDisposable = Flowable.create(new FlowableOnSubscribe<ValueHolder<List<GCGameSkinOfSkinV1>>>() {
                @Override
                public void subscribe(@io.reactivex.rxjava3.annotations.NonNull FlowableEmitter<ValueHolder<List<GCGameSkinOfSkinV1>>> emitter) throws Throwable {
                    // This blocking API call runs on an IO thread through subscribeOn, and exactly
                    // one value is emitted per request.
                    ValueHolder<List<GCGameSkinOfSkinV1>> listValueHolder = Api.get().searchGCGameSkinOfSkinV1(inputContent, first, requestOffset);
                    emitter.onNext(listValueHolder);
                }
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ValueHolder<List<GCGameSkinOfSkinV1>>>() {
                        @Override
                        public void accept(ValueHolder<List<GCGameSkinOfSkinV1>> value) throws Throwable {
                            // A null parent marks a usable result; a non-null parent takes the
                            // error branch below.
                            if (value.parent == null) {
                                List<GCGameSkinOfSkinV1> contentList = value.value;

                                // An empty page tells the footer the end is reached, while any
                                // items let it offer another load. For example, a page at offset
                                // 20 with 0 items ends loading but keeps the 20 items already
                                // shown.
                                if (contentList.size() == 0) {
                                    helper.setTrailingLoadState(new LoadState.NotLoading(true));
                                } else {
                                    helper.setTrailingLoadState(new LoadState.NotLoading(false));
                                }

                                // The offset this request was sent with decides. At 0 the list is
                                // replaced, otherwise the page is appended.
                                if (requestOffset == 0) {
                                    skinAdapter.submitList(contentList);
                                } else {
                                    skinAdapter.addAll(contentList);
                                }

                                // The spinner and the touch block are cleared once the response
                                // is handled.
                                _SwipeRefreshLayout.setRefreshing(false);
                                refresh = false;

                                // The empty image appears only when the first page is empty; an
                                // empty later page keeps the existing results in view.
                                if (requestOffset == 0 && contentList.size() == 0) {
                                    _ImageViewStatusEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    _ImageViewStatusEmpty.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // On failure the list is left as it was and the footer shows an
                                // error state. The offset keeps any advance made for this request.
                                helper.setTrailingLoadState(new LoadState.Error(new Throwable()));
                                _SwipeRefreshLayout.setRefreshing(false);
                                refresh = false;
                            }
                        }
                    });
        }
    }
}
