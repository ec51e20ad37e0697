/*
 * Checks that NewsListAda shows each DataBean in its own row, with no network involved. The beans
 * are built in memory and handed to the adapter through setDataSource. The RecyclerView is placed
 * in a plain Activity so that it gets laid out.
 */
package com.mireno.sexyvideo.ada;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mireno.sexyvideo.R;
import com.mireno.sexyvideo.bean.NewsListBean.ResultBean.DataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.mireno.sexyvideo.AppLauncher.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListAdaTest {

    private static DataBean news(String title, String author, String date) {
        DataBean news = new DataBean();
        news.setTitle(title);
        news.setAuthor_name(author);
        news.setDate(date);
        return news;
    }

    @Test
    public void eachRowShowsItsNewsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NewsListAda ada = new NewsListAda();
        ada.setDataSource(Arrays.asList(news("Rain", "Ann", "2018-06-01"), news("Sun", "Bob", "2018-06-02")));
        list.setAdapter(ada);
        activity.setContentView(list);
        // The layout pass runs on the main looper. Without idling it, no rows are created and
        // getChildCount returns 0.
        shadowOf(Looper.getMainLooper()).idle();

        // Both rows fit on the screen, so the laid-out children match the two beans one to one and
        // in order.
        assertEquals(2, list.getChildCount());
        String[][] shown = {{"Rain", "Ann", "2018-06-01"}, {"Sun", "Bob", "2018-06-02"}};
        for (int i = 0; i < shown.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(shown[i][0], text(row, R.id.tv_title));
            assertEquals(shown[i][1], text(row, R.id.tv_source));
            assertEquals(shown[i][2], text(row, R.id.tv_time));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_time).getVisibility());
        }
    }
}
