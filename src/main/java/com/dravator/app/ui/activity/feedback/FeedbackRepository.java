/*
 * Sends one feedback request per input map and reports its result through a LiveData. The returned
 * LiveData does nothing until it gets an active observer. Its first onActive starts the API call
 * on a background thread, and the result is posted back when the call returns.
 */
package com.dravator.app.ui.activity.feedback;

import androidx.lifecycle.LiveData;

import com.dravator.app.base.base.BaseRepository;
import com.dravator.app.graphql.gen.types.GCFeedbackType;
import com.dravator.app.sdk.gcapi.Api;
import com.dravator.app.utils.ApiThreadPoolUtils;

import java.util.Map;

import unnamed.ValueHolder;

public class FeedbackRepository extends BaseRepository {

    public LiveData<ValueHolder<Boolean>> createGCFeedback(Map<String, Object> input) {
        return new LiveData<ValueHolder<Boolean>>() {
            private boolean started;

            @Override
            public void onActive() {
                // onActive runs again each time observers become active after being inactive, such
                // as when the screen returns to the foreground; the started flag keeps the request
                // from being sent twice.
                if (started) {
                    return;
                }
                started = true;
                ApiThreadPoolUtils.getInstance().runSubThread(new Runnable() {
                    @Override
                    public void run() {
                        // All five keys must be present, since toString is called on each value.
                        Object title = input.get("title");
                        Object content = input.get("content");
                        Object images = input.get("images");
                        Object contact = input.get("contact");
                        Object category = input.get("category");
                        ValueHolder<Boolean> valueHolder = Api.get().createGCFeedback(
                                title.toString(),
                                content.toString(),
                                contact.toString(),
                                images.toString(),
                                GCFeedbackType.valueOf(category.toString())
                        );

                        // postValue is used because this runs on a worker thread rather than the
                        // main thread.
                        postValue(valueHolder);
                    }
                });
            }
        };
    }
};
