/*
 * Connects the screen's input map to a repository request: each map posted to createGCFeedback
 * makes switchMap call the repository's createGCFeedback, and feedback then follows only the
 * LiveData returned for the latest map.
 */
package com.dravator.app.ui.activity.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dravator.app.base.base.BaseViewModel;

import java.util.Map;

import unnamed.ValueHolder;

public class FeedbackActivityViewModel extends BaseViewModel<FeedbackRepository> {

    LiveData<ValueHolder<Boolean>> feedback;
    MutableLiveData<Map<String, Object>> createGCFeedback = new MutableLiveData<>();

    @Override
    public FeedbackRepository initRepository() {
        return new FeedbackRepository();
    }

    public FeedbackActivityViewModel() {
        feedback = Transformations.switchMap(createGCFeedback, arr -> repository.createGCFeedback(arr));
    }
}
