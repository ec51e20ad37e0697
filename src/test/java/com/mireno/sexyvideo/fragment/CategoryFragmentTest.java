/*
 * Tests one CategoryFragment on its own in a plain FragmentActivity, loading from ShowApiStandIn.
 * It covers the toolbar, the two-column grid, refreshing by pulling down, appending at the end,
 * tapping a cell and recovering from failed loads. Gestures are replayed as slow MotionEvent drags
 * on the XRecyclerView. After each gesture the test waits through awaitLoads for the server's
 * running answer count to reach its next value. Type 1 is expected to hold 22 items titled Pure 1
 * to Pure 22, 20 to a page, so page 2 adds two.
 */
package com.mireno.sexyvideo.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mireno.sexyvideo.R;
import com.mireno.sexyvideo.activity.CategoryDetailActivity;
import com.show.api.ShowApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.mireno.sexyvideo.AppLauncher.awaitLoads;
import static com.mireno.sexyvideo.AppLauncher.loading;
import static com.mireno.sexyvideo.AppLauncher.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    private ShowApiStandIn server;

    @Before
    public void startServer() throws IOException {
        server = new ShowApiStandIn();
        System.setProperty("showapi.host", server.host());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call builds a new activity and commits the page with commitNow, so its view exists on
     * return. It waits for one answer more than the server has given so far, because a test that
     * calls it twice shares one count (1, then 2).
     */
    private CategoryFragment showPage(boolean hideToolbar) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment page = CategoryFragment.newInstance("1", hideToolbar);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        awaitLoads(server, server.answered() + 1);
        return page;
    }

    /** A finger dragged along the grid, a second a step, too slowly to fling. */
    private static void drag(View grid, float fromY, float toY) {
        // Twelve events are sent: a DOWN at fromY, ten MOVEs reaching toY in even tenths, and an
        // UP at toY, since min(step, 10) holds the last y. For drag(grid, 10, 300), step 5 is at
        // 10 + 290 * 5 / 10 = 155. Event times a second apart keep the speed far too low for a
        // fling, so the list stops where the finger stops.
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(0, step * 1000, action, 100, fromY + (toY - fromY) * Math.min(step, 10) / 10, 0));
        }
    }

    private static void pullDownFromTheTop(XRecyclerView grid) {
        // The touch must go down while the grid is at its top; otherwise the drag is an ordinary
        // scroll and no refresh starts.
        scrollTo(grid, 0);
        drag(grid, 10, 300);
    }

    private static void scrollToEnd(XRecyclerView grid) {
        // Each drag moves the list up by at most 300 pixels, so it repeats until the grid cannot
        // scroll down any further. The list coming to rest there asks for the next page.
        do {
            drag(grid, 300, 0);
        } while (grid.canScrollVertically(1));
    }

    private static void scrollTo(XRecyclerView grid, int position) {
        grid.scrollToPosition(position);
        // Runs the layout that scrollToPosition only requests, so the cells at the new position
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid holds that many items, and each shown cell has its item's title. */
    private static void assertItems(int count, XRecyclerView grid) {
        assertEquals(count, grid.getAdapter().getItemCount());
        // Only the cells that are laid out are checked, each against its adapter position:
        // position p must show Pure p + 1.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            assertEquals("Pure " + (grid.getChildAdapterPosition(cell) + 1), text(cell, R.id.tv_title));
        }
    }

    @Test
    public void toolbarShowsItsTitleUnlessHidden() throws Exception {
        View shown = showPage(false).getView();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.toolbar).getVisibility());
        assertEquals("精彩推荐", text(shown, R.id.tv_title));
        assertEquals(View.GONE, showPage(true).getView().findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void firstPageFillsATwoColumnGrid() throws Exception {
        XRecyclerView grid = showPage(true).recycle;
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertItems(20, grid);
    }

    @Test
    public void pullingDownLoadsPageOneAgainAlone() throws Exception {
        CategoryFragment page = showPage(true);
        XRecyclerView grid = page.recycle;
        scrollToEnd(grid);
        // Answer 2 is page 2, so the grid holds 22 items before the pull.
        awaitLoads(server, 2);
        pullDownFromTheTop(grid);
        awaitLoads(server, 3);
        // The refresh reloads page 1 and replaces the list instead of adding to it, so 22 items
        // become 20.
        assertItems(20, grid);
        scrollToEnd(grid); // loading more is on again
        awaitLoads(server, 4);
        assertItems(22, grid);
        // The fragment's argument bundle is changed in place, so the next load asks for type 2,
        // whose only item is Sexy 1. A single cell after the pull shows that the refresh dropped
        // all 22 earlier items.
        page.getArguments().putString("id", "2"); // page 1 now holds one item
        pullDownFromTheTop(grid);
        awaitLoads(server, 5);
        assertEquals(1, grid.getChildCount());
        assertEquals("Sexy 1", text(grid.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        XRecyclerView grid = showPage(true).recycle;
        scrollToEnd(grid);
        // This waits without running the main thread: up to 2000 sleeps of 10 ms, until page 2 has
        // been answered and no load thread is running. The count is still 20 because the result is
        // applied only on the main thread, which the following awaitLoads then runs.
        for (int i = 0; i < 2000 && (server.answered() < 2 || loading()); i++) Thread.sleep(10); // main thread idle
        assertEquals(20, grid.getAdapter().getItemCount());
        awaitLoads(server, 2);
        // Position 21 is the 22nd and last item, the one page 2 brought.
        scrollTo(grid, 21);
        assertItems(22, grid);
        assertEquals("Pure 22", text(grid.getChildAt(grid.getChildCount() - 1), R.id.tv_title));
    }

    @Test
    public void tappingACellOpensItsDetail() throws Exception {
        CategoryFragment page = showPage(true);
        // Position 3 is the fourth cell, whose item id is 104 in the data served. The click must
        // start CategoryDetailActivity with that id as cid.
        page.recycle.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent started = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("104", started.getStringExtra("cid"));
        // Building the detail activity from the captured intent checks the receiving side: its
        // content view is the TextView showing cid.
        ViewGroup content = Robolectric.buildActivity(CategoryDetailActivity.class, started).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("104", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedLoadEndsLoadingAndKeepsTheItems() throws Exception {
        XRecyclerView grid = showPage(true).recycle;
        // ShowApiRequest puts the path /1208-2 after this host, so the POST reaches the /img/
        // handler, which answers with a PNG. That does not count as an answer, so the count stays
        // at 1 and awaitLoads only waits for the load thread to end.
        System.setProperty("showapi.host", server.host() + "/img"); // answers a picture, not JSON
        scrollToEnd(grid);
        awaitLoads(server, 1);
        assertItems(20, grid);
        // After stop, the refresh fails to connect. The unchanged item count shows that the failed
        // refresh kept the old items.
        server.stop(); // nothing answers
        pullDownFromTheTop(grid);
        awaitLoads(server, 1);
        assertItems(20, grid);

        // Both loads ended, so the next pull and the next scroll to the end load again.
        startServer();
        pullDownFromTheTop(grid);
        awaitLoads(server, 1);
        scrollToEnd(grid);
        awaitLoads(server, 2);
        assertItems(22, grid);
    }
}
