/*
 * Drives SplashActivity through Robolectric: the guide dots, privacy consent stored per version
 * code, the privacy links into AgreementActivity, and the ways out to BossLoginActivity. Each
 * scenario builds a new activity with start(), which uses the real launch intent and idles the
 * main looper so posted work has run before any assertion. ShadowDialog.getLatestDialog is shared
 * across starts, so a test tells whether a new dialog appeared by comparing object identity with
 * the previous one.
 */
package com.lansario.wz.activity.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.AgreementActivity;
import com.lansario.wz.activity.bosslogin.BossLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Test
    public void guideDotFollowsThePages() {
        SplashActivity splash = start();
        ViewPager guide = splash.findViewById(R.id.vp_guide);
        LinearLayout dots = splash.findViewById(R.id.ll_guide_points);
        View red = splash.findViewById(R.id.v_guide_redpoint);
        assertEquals(3, dots.getChildCount());

        // Switching pages without animation; the red dot's left margin is expected to already
        // match the left edge of the third dot.
        guide.setCurrentItem(2, false);
        assertEquals(dots.getChildAt(2).getLeft(), ((ViewGroup.MarginLayoutParams) red.getLayoutParams()).leftMargin);
        guide.setCurrentItem(1, false);
        assertEquals(dots.getChildAt(1).getLeft(), ((ViewGroup.MarginLayoutParams) red.getLayoutParams()).leftMargin);
    }

    @Test
    public void privacyConsentIsKeptPerVersionCode() {
        start();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btn_enter).performClick();
        // Agreeing dismisses the dialog and records consent for the current version code.
        assertFalse(first.isShowing());

        start();
        // The same dialog instance is still the latest, which shows the second start opened no new
        // privacy dialog.
        assertSame(first, ShadowDialog.getLatestDialog());

        // Raises the installed version code to 2 through the shadow package info, so the earlier
        // consent no longer applies and the dialog must appear again.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).setLongVersionCode(2);
        SplashActivity upgraded = start();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.btn_exit).performClick();
        // Refusing finishes the splash screen.
        assertTrue(upgraded.isFinishing());

        start();
        // Refusing stored no consent, so the next start shows yet another dialog.
        assertNotSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyLinksOpenAgreementWithTheirText() {
        SplashActivity splash = start();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The first link opens the privacy agreement, with its title and HTML both taken from the
        // server's agreement data.
        dialog.findViewById(R.id.tv_privacy_tips).performClick();
        AgreementActivity privacy = openAgreement(splash);
        assertEquals(server.agreement.title, privacy.centerTitle().getText().toString());
        assertEquals(server.agreement.content, shown(privacy));

        dialog.findViewById(R.id.tv_privacy_tips2).performClick();
        AgreementActivity user = openAgreement(splash);
        // The user agreement uses a fixed title, but its body comes from the server's userContent.
        assertEquals("用户协议", user.centerTitle().getText().toString());
        assertEquals(server.agreement.userContent, shown(user));

        // The title bar's left image acts as back and finishes the agreement screen.
        user.leftImage().performClick();
        assertTrue(user.isFinishing());
    }

    @Test
    public void skipOrSwipePastTheLastPageOpensBossLogin() {
        SplashActivity skipped = start();
        skipped.findViewById(R.id.tv_skip).performClick();
        assertEquals(BossLoginActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());

        SplashActivity swiped = start();
        ViewPager guide = swiped.findViewById(R.id.vp_guide);
        // Dragging from x 300 to x 20 is enough to turn to the second page.
        drag(guide, 300, 200, 20, 200);
        assertEquals(1, guide.getCurrentItem());
        guide.setCurrentItem(2, false);
        // A short 60-pixel drag on the last page must not leave the guide.
        drag(guide, 300, 200, 240, 200);
        assertNull(shadowOf(swiped).getNextStartedActivity());
        // A full-length drag past the last page opens login and finishes the splash screen.
        drag(guide, 300, 200, 20, 200);
        assertEquals(BossLoginActivity.class.getName(), shadowOf(swiped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(swiped.isFinishing());
    }

    /**
     * setup() runs create, start and resume; idle() then flushes the tasks those steps posted to
     * the main looper.
     */
    private static SplashActivity start() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static AgreementActivity openAgreement(Activity from) {
        // A one-element array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Polls until the click's started activity is recorded, then builds a real
        // AgreementActivity from that intent.
        assertTrue(await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(AgreementActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(AgreementActivity.class, next[0]).setup().get();
    }

    private static String shown(AgreementActivity agreement) {
        WebView web = agreement.findViewById(R.id.agreement_webview);
        // Reads the HTML the agreement screen last passed to loadDataWithBaseURL.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
