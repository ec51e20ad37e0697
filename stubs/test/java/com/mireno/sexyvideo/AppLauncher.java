/*
 * The app's start under Robolectric, its host here (the README's start command; the default test run
 * leaves it out): it runs the stand-in ShowApi server, opens MainActivity and, for each page, prints
 * its title, tabs and shown cells and saves a screenshot under target/. Tests share its helpers.
 */
package com.mireno.sexyvideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mireno.sexyvideo.activity.MainActivity;
import com.mireno.sexyvideo.fragment.CategoryFragment;
import com.show.api.ShowApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ShowApiStandIn server = new ShowApiStandIn();
        System.setProperty("showapi.host", server.host());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout pageTabs = activity.findViewById(R.id.tabs);
        for (int p = 0; p < pageTabs.getTabCount(); p++) {
            pageTabs.getTabAt(p).select();
            // A page's grids load once it is first shown: 4 on the Category page, then 7 on the 热点 page.
            awaitLoads(server, p == 0 ? 4 : 11);
            Fragment page = shownPage(activity);
            System.out.println("page: " + text(page.getView(), R.id.tv_title));
            TabLayout tabs = page.getView().findViewById(R.id.tab);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("  tab: " + tabs.getTabAt(i).getText());
            }
            XRecyclerView grid = shownGrid(page);
            for (int i = 0; i < grid.getChildCount(); i++) {
                System.out.println("    cell: " + text(grid.getChildAt(i), R.id.tv_title));
            }
            for (int wait = 0; wait < 50; wait++) { // Glide's pictures arrive on the main thread
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            screenshot(activity, "target/page-" + p + ".png");
        }
        server.stop();
    }

    /** The page of MainActivity that is not hidden. */
    public static Fragment shownPage(FragmentActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.container && !page.isHidden()) return page;
        }
        return null;
    }

    /** The grid of the tab that a page shows. */
    public static XRecyclerView shownGrid(Fragment page) {
        ViewPager pager = page.getView().findViewById(R.id.viewpager);
        return page.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.recycle);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main thread until the stand-in has answered that many pages and no grid page is still
     * loading, then once more for what the loads posted there.
     */
    public static void awaitLoads(ShowApiStandIn server, int pages) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("the pages did not load");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (server.answered() < pages || loading());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a grid page's load thread is still running. */
    public static boolean loading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(CategoryFragment.class.getName())) return true;
        }
        return false;
    }

    private static void screenshot(FragmentActivity activity, String file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
