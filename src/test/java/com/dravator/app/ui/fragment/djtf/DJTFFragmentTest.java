package com.dravator.app.ui.fragment.djtf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import com.app.common.data.WCoreData;
import com.dravator.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The H5 game tab, added as MainActivity adds it, shows the game page in a WebView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DJTFFragmentTest {
    @Test
    public void tabLoadsGamePage() {
        WCoreData.get().init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DJTFFragment.newInstance()).commitNow();

        LinearLayout container = activity.findViewById(R.id._LinearLayoutWebView);
        WebView webView = (WebView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("https://static.example/html/game/index.html", shadowOf(webView).getLastLoadedUrl());
    }
}
