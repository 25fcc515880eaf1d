package com.dravator.sdk.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.app.common.data.WCoreData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ErrorException;

/** QQ login hands the bind its token map; a second login reuses the valid session; a cancel is a failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QQActivityTest {
    @Test
    public void loginDeliversTokenThenReusesSession() {
        Application app = RuntimeEnvironment.getApplication();
        WCoreData.get().init(app);
        WCoreData.get().putString("qq_appid", "1100000001");
        List<Map<String, String>> results = new ArrayList<>();
        List<ErrorException> failures = new ArrayList<>();
        QQActivity.loginListener = new QQActivity.LoginListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                results.add(map);
            }

            @Override
            public void onFailure(ErrorException error) {
                failures.add(error);
            }
        };
        QQActivity first = Robolectric.buildActivity(QQActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        QQActivity second = Robolectric.buildActivity(QQActivity.class).create().get();

        assertEquals(2, results.size());
        assertEquals("1100000001", results.get(0).get("app_id"));
        assertNotEquals(null, results.get(0).get("access_token"));
        assertEquals(results.get(0), results.get(1));
        assertTrue(first.isFinishing() && second.isFinishing());

        // Backing out of a new login (no result data) reports a failure and closes.
        WCoreData.get().putString("qq_appid", "1100000002");
        QQActivity cancelled = Robolectric.buildActivity(QQActivity.class).create().get();
        cancelled.onActivityResult(11101, Activity.RESULT_CANCELED, null);
        assertEquals(1, failures.size());
        assertTrue(cancelled.isFinishing());
    }
}
