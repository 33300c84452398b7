/*
 * Checks under Robolectric that the manifest declares exactly one receiver for the WeChat refresh
 * action, that this receiver is AppRegister, and that sending the broadcast resolves to an
 * AppRegister instance.
 */
package com.lansario.wz;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    @Test
    public void refreshBroadcastRegistersAppWithWeChat() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(refresh, 0);
        // A second receiver for the same action, or none at all, fails this check.
        assertEquals(1, receivers.size());
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);

        RuntimeEnvironment.getApplication().sendBroadcast(refresh);
        // Broadcasts are queued on the main looper, so idling it delivers the refresh before the
        // last check.
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).get(0) instanceof AppRegister);
    }
}
