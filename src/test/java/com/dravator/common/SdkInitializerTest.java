package com.dravator.common;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.startup.InitializationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** androidx.startup runs SdkInitializer at start, which installs the app-wide uncaught exception handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitializerTest {
    @Test
    public void startupInstallsUncaughtHandler() throws Exception {
        // as the platform does at start (Robolectric leaves manifest providers alone)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dravator.app.androidx-startup");
        Thread t = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        t.start();
        t.join();
        assertTrue(ShadowLog.getLogsForTag("AppUncaughtExceptionHandler::Java").stream()
                .anyMatch(l -> l.msg.contains("worker failed")));
    }
}
