package com.dravator.app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.app.common.data.WCoreData;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import unnamed.ActivityPauseManager;
import unnamed.AnalyticsTracker;
import unnamed.MapBuilder;

/** Events the screens track through AnalyticsTracker reach Umeng; ones without a category are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UmengAnalyticsTest {
    @Test
    public void trackedEventReachesUmeng() throws Exception {
        // A test that ran the whole app leaves its Umeng signed in (once per instance) as that run's user.
        java.lang.reflect.Field instance = Umeng.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        WCoreData.get().init(app);
        WCoreData.get().putString("umeng_appkey", "dev-umeng-key");
        WCoreData.get().putString("user_id", "u42");
        ActivityPauseManager.getInstance().preInit(app);

        assertTrue(AnalyticsTracker.getInstance().isEnabled());
        AnalyticsTracker.getInstance().track(MapBuilder.of("label", "no category"));
        AnalyticsTracker.getInstance().track(MapBuilder.of("category", "FeedbackActivity_submit"));

        List<String> events = ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("event ")).collect(Collectors.toList());
        assertEquals(1, events.size());
        assertEquals("event FeedbackActivity_submit user=u42 {category=FeedbackActivity_submit}", events.get(0));
    }
}
