/*
 * Fragment that loads a hero list over HTTP and shows it in a five-column grid through Adapter.
 * getDatas runs the blocking OkHttp call on an RxJava io thread and emits the raw body only on a
 * 200 reply. On the main thread it parses the body's "data" array into the list it shares with the
 * adapter, then refreshes the grid. A new fetch starts on each onViewStateRestored. The previous
 * Disposable is dropped before every new fetch and in onDestroyView.
 */
package com.dravator.app.ui.fragment.wz_level;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.R;
import com.dravator.app.base.base.BaseViewModel;
import com.dravator.app.ui.base.AppBaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WZLevelFragment extends AppBaseFragment<BaseViewModel> {
    private RecyclerView _RecyclerView;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<JSONObject> datas = new ArrayList<>();
    private Adapter adapter;
    /**
     * Tracks the running fetch. It is disposed before a new fetch and when the view is destroyed,
     * so a late reply cannot touch a torn-down view.
     */
    private Disposable disposable;

    public static WZLevelFragment newInstance() {

        Bundle args = new Bundle();

        WZLevelFragment fragment = new WZLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void getDatas() {
        if (disposable != null) {
            disposable.dispose();
        }
        // The source emits at most one item and never signals completion. Network or read failures
        // are only printed, so the subscriber simply never hears of them.
        disposable = Flowable.create(new FlowableOnSubscribe<Object>() {

            @Override
            public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url("https://www.sapi.run/hero/getHeroList.php")
                            .get().build();
                    Response response = client.newCall(request).execute();
                    // A non-200 status emits nothing, which leaves the grid showing whatever it
                    // had before.
                    if (response.code() == 200) {
                        emitter.onNext(response.body().string());
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws JSONException {
                        String data = o.toString();
                        // getJSONArray throws before datas.clear() runs when "data" is missing or
                        // not an array. The old items stay, and the exception goes to the error
                        // consumer.
                        JSONArray jsonArray = new JSONObject(data).getJSONArray("data");
                        datas.clear();
                        // Each array element must be a JSON object, because getJSONObject throws
                        // on anything else. A failure part-way leaves the list holding only the
                        // elements added so far.
                        for (int i=0;i<jsonArray.length();i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            datas.add(item);
                        }
                        // This needs initView to have created adapter before a reply arrives; with
                        // a null adapter, the exception goes to the error consumer.
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wz_level;
    }

    @Override
    public void initView() {
        super.initView();
        _RecyclerView = findViewById(R.id._RecyclerView);
        adapter = new Adapter(getActivity(), datas);
        _RecyclerView.setAdapter(adapter);
        // Five columns: an array of 12 heroes fills two full rows and puts 2 heroes in a third.
        _RecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Fires each time the view's state is restored, so a recreated view fetches the list
        // again.
        getDatas();
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
