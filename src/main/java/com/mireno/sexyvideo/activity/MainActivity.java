/*
 * Builds the main screen from R.layout.activity_main. Both pages go into R.id.container in one
 * transaction. Two bottom tabs are then added, and a listener swaps which page is hidden. The
 * pages array is the only state the listener uses, and a tab's position is its index into that
 * array. The listener is registered after both tabs exist, so the first tab's automatic selection
 * when it is added starts no transaction.
 */
package com.mireno.sexyvideo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.mireno.sexyvideo.R;
import com.mireno.sexyvideo.fragment.AllCategoryFragment;
import com.mireno.sexyvideo.fragment.AllGirlsFragment;

/**
 * Opens on the Category page. The tabs at the bottom switch between it and the 热点 page; the page
 * that is not selected is hidden, so both stay alive.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 is the Category page and index 1 is the 热点 page, in the same order as the tabs added
     * below.
     */
    private final Fragment[] pages = {new AllCategoryFragment(), new AllGirlsFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, pages[0]).add(R.id.container, pages[1]).hide(pages[1]).commit();
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("Category"));
        tabs.addTab(tabs.newTab().setText("热点"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 1 - position names the other page, which works only with two tabs: tapping tab 1
                // hides pages[0] and shows pages[1], and tapping tab 0 does the reverse.
                getSupportFragmentManager().beginTransaction()
                        .hide(pages[1 - tab.getPosition()]).show(pages[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
