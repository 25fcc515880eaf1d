/*
 * Lists the user's collected skins in a three-column grid, read from the local collection map in
 * AppData. initView wires a skin adapter plus a trailing load-state footer through
 * QuickAdapterHelper, and getData fills the list, toggles the empty-state image and marks the
 * footer as having reached the end. Pull-to-refresh re-runs getData; while the refresh spinner is
 * showing, touches on the list are swallowed and load-more is disallowed.
 */
package com.dravator.app.ui.activity.my_collect;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.dravator.app.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;
import com.dravator.app.ui.adapter.MyLoadMoreAdapter;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.base.MyGridLayoutManager;
import com.dravator.app.ui.fragment.home.SkinAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends AppBaseActivity implements View.OnClickListener {


    private MyLoadMoreAdapter myLoadMoreAdapter;
    private RecyclerView _RecyclerView;
    private ImageView _ImageViewBack;
    private ImageView _ImageViewStatusEmpty;
    private SwipeRefreshLayout refresh_layout;
    private View mViewSkeleton;

    private QuickAdapterHelper helper;
    private SkinAdapter skinAdapter;

    /**
     * Reused across loads; getData clears and refills it before handing it to the adapter.
     */
    private List<GCGameSkinOfSkinV1> datas=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        _ImageViewStatusEmpty=findViewById(R.id._ImageViewStatusEmpty);
        _ImageViewBack=findViewById(R.id._ImageViewBack);
        _ImageViewBack.setOnClickListener(this);
        _RecyclerView=findViewById(R.id._RecyclerView);
        refresh_layout=findViewById(R.id.refresh_layout);


        skinAdapter = new SkinAdapter();
        myLoadMoreAdapter = new MyLoadMoreAdapter();
        myLoadMoreAdapter.setOnLoadMoreListener(new TrailingLoadStateAdapter.OnTrailingListener() {

            @Override
            public boolean isAllowLoading() {
                // Blocks the footer's load-more while the pull-to-refresh spinner is active.
                return !refresh_layout.isRefreshing();
            }

            @Override
            public void onFailRetry() {

            }

            @Override
            public void onLoad() {
                helper.setTrailingLoadState(LoadState.Loading.INSTANCE);
            }
        });
        // The helper joins the skin adapter and the footer in a ConcatAdapter; the RecyclerView
        // must get helper.getAdapter(), not skinAdapter, or the footer never appears.
        helper = new QuickAdapterHelper.Builder(skinAdapter).setTrailingLoadStateAdapter(myLoadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build();
        _RecyclerView.setAdapter(helper.getAdapter());
        // No footer state until the first getData marks the end.
        helper.setTrailingLoadState(LoadState.None.INSTANCE);
        ((SimpleItemAnimator) _RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        _RecyclerView.setLayoutManager(new MyGridLayoutManager(this, 3));

        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer before reloading so it doesn't keep showing the end state
                // while the refresh runs.
                helper.setTrailingLoadState(LoadState.None.INSTANCE);
                getData();
            }
        });

        _RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list ignores scroll gestures until
                // refreshing ends.
                if (refresh_layout.isRefreshing()){//不能上拉加载
                    return true;
                }
                return false;
            }
        });
    }

    private void getData(){
        // The grid follows whatever order the returned map iterates its keys in.
        Map<String,GCGameSkinOfSkinV1> map=AppData.get().getSkinCollectData();
        datas.clear();
        for(String key:map.keySet()){
            GCGameSkinOfSkinV1 skin=map.get(key);
            datas.add(skin);
        }

        skinAdapter.submitList(datas);
        // An empty collection shows the placeholder; INVISIBLE rather than GONE keeps its space in
        // the layout when hidden.
        if(datas.size()==0){
            _ImageViewStatusEmpty.setVisibility(View.VISIBLE);
        }else{
            _ImageViewStatusEmpty.setVisibility(View.INVISIBLE);
        }
        // NotLoading with true tells the footer the end has been reached, because the whole
        // collection is loaded at once and there is no next page.
        helper.setTrailingLoadState(new LoadState.NotLoading(true));
        // Stops the spinner whether getData was called from onCreate or from a pull-to-refresh.
        refresh_layout.setRefreshing(false);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData uses skinAdapter, helper and the views that initView sets up, so those must
        // exist before this call.
        getData();

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        if(v.getId()==R.id._ImageViewBack){
            finish();
        }
    }
}
