/*
 * Collects a feedback title, content, contact and category, checks them, and hands them to the
 * view model as a map. Posting that map to createGCFeedback makes the view model's switchMap start
 * a repository request. The request's result comes back through the feedback LiveData observed in
 * onCreate. That observer hides the loading hint shown before posting, then closes the screen on
 * success or shows the error message on failure. Both back controls log an analytics click and
 * finish without sending anything.
 */
package com.dravator.app.ui.activity.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dravator.app.R;
import com.dravator.app.base.utils.EventListener;
import com.dravator.app.graphql.gen.types.GCFeedbackType;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.utils.APPToast;

import java.util.HashMap;

import org.json.JSONArray;

import unnamed.AnalyticsTracker;
import unnamed.MapBuilder;
import unnamed.NetworkUtil2;
import unnamed.StatusBarHelper;
import unnamed.ValueHolder;

public class FeedbackActivity extends AppBaseActivity<FeedbackActivityViewModel> implements View.OnClickListener {

    private LinearLayout _LinearLayoutBack;
    private EditText _EditTextTitle;
    private ImageView _ImageViewBack;
    private TextView _TextViewSubmit;
    private EditText _EditTextContent;
    private EditText _EditTextContact;
    private RadioGroup _RadioGroup;

    @Override
    public boolean fullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        _LinearLayoutBack = findViewById(R.id._LinearLayoutBack);
        _EditTextTitle = findViewById(R.id._EditTextTitle);
        _ImageViewBack = findViewById(R.id._ImageViewBack);
        _TextViewSubmit = findViewById(R.id._TextViewSubmit);
        _EditTextContent = findViewById(R.id._EditTextContent);
        _EditTextContact = findViewById(R.id._EditTextContact);
        _RadioGroup = findViewById(R.id._RadioGroup);

        final EventListener listener = new EventListener(this);

        _LinearLayoutBack.setOnClickListener(listener);
        _ImageViewBack.setOnClickListener(listener);
        _TextViewSubmit.setOnClickListener(listener);
    }

    @Override
    public void setStatusBar() {
        StatusBarHelper.setDefault(this);
    }

    @Override
    public FeedbackActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(FeedbackActivityViewModel.class);
    }

    private Observer<ValueHolder<Boolean>> observer;

    /**
     * Observing feedback is what makes the switchMap chain active. Without an observer the
     * repository's onActive never runs and no request is sent. The value it delivers is the
     * request's outcome: success closes the screen, a failure shows its message.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        observer = new Observer<ValueHolder<Boolean>>() {
            @Override
            public void onChanged(ValueHolder<Boolean> arr) {
                // The loading hint is hidden before either branch, so it clears on success and on
                // failure alike.
                hideLoadingHint();
                // A non-null parent marks a failed request; its message is shown, and the screen
                // stays open with the form text kept.
                if (arr.parent != null) {
                    showErrorHint(arr.parent.getMessage());
                    return;
                }
                APPToast.show("反馈成功");
                finish();
            }
        };

        viewModel.feedback.observe(this, observer);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id._TextViewSubmit) {
            // Checks run in order and stop at the first failure, so only one hint shows, and the
            // network is checked before any field.
            if (!NetworkUtil2.isNetworkAvailable()) {
                showErrorHint("网络未连接");
                return;
            }

            // Fields are trimmed only for these checks, so a field holding only spaces is
            // rejected, while the request below sends the untrimmed text.
            if (_EditTextTitle.getText().toString().trim().isEmpty()) {
                showErrorHint("请输入标题");
                return;
            }

            if (_EditTextContent.getText().toString().trim().isEmpty()) {
                showErrorHint("请输入内容");
                return;
            }

            if (_EditTextContact.getText().toString().trim().isEmpty()) {
                showErrorHint("请输入联系方式");
                return;
            }

            showLoadingHint();

            // Analytics receives the trimmed content and contact, but neither the title nor the
            // category.
            if (AnalyticsTracker.getInstance().isEnabled()) {
                HashMap<String, String> builder = MapBuilder.of("category", "feedback");
                builder.put("page_name", FeedbackActivity.class.getCanonicalName());
                builder.put("content", _EditTextContent.getText().toString().trim());
                builder.put("contact", _EditTextContact.getText().toString().trim());
                AnalyticsTracker.getInstance().track(builder);
            }

            HashMap<String, Object> input = new HashMap();
            input.put("title", _EditTextTitle.getText().toString());
            input.put("content", _EditTextContent.getText().toString());
            input.put("contact", _EditTextContact.getText().toString());
            // The category is BUG only when the BUG radio button is checked; any other state,
            // including none checked, gives OPINION. The repository later turns this value into a
            // GCFeedbackType with valueOf on its toString.
            input.put("category", _RadioGroup.getCheckedRadioButtonId() == R.id._RadioButtonBUG ? GCFeedbackType.BUG.toString() : GCFeedbackType.OPINION);
            // Images are always an empty JSON array serialized to a string.
            input.put("images", new JSONArray().toString());
            // postValue hands the map to the main thread, where the view model's switchMap starts
            // a new request for it.
            viewModel.createGCFeedback.postValue(input);
        } else if (v.getId() == R.id._LinearLayoutBack || v.getId() == R.id._ImageViewBack) {
            // Both back controls take this path: the click is tracked only when analytics is
            // enabled, and the screen closes either way.
            if (AnalyticsTracker.getInstance().isEnabled()) {
                HashMap<String, String> builder = MapBuilder.of("category", "button_click");
                builder.put("page_name", FeedbackActivity.class.getCanonicalName());
                builder.put("button_name", "返回");
                AnalyticsTracker.getInstance().track(builder);
            }

            finish();
        }
    }
}
