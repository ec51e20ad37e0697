/*
 * Launches MainActivity under Robolectric with ShowApiStandIn as its server, then checks the
 * bottom tabs and the tabbed grid pages they show. Each test starts with a new server and a new
 * activity. The showapi.host property is set before the activity is built, so every ShowApiRequest
 * the pages make goes to that server. Waiting is done by counting the server's answers with
 * awaitLoads, and the counts add up over a test: 4 for the Category page's grids, then 11 once the
 * 热点 page's 7 have loaded too.
 */
package com.mireno.sexyvideo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mireno.sexyvideo.R;
import com.mireno.sexyvideo.fragment.AllCategoryFragment;
import com.mireno.sexyvideo.fragment.AllGirlsFragment;
import com.mireno.sexyvideo.fragment.CategoryFragment;
import com.show.api.ShowApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mireno.sexyvideo.AppLauncher.awaitLoads;
import static com.mireno.sexyvideo.AppLauncher.shownGrid;
import static com.mireno.sexyvideo.AppLauncher.shownPage;
import static com.mireno.sexyvideo.AppLauncher.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShowApiStandIn server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        server = new ShowApiStandIn();
        System.setProperty("showapi.host", server.host());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitLoads(server, 4);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Selects a tab at the bottom and waits for the grids of the page it shows. */
    private Fragment select(int tab) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Going back to tab 0 waits for 4 answers, which have already arrived, so the wait only
        // idles the main thread. The hidden Category page keeps its grids and loads nothing new.
        awaitLoads(server, tab == 0 ? 4 : 11);
        return shownPage(activity);
    }

    /** Checks a page's title and tabs, and that tab n shows a grid page of type firstType+n without its toolbar. */
    private static void assertPage(Fragment page, String title, int firstType, String... tabTitles) {
        assertEquals(title, text(page.getView(), R.id.tv_title));
        TabLayout tabs = page.getView().findViewById(R.id.tab);
        assertEquals(tabTitles.length, tabs.getTabCount());
        for (int i = 0; i < tabTitles.length; i++) {
            assertEquals(tabTitles[i], tabs.getTabAt(i).getText().toString());
            // This is the tag FragmentPagerAdapter gives its page at position i, so the grid for
            // tab i is found without going through the pager's adapter.
            CategoryFragment grid = (CategoryFragment) page.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            // For example, the Category page passes 1, so its fourth tab, Aestheticism, must hold
            // a grid with id "4". The 热点 page runs from 34 to 40 over its seven tabs.
            assertEquals(String.valueOf(firstType + i), grid.getArguments().getString("id"));
            assertEquals(View.GONE, grid.getView().findViewById(R.id.toolbar).getVisibility());
        }
    }

    @Test
    public void bottomTabsSwitchBetweenThePages() throws Exception {
        assertTrue(shownPage(activity) instanceof AllCategoryFragment);
        assertTrue(select(1) instanceof AllGirlsFragment);
        Fragment category = select(0);
        assertTrue(category instanceof AllCategoryFragment);
        // The shown Category grid still has the first item in its first cell, so switching away
        // and back kept the page.
        assertEquals("Pure 1", text(shownGrid(category).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void categoryPageShowsTypes1To4() {
        assertPage(shownPage(activity), "Category", 1, "Pure", "Sexy", "Temperament", "Aestheticism");
    }

    @Test
    public void hotPageShowsTypes34To40() throws Exception {
        assertPage(select(1), "热点", 34, "大胸妹", "小清新", "文艺范", "性感妹", "大长腿", "黑丝袜", "小翘臀");
    }
}
