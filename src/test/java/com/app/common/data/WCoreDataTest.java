package com.app.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.sdk.WXFGConfig;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import unnamed.ConfigDataLoader;
import unnamed.WCoreConfigUtil;

/** The settings asset, WCoreData's storage over MMKV + SharedPreferences, and its ad/risk rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WCoreDataTest {
    private WCoreData data;

    @Before
    public void setUp() {
        WCoreData.instance = null;
        data = WCoreData.get();
        data.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsAssetIsAppliedToWCoreData() throws Exception {
        WXFGConfig.get().initSdkConfig(new String(ConfigDataLoader.load()));
        assertEquals("dravator-dev", data.getString("client_id"));
        assertEquals("http://127.0.0.1:18721/", data.serverUrls.get(0));
        assertTrue(data.getBoolean("local_debug"));
        assertTrue(data.isAdEnabled(AdType.REWARDED_VIDEO));
        // The envelope's AES key travels RSA-encrypted with the server public key of the settings.
        String wrapped = WCoreConfigUtil.rsaEncrypt("0123456789abcdef", data.getString("server_public_key"));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(data.getString("server_private_key")))));
        assertEquals("0123456789abcdef", new String(rsa.doFinal(Base64.getDecoder().decode(wrapped))));
    }

    @Test
    public void storageSurvivesNewInstance() {
        String installId = data.getString("install_id");
        data.putString("user_id", "u-1");
        data.saveInt("risk_level", 3);
        WCoreData.instance = null;
        WCoreData again = WCoreData.get();
        again.init(RuntimeEnvironment.getApplication());
        assertEquals("u-1", again.getString("user_id"));
        assertEquals(installId, again.getString("install_id"));
        assertTrue(WCoreData.isHighRisk());
        again.saveInt("risk_level", 1);
        assertFalse(WCoreData.isHighRisk());
    }

    @Test
    public void adSwitchesDependOnTheMasterSwitch() {
        data.putBoolean("enabled_ad_splash", true);
        data.putBoolean("enabled_ad_rewarded_video", true);
        data.putBoolean("enabled_ad_preloading", true);
        data.putBoolean("enabled_ad_rewarded_video_preloading", true);
        assertFalse(data.isAdEnabled(AdType.SPLASH));
        data.putBoolean("enabled_ad", true);
        assertTrue(data.isAdEnabled(AdType.SPLASH));
        assertFalse(data.isAdEnabled(AdType.NATIVE));
        assertTrue(data.isAdPreloadEnabled(AdType.REWARDED_VIDEO));
        assertFalse(data.isAdPreloadEnabled(AdType.SPLASH));
        data.putBoolean("enabled_ad_preloading", false);
        assertFalse(data.isAdPreloadEnabled(AdType.REWARDED_VIDEO));
    }

    @Test
    public void reviewFlagsBlockAdsOnlyWhenTheirCheckIsOn() {
        data.putBoolean("oaid_review", true);
        assertFalse(data.shouldBlockAds());
        data.putBoolean("enabled_check_review_ad", true);
        assertTrue(data.shouldBlockAds());
        // Attributed users go through the attribution switches instead.
        data.putString("user_attribution_platform", "OCEANENGINE");
        assertFalse(data.shouldBlockAds());
        data.putBoolean("enabled_attribution_checn_review_ad", true);
        data.putBoolean("app_store_review", true);
        assertTrue(data.shouldBlockAds());
    }
}
