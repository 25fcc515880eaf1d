package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * listen logs
 *
 */
public interface LogListener {

    /**
     * get log data when the task start
     */
    void onStart(@Nullable JSONObject taskObject);

    /**
     * get log data when the task finished
     */
    void onFinish(@Nullable JSONObject taskObject);


    /**
     * get log data of an event
     */
    void onEvent(@Nullable JSONObject taskObject);
}
