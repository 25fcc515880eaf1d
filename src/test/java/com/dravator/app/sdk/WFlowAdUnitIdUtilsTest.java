package com.dravator.app.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.common.data.WCoreData;
import com.dravator.sdk.WXFGConfig;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ConfigDataLoader;

/** Ad-unit routing: the section picked from gromore_ad_unit_id_config by install age, channel and ad count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WFlowAdUnitIdUtilsTest {

    @Test
    public void unitFollowsInstallAgeChannelAndAdCount() throws Exception {
        WCoreData.instance = null;
        WCoreData data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
        WXFGConfig.get().initSdkConfig(new String(ConfigDataLoader.load()));
        data.putString("gromore_ad_unit_id_config", "{\"DEFAULT\":{\"REWARDED_VIDEO\":\"rv-default\"},"
                + "\"INSTALL_LT_1H\":{\"REWARDED_VIDEO\":\"rv-new\"},\"10001_LE_5\":{\"REWARDED_VIDEO\":\"rv-10001\"}}");
        WFlowAdUnitIdUtils units = WFlowAdUnitIdUtils.get();

        // first hour after install
        assertEquals("rv-new", units.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO));

        data.putLong("first_install_timestamp", System.currentTimeMillis() - 2 * 3600_000L);
        assertEquals("rv-default", units.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO));

        // channel 10001 keeps its own units for its first 5 rewarded videos only
        data.putString("channel_id", "10001");
        assertEquals("rv-10001", units.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO));
        data.saveInt("ad_count_type" + AdType.REWARDED_VIDEO.name(), 6);
        assertEquals("rv-default", units.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO));
    }
}
