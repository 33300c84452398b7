/*
 * Checks that the package's launch intent resolves to SplashActivity, and that starting it shows a
 * three-page guide pager with the privacy dialog open above it.
 */
package com.lansario.wz.activity.splash;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsGuideAndPrivacyDialog() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launch intent is the one the launcher would use, so this pins SplashActivity as the
        // entry point.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        ViewPager guide = activity.findViewById(R.id.vp_guide);
        assertEquals(3, guide.getAdapter().getCount());
        // ShadowDialog tracks the most recently shown dialog, so the privacy dialog must be the
        // last one shown during setup.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView enter = ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter);
        assertEquals("同意", enter.getText().toString());
    }
}
