/*
 * Checks PageActivity's three-tab shell: swiping the ViewPager or tapping a tab moves the pager,
 * and assertTab checks that the selected tab's icon and label switch styles. It also covers the
 * welfare tab's video button and the first back press.
 */
package com.lansario.wz.activity.page;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PageTest extends AppTest {

    private static PageActivity start() {
        // PageActivity is started only after a token is set, since its pages load user data.
        app().setToken("token-user-1");
        return Robolectric.buildActivity(PageActivity.class).setup().get();
    }

    /**
     * Compares the ImageView's drawable by the resource it was created from, and the label's
     * current color against the resolved color resource.
     */
    private static void assertTab(PageActivity activity, int icon, int text, int iconRes, int color) {
        assertEquals(iconRes, shadowOf(((ImageView) activity.findViewById(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(activity, color), ((TextView) activity.findViewById(text)).getCurrentTextColor());
    }

    @Test
    public void tabsFollowTapAndSwipe() {
        PageActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.vp_page);

        // A leftward drag from x 300 to x 40 at y 200 moves the pager from page 0 to page 1.
        drag(pager, 300, 200, 40, 200);
        assertTrue(await(() -> pager.getCurrentItem() == 1));
        // The selected tab uses the yxz icon and the purple color, and the tab it left goes back
        // to the wxz icon and gray_6.
        assertTab(activity, R.id.iv_page_two, R.id.tv_page_two, R.mipmap.icon_fuli_yxz, R.color.color_purple);
        assertTab(activity, R.id.iv_page_one, R.id.tv_page_one, R.mipmap.icon_home_wxz, R.color.gray_6);

        // Tapping a tab selects it at once, with no await needed.
        activity.findViewById(R.id.ll_page_three).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTab(activity, R.id.iv_page_three, R.id.tv_page_three, R.mipmap.icon_personal_yxz, R.color.color_purple);
        assertTab(activity, R.id.iv_page_two, R.id.tv_page_two, R.mipmap.icon_fuli_wxz, R.color.gray_6);

        activity.findViewById(R.id.ll_page_one).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTab(activity, R.id.iv_page_one, R.id.tv_page_one, R.mipmap.icon_home_yxz, R.color.color_purple);
        assertTab(activity, R.id.iv_page_three, R.id.tv_page_three, R.mipmap.icon_personal_wxz, R.color.gray_6);
    }

    @Test
    public void welfareVideoIsInDevelopment() {
        PageActivity activity = start();
        activity.findViewById(R.id.ll_page_two).performClick();
        activity.findViewById(R.id.iv_welfare_video).performClick();
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstBackAsksForAnother() {
        PageActivity activity = start();
        // The first back press is consumed, shows the press-again toast, and leaves the activity
        // open.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
