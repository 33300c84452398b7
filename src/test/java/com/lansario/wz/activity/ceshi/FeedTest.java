/*
 * Tests the video feed PageActivity against the test server: likes and shares, per-video coin
 * rewards driven by playback progress, and paging that loads and refreshes more videos. startFeed
 * logs in as the server's first user and waits for the first page. page scrolls and lets the list
 * settle, progress feeds a playback position to a row's player, and ring reads the progress ring's
 * value. The fields activity and rv are set by startFeed and used by every helper after it.
 */
package com.lansario.wz.activity.ceshi;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.server.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedTest extends AppTest {

    private PageActivity activity;
    private RecyclerView rv;

    private StandInServer.User startFeed() {
        StandInServer.User user = server.users.get(0);
        // The token is set before the activity is built, so its first requests already carry this
        // user's token.
        app().setToken(user.token);
        activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        rv = activity.findViewById(R.id.mRecycler);
        // Five items plus at least one attached row mean the first page has arrived and been laid
        // out.
        assertTrue(await(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() > 0));
        return user;
    }

    private TikTokRecyclerViewAdapter adapter() {
        return (TikTokRecyclerViewAdapter) rv.getAdapter();
    }

    private View row(int position) {
        // Returns null for a position that is not currently laid out.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private int ring() {
        // Reads the ring view's private field progress by reflection.
        return ReflectionHelpers.getField(activity.findViewById(R.id.circleimageview), "progress");
    }

    /** Scrolls the feed to the page and lets it settle there. */
    private void page(int position) {
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        rv.smoothScrollToPosition(position);
        // Advances the clock in 50 ms steps, at most 100 steps or 5 s in all, until scrolling
        // stops with the target as the first fully visible item.
        for (int i = 0; i < 100 && !(rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && manager.findFirstCompletelyVisibleItemPosition() == position); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(position, manager.findFirstCompletelyVisibleItemPosition());
    }

    /**
     * Passes percent both as progress and as position: 97 gives 9700 ms of a 10000 ms video.
     */
    private void progress(int position, int percent) {
        ((JzvdStdTikTok) row(position).findViewById(R.id.videoplayer)).onProgress(percent, percent * 100, 10000);
    }

    @Test
    public void feedShowsVideosLikesAndShares() {
        // Clearing the recorded device fields means the later await proves the app reported them
        // again.
        server.users.get(0).device.clear();
        // The video at index 2, the third row, starts with no likes, so liking it later shows 1.
        server.videos.get(2).zan_num = 0;
        StandInServer.User user = startFeed();
        StandInServer.Video video = server.videos.get(0);
        assertTrue(await(() -> Build.BRAND.equals(user.device.get("deviceBrand"))));
        assertEquals(Build.MODEL, user.device.get("systemModel"));
        assertEquals(Build.VERSION.RELEASE, user.device.get("systemVersion"));

        // Each row fills the screen, so only one row is attached at a time.
        assertEquals(1, rv.getChildCount());
        assertEquals(video.video_other_url, ((JzvdStdTikTok) row(0).findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl());
        assertEquals(video.title, text(0, R.id.tv_video_list_item_title));
        assertEquals("35", text(0, R.id.tv_video_list_item_heart_zan));
        assertEquals("4", text(0, R.id.tv_video_list_item_share_text));

        // The count changes on screen at once. The server records the like for video id 1 only
        // later, hence the await.
        row(0).findViewById(R.id.tv_video_list_item_heart).performClick();
        assertEquals("36", text(0, R.id.tv_video_list_item_heart_zan));
        assertTrue(await(() -> video.zan_num == 36 && user.likes.contains(1)));
        // A second tap undoes the like, both on screen and on the server.
        row(0).findViewById(R.id.tv_video_list_item_heart).performClick();
        assertEquals("35", text(0, R.id.tv_video_list_item_heart_zan));
        assertTrue(await(() -> video.zan_num == 35 && !user.likes.contains(1)));

        // Sharing raises the count from 4 to 5, both on screen and on the server.
        row(0).findViewById(R.id.tv_video_list_item_share).performClick();
        assertEquals("5", text(0, R.id.tv_video_list_item_share_text));
        assertTrue(await(() -> video.share_num == 5));

        // Each video keeps its own liked state and count: video 2 is liked already, video 3 has none.
        page(1);
        // Video id 2 starts liked at 58, so this tap unlikes it.
        row(1).findViewById(R.id.tv_video_list_item_heart).performClick();
        assertEquals("57", text(1, R.id.tv_video_list_item_heart_zan));
        assertTrue(await(() -> !user.likes.contains(2)));
        page(2);
        row(2).findViewById(R.id.tv_video_list_item_heart).performClick();
        assertEquals("1", text(2, R.id.tv_video_list_item_heart_zan));
        assertTrue(await(() -> user.likes.contains(3)));
    }

    @Test
    public void coinReportNamesThePlayingVideoOnce() {
        StandInServer.User user = startFeed();
        int coins = user.coins;
        // 50 percent on the first video shows as 50 on the ring.
        progress(0, 50);
        assertEquals(50, ring());

        page(1);
        // Moving to another video resets the ring to 0.
        assertEquals(0, ring());
        // Waits for a log entry under tag wang1 before sending any progress.
        assertTrue(await(() -> !ShadowLog.getLogsForTag("wang1").isEmpty()));
        // 97 percent on video id 2 earns its reward, shown as +10, and fills the ring. Video id 1
        // stopped at 50 percent and was never paid.
        progress(1, 97);
        TextView reward = activity.findViewById(R.id.tv_main_1);
        assertTrue(await(() -> user.paid.contains(2) && "+10".equals(reward.getText().toString())));
        assertFalse(user.paid.contains(1));
        assertEquals(100, ring());

        // With id 2 removed from the record, further progress on the same video must not report it
        // again, as the later check of paid confirms.
        user.paid.remove(2);
        progress(1, 98);
        progress(1, 97);
        assertEquals(100, ring());
        page(2);
        progress(2, 97);
        assertTrue(await(() -> user.paid.contains(3)));
        assertFalse(user.paid.contains(2));
        // Coins rose by exactly 10 plus 15 from the two rewards, so no report was repeated.
        assertEquals(coins + 10 + 15, user.coins);
    }

    @Test
    public void loadMoreAndRefreshAddThePageAfterCurrentId() {
        startFeed();
        // Reaching the last of the 5 rows loads the next page, so the ids continue from 6.
        rv.scrollToPosition(4);
        assertTrue(await(() -> adapter().getItemCount() == 10));
        assertEquals(6, adapter().getItem(5).getId());
        // The seventh item's URL keeps its encoded space as %20.
        assertEquals("https://media.example.com/play/foot%20bath%207.mp4", adapter().getItem(6).getVideo_other_url());

        rv.scrollToPosition(0);
        assertTrue(await(() -> row(0) != null));
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // A 250 px downward drag from the top of the list pulls to refresh.
        drag(refresh, 100, 50, 100, 300);
        assertTrue(refresh.isRefreshing());
        // Refresh appends 5 more items rather than replacing the list, and the appended page again
        // starts at id 6.
        assertTrue(await(() -> adapter().getItemCount() == 15 && !refresh.isRefreshing()));
        assertEquals(6, adapter().getItem(10).getId());
    }
}
