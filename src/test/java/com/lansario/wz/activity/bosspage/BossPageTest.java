/*
 * Drives the boss screens under Robolectric: login, the three-tab BossPageActivity, and the lists
 * and pages its entries open. Helpers log in through the form, check which tab looks selected, and
 * open a started screen to verify its title, row count and first cell before closing it with its
 * back image. Many checks follow a click directly, without waiting, so the starts, toasts and tab
 * changes checked that way happen during the click itself.
 */
package com.lansario.wz.activity.bosspage;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.bossdataexchange.BossDataExchangeActivity;
import com.lansario.wz.activity.bossdatalittle.BossDataLittleActivity;
import com.lansario.wz.activity.bossdatapush.BossDataPushActivity;
import com.lansario.wz.activity.bosshelp.BossHelpActivity;
import com.lansario.wz.activity.bosslogin.BossLoginActivity;
import com.lansario.wz.activity.bossmanager.BossManagerActivity;
import com.lansario.wz.activity.bossmemberslist.BossMembersListActivity;
import com.lansario.wz.activity.bossprogramlogin.BossProgramLoginActivity;
import com.lansario.wz.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BossPageTest extends AppTest {

    @Test
    public void bossLoginOpensTheTabs() {
        BossLoginActivity login = Robolectric.buildActivity(BossLoginActivity.class).setup().get();
        // This exact account and password pair is accepted, while the near misses in the next test
        // are not.
        logIn(login, "ACCOUNT_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
        // No waiting is needed: the start is already queued when performClick returns.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BossPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The new page is built from the very intent the login started, and it must open on tab 0.
        assertTab(Robolectric.buildActivity(BossPageActivity.class, next).setup().get(), 0);
    }

    @Test
    public void bossLoginRejectsAnythingElse() {
        BossLoginActivity login = Robolectric.buildActivity(BossLoginActivity.class).setup().get();
        // Three near misses: the right account with a wrong password, a wrong account with the
        // right password, and the right account with an empty password.
        String[][] wrong = {{"ACCOUNT_PLACEHOLDER", "PASSWORD"}, {"ACCOUNT", "PASSWORD_PLACEHOLDER"}, {"ACCOUNT_PLACEHOLDER", ""}};
        for (String[] input : wrong) {
            // The toast record is reset before each try, so the toast checked is the one this
            // attempt produced.
            ShadowToast.reset();
            logIn(login, input[0], input[1]);
            assertEquals("账号密码错误", ShadowToast.getTextOfLatestToast());
        }
        // None of the three attempts started a screen or closed the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void tabsFollowTapAndSwipe() {
        BossPageActivity page = bossPage();
        // Tapping the tab bar moves the pager and restyles the tabs in any order, here 2, then 1,
        // then 0.
        page.findViewById(R.id.ll_page_three).performClick();
        assertTab(page, 2);
        page.findViewById(R.id.ll_page_two).performClick();
        assertTab(page, 1);
        page.findViewById(R.id.ll_page_one).performClick();
        assertTab(page, 0);
        // A 280 px leftward drag from x 300 to x 20 swipes the pager from tab 0 to tab 1, and the
        // tab styling follows the page change.
        drag(page.findViewById(R.id.vp_page), 300, 200, 20, 200);
        assertTab(page, 1);
    }

    @Test
    public void firstBackAsksForASecond() {
        BossPageActivity page = bossPage();
        // Robolectric's clock starts near zero; a device's wall clock is far past the 1.5 s window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // onKeyDown returns true for the first back press, consuming it instead of closing the
        // page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void homeShowsRecentRowsAndOpensItsScreens() {
        BossPageActivity page = bossPage();
        RecyclerView recent = page.findViewById(R.id.boss_home_recyclerview);
        // The home list holds 5 recent rows, and the first text of its first row is 吴一.
        assertEquals(5, recent.getAdapter().getItemCount());
        assertEquals("吴一", firstCell(recent));

        // Each home entry starts its own list screen; assertScreen also closes that screen again.
        page.findViewById(R.id.boss_home_members_ll).performClick();
        assertScreen(page, BossMembersListActivity.class, "会员列表", R.id.boss_members_list_recyclerview, 5, "吴一");
        page.findViewById(R.id.boss_home_exchange_ll).performClick();
        assertScreen(page, BossDataExchangeActivity.class, "账号互转数据统计", R.id.boss_data_exchange_recyclerview, 5, "吴一");
        page.findViewById(R.id.boss_home_manager_ll).performClick();
        assertScreen(page, BossManagerActivity.class, "会员管理", R.id.boss_manager_recyclerview, 5, "吴一");
    }

    @Test
    public void managerSearchNarrowsTheRows() {
        BossManagerActivity manager = Robolectric.buildActivity(BossManagerActivity.class).setup().get();
        EditText search = manager.findViewById(R.id.et_boss_manager_search);
        RecyclerView rows = manager.findViewById(R.id.boss_manager_recyclerview);

        // Filtering runs as the text changes, since the count is read without idling. A name
        // character keeps one row, and the digit string 0004 also finds a row (何十), so search is
        // not limited to names.
        search.setText("陈");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("陈二", firstCell(rows));
        search.setText("0004");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("何十", firstCell(rows));
        search.setText("张");
        // No match empties the list, and clearing the text restores all 5 rows in their original
        // order.
        assertEquals(0, rows.getAdapter().getItemCount());
        search.setText("");
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("吴一", firstCell(rows));
    }

    @Test
    public void dataEntriesOpenTheirReports() {
        BossPageActivity page = bossPage();
        // Each data tab entry opens its report. The little report lists 9 rows; the others list 5.
        page.findViewById(R.id.boss_data_login_ll).performClick();
        assertScreen(page, BossProgramLoginActivity.class, "小程序登录数据统计", R.id.boss_program_login_recyclerview, 5, "2022-04-08");
        page.findViewById(R.id.boss_data_little_ll).performClick();
        assertScreen(page, BossDataLittleActivity.class, "天天点点乐数据统计", R.id.boss_data_little_login_recyclerview, 9, "2022-04-09");
        page.findViewById(R.id.boss_data_push_ll).performClick();
        assertScreen(page, BossDataPushActivity.class, "精准推送数据统计", R.id.boss_data_push_recyclerview, 5, "张三");
        page.findViewById(R.id.boss_data_exchange_ll).performClick();
        assertScreen(page, BossDataExchangeActivity.class, "账号互转数据统计", R.id.boss_data_exchange_recyclerview, 5, "吴一");
    }

    @Test
    public void personalOpensHelpAndLogsOut() {
        BossPageActivity page = bossPage();
        // The help screen loads its FAQ page URL into its WebView.
        page.findViewById(R.id.boss_personal_rl).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BossHelpActivity.class.getName(), next.getComponent().getClassName());
        BossHelpActivity help = Robolectric.buildActivity(BossHelpActivity.class, next).setup().get();
        WebView web = help.findViewById(R.id.wv_boss_help);
        assertEquals("http://support.qq.com/product/YOUR_PRODUCT_ID/faqs-more", shadowOf(web).getLastLoadedUrl());

        // Logging out shows a toast, starts BossLoginActivity and finishes the page.
        page.findViewById(R.id.tv_boss_personal_exit_login).performClick();
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(BossLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    private static BossPageActivity bossPage() {
        BossPageActivity page = Robolectric.buildActivity(BossPageActivity.class).setup().get();
        // Idling runs the work the page posted during setup before any assertion reads its views.
        shadowOf(getMainLooper()).idle();
        return page;
    }

    private static void logIn(BossLoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_boss_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_boss_login_pwd)).setText(password);
        // The click goes through the real button, so the activity reads both fields just as a user
        // would leave them.
        login.findViewById(R.id.tv_boss_login_btn).performClick();
    }

    /** Checks the selected tab's icon and purple text and the others' plain ones. */
    private static void assertTab(BossPageActivity page, int selected) {
        // Each row is one tab: icon view id, label view id, selected icon, unselected icon.
        int[][] tabs = {
                {R.id.iv_page_one, R.id.tv_page_one, R.mipmap.icon_boss_home_yxz, R.mipmap.icon_boss_home_wxz},
                {R.id.iv_page_two, R.id.tv_page_two, R.mipmap.icon_boss_data_yxz, R.mipmap.icon_boss_data_wxz},
                {R.id.iv_page_three, R.id.tv_page_three, R.mipmap.icon_boss_personal_yxz, R.mipmap.icon_boss_personal_wxz}};
        assertEquals(selected, ((ViewPager) page.findViewById(R.id.vp_page)).getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            ImageView icon = page.findViewById(tabs[i][0]);
            TextView label = page.findViewById(tabs[i][1]);
            // Column 2 or 3 picks the expected icon, depending on whether the tab is selected.
            // Icons are compared by the resource id their drawable was created from.
            assertEquals(tabs[i][i == selected ? 2 : 3], shadowOf(icon.getDrawable()).getCreatedFromResId());
            int color = i == selected ? R.color.color_purple : R.color.gray_6;
            // The label color is compared as a resolved ARGB value: purple for the selected tab,
            // gray for the rest.
            assertEquals(ContextCompat.getColor(page, color), label.getCurrentTextColor());
        }
    }

    /** Opens the screen the click started, checks its title and rows, and closes it by the back image. */
    private static void assertScreen(Activity from, Class<? extends BaseActivity> screen, String title, int listId, int rows, String first) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the started intent gives the screen the same extras the click set.
        BaseActivity shown = Robolectric.buildActivity(screen, next).setup().get();
        assertEquals(title, shown.centerTitle().getText().toString());
        RecyclerView list = shown.findViewById(listId);
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(first, firstCell(list));
        // The left title image acts as back and must finish the screen.
        shown.leftImage().performClick();
        assertTrue(shown.isFinishing());
    }

    private static String firstCell(RecyclerView list) {
        // Idling first lets the RecyclerView lay out its children.
        shadowOf(getMainLooper()).idle();
        // Reads the first child of the first attached row, which must be a TextView. If no row is
        // attached, getChildAt(0) is null.
        return ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
