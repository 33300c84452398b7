/*
 * Tests BossDealActivity's two agreement links against the test server. Each click ends in an
 * AgreementActivity start whose extras carry the server's agreement texts. With the server down, a
 * click shows the connection failure toast and starts nothing.
 */
package com.lansario.wz.activity.bossdeal;

import android.app.Activity;
import android.content.Intent;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.AgreementActivity;
import com.lansario.wz.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BossDealTest extends AppTest {

    @Test
    public void linksOpenAgreementWithTheirType() {
        BossDealActivity deal = Robolectric.buildActivity(BossDealActivity.class).setup().get();

        // The start is awaited because the extras come from a server reply, not from the click
        // itself.
        deal.findViewById(R.id.tv_boss_deal_user).performClick();
        Intent user = awaitStarted(deal);
        assertEquals(AgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("type"));
        assertEquals(server.agreement.userContent, user.getStringExtra("userContent"));

        deal.findViewById(R.id.tv_boss_deal_privacy).performClick();
        Intent privacy = awaitStarted(deal);
        assertEquals("隐私协议", privacy.getStringExtra("type"));
        assertEquals(server.agreement.title, privacy.getStringExtra("title"));
        assertEquals(server.agreement.content, privacy.getStringExtra("content"));
    }

    @Test
    public void serverErrorToastsItsMessage() {
        BossDealActivity deal = Robolectric.buildActivity(BossDealActivity.class).setup().get();
        // Stopping the server makes the request fail, so the failure path runs.
        server.stop();
        try {
            deal.findViewById(R.id.tv_boss_deal_privacy).performClick();
            assertTrue(await(() -> "连接失败，请检查网络连接".equals(ShadowToast.getTextOfLatestToast())));
            assertNull(shadowOf(deal).getNextStartedActivity());
        } finally {
            // Restarting in finally gives later tests in this class a live server, and the
            // property is reset because the new server's URL may differ. AppTest's stopServer then
            // stops this new server.
            server = StandInServer.start();
            System.setProperty("connection", server.url());
        }
    }

    private static Intent awaitStarted(Activity from) {
        // A one-element array lets the lambda hand the intent back. getNextStartedActivity removes
        // the intent from Robolectric's queue, so it must be kept on the first non-null read.
        Intent[] next = new Intent[1];
        assertTrue(await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return next[0];
    }
}
