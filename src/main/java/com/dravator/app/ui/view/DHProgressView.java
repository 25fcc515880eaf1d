/*
 * Plays a three-step reveal for an exchange result. init hides every step icon, both connector
 * views and all three text blocks. startSuccess or startFailure fills in the date and result text,
 * then starts a background thread. Every 500 ms that thread posts the next step to the UI thread,
 * and after the third step it posts Listener.onComplete. The two start methods differ only in the
 * result text and the image the last step ends on.
 */
package com.dravator.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.utils.DateUtils;

import java.util.Date;

public class DHProgressView extends RelativeLayout implements View.OnClickListener {
    /**
     * Connector views, shown at the second and third step.
     */
    private View _View0;
    private View _View1;

    /**
     * Step icons. _ImageView2 also carries the success or failure image for the final step.
     */
    ImageView _ImageView0;
    ImageView _ImageView1;
    ImageView _ImageView2;

    LinearLayout _LinearLayoutText0;
    LinearLayout _LinearLayoutText1;
    LinearLayout _LinearLayoutText2;

    private TextView _TextViewDateTime;

    private TextView _TextViewResult;

    public interface Listener {
        void onComplete();
    }

    public DHProgressView(Context context) {
        super(context);
        init(context);
    }

    public DHProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DHProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * INVISIBLE keeps each hidden view's space in the layout, so revealing a step does not shift
     * the others.
     */
    public void init(Context c) {
        inflate(c, R.layout.view_dh_progress, this);

        _View0 = findViewById(R.id._View0);
        _View1 = findViewById(R.id._View1);

        _ImageView0 = (ImageView) findViewById(R.id._ImageView0);
        _ImageView1 = (ImageView) findViewById(R.id._ImageView1);
        _ImageView2 = (ImageView) findViewById(R.id._ImageView2);



        _LinearLayoutText0 = findViewById(R.id._LinearLayoutText0);
        _LinearLayoutText1 = findViewById(R.id._LinearLayoutText1);
        _LinearLayoutText2 = findViewById(R.id._LinearLayoutText2);

        _TextViewDateTime = findViewById(R.id._TextViewDateTime);

        _TextViewResult = findViewById(R.id._TextViewResult);

        _ImageView0.setVisibility(INVISIBLE);
        _ImageView1.setVisibility(INVISIBLE);
        _ImageView2.setVisibility(INVISIBLE);
        _View0.setVisibility(INVISIBLE);
        _View1.setVisibility(INVISIBLE);

        _LinearLayoutText0.setVisibility(INVISIBLE);
        _LinearLayoutText1.setVisibility(INVISIBLE);
        _LinearLayoutText2.setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View view) {

    }

    public void startFailure(Listener listener) {
        // 1000*60*60*72 is 259,200,000 ms, which is 72 hours. It fits in an int, and the printed
        // date is three days after now, formatted by DateUtils.yyyy_MM_dd.
        _TextViewDateTime.setText("(兑换方式：预计"+DateUtils.yyyy_MM_dd.format(new Date( System.currentTimeMillis()+1000*60*60*72))+"前发放)");
        _TextViewResult.setText("兑换失败,金币不足");
        // Steps 0 and 1 replace this image with ic_tag_dhcg_1 while _ImageView2 is still hidden.
        // Step 2 sets ic_tag_dhsb again as it reveals the icon, so the failure image is what
        // shows.
        _ImageView2.setImageResource(R.mipmap.ic_tag_dhsb);
        // Each call starts its own thread, and no handle to it is kept, so nothing here stops a
        // sequence once it starts.
        new Thread(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < 3; i++) {
                    try {
                        // The sleep comes before each post, so the steps appear about 0.5 s, 1.0 s
                        // and 1.5 s after the call. An interrupted sleep skips that step's post,
                        // and the loop goes on.
                        Thread.sleep(500);
                        // Copied into a local because the anonymous Runnable can only capture an
                        // effectively final value.
                        int finalI = i;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalI == 0) {
                                    _ImageView0.setVisibility(VISIBLE);
                                    _LinearLayoutText0.setVisibility(VISIBLE);

                                    _ImageView2.setImageResource(R.mipmap.ic_tag_dhcg_1);
                                } else if (finalI == 1) {
                                    _ImageView1.setVisibility(VISIBLE);
                                    _LinearLayoutText1.setVisibility(VISIBLE);

                                    _ImageView2.setImageResource(R.mipmap.ic_tag_dhcg_1);
                                    _View0.setVisibility(VISIBLE);
                                } else if (finalI == 2) {
                                    _ImageView2.setVisibility(VISIBLE);
                                    _LinearLayoutText2.setVisibility(VISIBLE);

                                    _ImageView2.setImageResource(R.mipmap.ic_tag_dhsb);
                                    _View1.setVisibility(VISIBLE);
                                }
                            }
                        });
                    } catch (Exception ex) {

                    }
                }
                // Posted after the third step on the same view queue, so onComplete runs right
                // after the last reveal with no further delay.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same timing and steps as startFailure, but the final icon keeps ic_tag_dhcg_1.
     */
    public void startSuccess(Listener listener) {
        _TextViewDateTime.setText("(兑换方式：预计"+DateUtils.yyyy_MM_dd.format(new Date( System.currentTimeMillis()+1000*60*60*72))+"前发放)");
        _TextViewResult.setText("兑换成功");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 3; i++) {
                    try {
                        Thread.sleep(500);
                        int finalI = i;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalI == 0) {
                                    _ImageView0.setVisibility(VISIBLE);
                                    _LinearLayoutText0.setVisibility(VISIBLE);

                                    _ImageView2.setImageResource(R.mipmap.ic_tag_dhcg_1);
                                } else if (finalI == 1) {
                                    _ImageView1.setVisibility(VISIBLE);
                                    _LinearLayoutText1.setVisibility(VISIBLE);

                                    _ImageView2.setImageResource(R.mipmap.ic_tag_dhcg_1);
                                    _View0.setVisibility(VISIBLE);
                                } else if (finalI == 2) {
                                    _ImageView2.setVisibility(VISIBLE);
                                    _LinearLayoutText2.setVisibility(VISIBLE);

                                    _ImageView2.setImageResource(R.mipmap.ic_tag_dhcg_1);
                                    _View1.setVisibility(VISIBLE);
                                }
                            }
                        });
                    } catch (Exception ex) {

                    }
                }
                // The listener is optional; when it is null, the animation just ends with the last
                // step.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
            }
        }).start();
    }

}
