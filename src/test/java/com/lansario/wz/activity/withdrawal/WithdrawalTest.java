/*
 * Tests WithdrawalActivity against the server's user records: paging through the history, the
 * wording of the confirm dialog, the balance check, and which amount button is highlighted.
 * start() stores a user's token, money and nickname in the app before building the activity. It
 * then waits until either the history adapter is attached or the empty-state image is visible.
 * confirm() taps an amount and the withdraw button and returns the latest dialog. message() reads
 * that dialog's text, and each test asserts on what the server and the toasts show afterwards.
 */
package com.lansario.wz.activity.withdrawal;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawalTest extends AppTest {

    /**
     * Ids of the six amount buttons; the selection test taps each in turn.
     */
    private static final int[] AMOUNTS = {R.id.tv_withdrawal_1, R.id.tv_withdrawal_2, R.id.tv_withdrawal_5,
            R.id.tv_withdrawal_10, R.id.tv_withdrawal_20, R.id.tv_withdrawal_50};

    /**
     * Replaced by every start(); history() always looks inside the current instance.
     */
    private WithdrawalActivity activity;

    private RecyclerView history() {
        return activity.findViewById(R.id.withdrawal_recycler_view);
    }

    private void start(StandInServer.User user, String money) {
        app().setToken(user.token);
        app().setMoney(money);
        app().setNick_name(user.nick_name);
        activity = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // The two end states of loading: rows arrived, or the empty-state image appeared.
        assertTrue(await(() -> history().getAdapter() != null
                || activity.findViewById(R.id.iv_withdrawal_zanwu_bj).getVisibility() == View.VISIBLE));
    }

    /** Taps the amount (0 for none), then 立即提现, and returns the confirm dialog's message. */
    private Dialog confirm(int amount) {
        // Passing 0 keeps the default selection, which turns out to be 1 yuan.
        if (amount != 0) {
            activity.findViewById(amount).performClick();
        }
        activity.findViewById(R.id.tv_withdrawal_exchange).performClick();
        // Expects the withdraw button to show its dialog synchronously.
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.coustom_dialog_message)).getText().toString();
    }

    @Test
    public void historyLoadsMoreAndWithdrawalReachesServer() {
        StandInServer.User user = server.users.get(0);
        // Ten copies of the first log. With the assertions below, this gives a first page of 10
        // rows and one more row on load-more, 11 in all.
        for (int i = 0; i < 10; i++) {
            user.logs.add(user.logs.get(0));
        }
        start(user, "12.5");
        assertEquals("老张", ((TextView) activity.findViewById(R.id.tv_withdrawal_nick_name)).getText().toString());
        assertEquals(10, history().getAdapter().getItemCount());
        // Scrolls to the last row and waits until the list cannot scroll further down.
        history().scrollToPosition(9);
        assertTrue(await(() -> !history().canScrollVertically(1)));
        View refresh = activity.findViewById(R.id.refresh);
        // A 200-pixel upward pull near the bottom of the refresh layout asks for the next page.
        drag(refresh, 100, refresh.getHeight() - 10, 100, refresh.getHeight() - 210);
        assertTrue(await(() -> history().getAdapter().getItemCount() == 11));

        Dialog dialog = confirm(R.id.tv_withdrawal_5);
        assertEquals("提现确认", ((TextView) dialog.findViewById(R.id.coustom_dialog_title)).getText().toString());
        assertEquals("您确认要体现5元至微信余额吗？", message(dialog));
        dialog.findViewById(R.id.coustom_dialog_confirm).performClick();
        assertTrue(await(() -> "提现成功，5元将到账微信零钱".equals(ShadowToast.getTextOfLatestToast())));
        // After the withdrawal the history still holds 11 rows.
        assertEquals(11, history().getAdapter().getItemCount());
        // The server side after the 5 yuan withdrawal: 12.5 - 5 = 7.5 left.
        assertEquals(7.5, user.balance, 0);
        assertEquals(10, user.withdrawn, 0);
    }

    @Test
    public void balanceMustCoverTheAmount() {
        // This user has no logs, so only the empty-state image shows.
        StandInServer.User user = server.users.get(2);
        start(user, "2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_withdrawal_zanwu_bj).getVisibility());
        assertEquals(View.GONE, history().getVisibility());

        confirm(R.id.tv_withdrawal_5).findViewById(R.id.coustom_dialog_confirm).performClick();
        // 5 exceeds the 2 yuan of money, and the refusal is checked without waiting.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        confirm(R.id.tv_withdrawal_2).findViewById(R.id.coustom_dialog_confirm).performClick();
        // 2 yuan is covered; the server balance for this user drops to 18.
        assertTrue(await(() -> user.balance == 18));
        assertTrue(await(() -> "提现成功，2元将到账微信零钱".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void lastTappedAmountIsTheOnlyOneSelected() {
        start(server.users.get(1), "3");
        // With no tap, the dialog already names 1 yuan.
        assertEquals("您确认要体现1元至微信余额吗？", message(confirm(0)));
        for (int amount : AMOUNTS) {
            Dialog dialog = confirm(amount);
            // The expected message embeds the button's own text, so that label carries the unit.
            assertEquals("您确认要体现" + ((TextView) activity.findViewById(amount)).getText() + "至微信余额吗？", message(dialog));
            dialog.findViewById(R.id.coustom_dialog_cancel).performClick();
            assertTrue(!dialog.isShowing());
            for (int other : AMOUNTS) {
                // Only the last-tapped amount is drawn in white; every other one reverts to black.
                int color = other == amount ? R.color.white : R.color.black;
                assertEquals(ContextCompat.getColor(activity, color), ((TextView) activity.findViewById(other)).getCurrentTextColor());
            }
        }
    }
}
