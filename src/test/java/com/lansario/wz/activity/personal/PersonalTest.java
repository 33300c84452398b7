/*
 * Drives the personal tab inside PageActivity against the shared server. It covers the profile
 * fields, invite-code copying, the two ranking lists, and the buttons that open
 * InformationActivity and WithdrawalActivity. start signs in as a server user and waits until the
 * tab shows that user's name and a ranking. Changes made to server users after that only show once
 * the tab is selected again.
 */
package com.lansario.wz.activity.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.information.InformationActivity;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.activity.withdrawal.WithdrawalActivity;
import com.lansario.wz.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTest {

    private PageActivity activity;

    /**
     * The server user's token selects whose data the tab loads. The wait makes sure the first user
     * info and ranking replies have both been applied.
     */
    private void start(StandInServer.User user) {
        app().setToken(user.token);
        activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        assertTrue(await(() -> text(R.id.tv_personal_name).equals(user.name) && text(R.id.tv_personal_ranking).length() > 0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The ranking list, whose adapter count and visibility change with the chosen ranking.
     */
    private ListView list() {
        return activity.findViewById(R.id.personal_list);
    }

    @Test
    public void personalTabShowsUserRankingsAndOpensScreens() {
        // A pager may mark the page visible before its view exists.
        new PersonalFragment().setUserVisibleHint(true);
        StandInServer.User user = server.users.get(0);
        start(user);
        // Changed after the first load, so the values can only appear through the reload that
        // selecting the tab triggers.
        user.coins = 125;
        user.paid.add(1);
        activity.findViewById(R.id.ll_page_three).performClick();
        assertTrue(await(() -> text(R.id.tv_personal_healthy_currency).equals("健康币：125")
                && text(R.id.tv_personal_ranking_name_video).equals("3")));
        assertEquals("13800000001", text(R.id.tv_personal_phone));
        assertEquals("12.5", text(R.id.tv_personal_can_carry));
        assertEquals("5.0", text(R.id.tv_personal_have_withdrawal));
        assertEquals("ZS0001", text(R.id.tv_personal_invite_code));

        activity.findViewById(R.id.tv_personal_copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZS0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The default ranking puts this user first with two entries; the rb_rob ranking puts the
        // user second with three entries.
        assertEquals("1", text(R.id.tv_personal_ranking));
        assertEquals(2, list().getAdapter().getCount());
        activity.findViewById(R.id.rb_rob).performClick();
        assertTrue(await(() -> text(R.id.tv_personal_ranking).equals("2")));
        assertEquals("张三", text(R.id.tv_personal_ranking_name));
        assertEquals("3", text(R.id.tv_personal_ranking_name_video));
        assertEquals(3, list().getAdapter().getCount());
        // Giving another user five more paid items pushes this user from second to third once the
        // tab is left and reselected.
        server.users.get(1).paid.addAll(Arrays.asList(1, 2, 3, 4, 5));
        activity.findViewById(R.id.ll_page_one).performClick();
        activity.findViewById(R.id.ll_page_three).performClick();
        assertTrue(await(() -> text(R.id.tv_personal_ranking).equals("3")));

        activity.findViewById(R.id.personal_head_portrait).performClick();
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", 0));
        // The intent built by the head portrait carries enough for InformationActivity to show the
        // store name without another start helper.
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class, edit).setup().get();
        assertEquals("示例药房人民路店", ((TextView) information.findViewById(R.id.tv_information_stores_name)).getText().toString());

        activity.findViewById(R.id.tv_personal_withdrawal).performClick();
        assertEquals(WithdrawalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutOwnEntryOrCodeTheTabFallsBack() {
        StandInServer.User user = new StandInServer.User();
        user.token = "token-user-9";
        user.name = "赵六";
        // An empty invite code makes the copy button show the no-code toast instead of copying.
        user.invite_code = "";
        server.users.add(user);
        start(user);
        activity.findViewById(R.id.ll_page_three).performClick();
        activity.findViewById(R.id.rb_rob).performClick();
        // A user with no ranking entry sees their own name with 0 for rank and count; the list is
        // hidden and personal_fl is shown instead.
        assertTrue(await(() -> text(R.id.tv_personal_ranking_name).equals("赵六")));
        assertEquals("0", text(R.id.tv_personal_ranking));
        assertEquals("0", text(R.id.tv_personal_ranking_name_video));
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.personal_fl).getVisibility());

        activity.findViewById(R.id.tv_personal_copy_btn).performClick();
        assertEquals("暂无邀请码", ShadowToast.getTextOfLatestToast());
    }
}
