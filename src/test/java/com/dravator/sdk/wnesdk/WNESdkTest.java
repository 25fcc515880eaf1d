package com.dravator.sdk.wnesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import com.app.common.data.WCoreData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/** The integrity check passes for the app as built and fails once another certificate signs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WNESdkTest {
    @Test
    public void passesAsBuiltFailsWhenResigned() {
        Application app = RuntimeEnvironment.getApplication();
        WCoreData.get().init(app);
        assertTrue(WNESdk.get().verify());

        SigningInfo other = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(other).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = other;
        assertFalse(WNESdk.get().verify());
    }
}
