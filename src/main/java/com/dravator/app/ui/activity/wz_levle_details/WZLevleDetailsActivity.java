/*
 * Fetches one hero's ranking details from a remote HTTP endpoint and fills a fixed grid of twelve
 * text views with them. onCreate reads the hero and type extras from the launching intent and
 * calls getData. getData shows an overlay and the loading dialog, runs the GET on the IO scheduler
 * and passes the raw body string to the main thread. There the JSON "data" object is parsed into a
 * header line and four rows of label, place and score. The loading dialog and overlay are hidden
 * only after every view has been filled.
 */
package com.dravator.app.ui.activity.wz_levle_details;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.LoadingUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.StatusBarHelper;

public class WZLevleDetailsActivity extends AppBaseActivity implements View.OnClickListener
{

    private ImageView _ImageViewBack;

    private TextView _TextViewName;
    private TextView _TextViewDateTime;

    private TextView TextView11;
    private TextView TextView12;
    private TextView TextView13;

    private TextView TextView21;
    private TextView TextView22;
    private TextView TextView23;

    private TextView TextView31;
    private TextView TextView32;
    private TextView TextView33;

    private TextView TextView41;
    private TextView TextView42;
    private TextView TextView43;

    /**
     * Overlay shown for the whole request; it is hidden only after a successful parse.
     */
    private RelativeLayout _RelativeLayoutQueryIng;

    public void getData() {

        {
            _RelativeLayoutQueryIng.setVisibility(View.VISIBLE);
        }

        LoadingUtils.get().show(this);

        // The body is emitted as an Object and turned back into text with toString in the
        // consumer.
        Flowable.create(new FlowableOnSubscribe<Object>()
                {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<Object> emitter) throws Throwable
                    {
                        // hero and type are appended unencoded, so they must already be URL-safe;
                        // a null extra becomes the text "null".
                        String url = "https://api.xxoo.team/hero/getHeroInfo.php?hero=" + hero + "&type=" + type;
                        // A new client is built for each call; execute blocks, which is allowed
                        // here because subscribeOn moves this work to the IO scheduler.
                        OkHttpClient client = new OkHttpClient();
                        Request request = new Request.Builder().url(url).get().build();
                        Response response = client.newCall(request).execute();
                        // Only a 200 reply emits a value; any other code closes the response and
                        // emits nothing, so the consumer never runs and the overlay stays visible.
                        if (response.code() == 200) {
                            emitter.onNext(response.body().string());
                        } else {
                            response.close();
                        }
                    }
                }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) {
                        String json = obj.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(json);

                            // getJSONObject, getString and getInt throw JSONException when a key
                            // is missing or has the wrong type; that exception reaches the catch
                            // below before the loading dialog is dismissed.
                            JSONObject data = jsonObject.getJSONObject("data");

                            String alias = data.getString("alias");
                            String platform = data.getString("platform");
                            String area = data.getString("area");
                            int areaPower = data.getInt("areaPower");
                            String city = data.getString("city");
                            int cityPower = data.getInt("cityPower");
                            String province = data.getString("province");
                            int provincePower = data.getInt("provincePower");
                            int guobiao = data.getInt("guobiao");
                            String updatetime = data.getString("updatetime");
                            String uid = data.getString("uid");

                            {
                                _TextViewName.setText(alias);
                                _TextViewDateTime.setText(updatetime);
                            }

                            {
                                // Each row holds a label, a place and a score. Row 1 uses the
                                // fixed label and shows uid as the rank, so uid "12" gives "第12名";
                                // rows 2 to 4 pair province, city and area with their power
                                // values.
                                TextView11.setText("国标");
                                TextView12.setText("第" + uid + "名");
                                // Appending "" turns the int into its decimal text, so 5123
                                // becomes "5123".
                                TextView13.setText(guobiao + "");
                                TextView21.setText("金牌");
                                TextView22.setText(province);
                                TextView23.setText(provincePower + "");
                                TextView31.setText("银牌");
                                TextView32.setText(city);
                                TextView33.setText(cityPower + "");
                                TextView41.setText("铜牌");
                                TextView42.setText(area);
                                TextView43.setText(areaPower + "");
                            }

                            LoadingUtils.get().dismiss();

                            {
                                _RelativeLayoutQueryIng.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
        return R.layout.activity_wz_level_details;
    }

    @Override
    public void initView() {
        // The base class's initView runs first, before this class looks up its own views.
        super.initView();
        {
            _TextViewName = findViewById(R.id._TextViewName);
            _TextViewDateTime = findViewById(R.id._TextViewDateTime);
        }

        {
            TextView11 = findViewById(R.id.TextView11);
            TextView12 = findViewById(R.id.TextView12);
            TextView13 = findViewById(R.id.TextView13);

            TextView21 = findViewById(R.id.TextView21);
            TextView22 = findViewById(R.id.TextView22);
            TextView23 = findViewById(R.id.TextView23);

            TextView31 = findViewById(R.id.TextView31);
            TextView32 = findViewById(R.id.TextView32);
            TextView33 = findViewById(R.id.TextView33);

            TextView41 = findViewById(R.id.TextView41);
            TextView42 = findViewById(R.id.TextView42);
            TextView43 = findViewById(R.id.TextView43);
        }

        {
            _ImageViewBack = findViewById(R.id._ImageViewBack);
            _ImageViewBack.setOnClickListener(this);
        }

        {
            _RelativeLayoutQueryIng = findViewById(R.id._RelativeLayoutQueryIng);
        }
    }

    public final static String iwx = "iwx";
    public final static String iqq = "iqq";
    public final static String awx = "awx";
    public final static String aqq = "aqq";

    /**
     * Read from the intent in onCreate, before getData uses them to build the URL.
     */
    private String hero, type;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._ImageViewBack) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is absent.
        hero = getIntent().getStringExtra("hero");
        type = getIntent().getStringExtra("type");

        // Runs after super.onCreate, so the views that getData uses must be found by then.
        getData();
    }

    @Override
    public void setStatusBar() {
        // A white status bar is paired with dark icons so the icons stay visible on it.
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffffff"));
        StatusBarHelper.setStatusBarDarkIcons(this);
    }
}
