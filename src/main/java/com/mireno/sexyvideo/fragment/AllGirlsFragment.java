/*
 * Shows a tabbed screen whose pages are CategoryFragment lists with their toolbars hidden. initUI
 * sets the screen title, gives the ViewPager an Adapter backed by the child fragment manager, and
 * links the scrollable TabLayout so each tab label comes from getPageTitle. The Adapter builds a
 * page the first time the pager asks for its position and hands back the same instance afterwards.
 */
package com.mireno.sexyvideo.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mireno.sexyvideo.R;

import demo.bocweb.com.sdk.base.fragment.BaseFragment;

/**
 * Tabbed page holding seven CategoryFragment pages, with titles taken from mFragmentTitles.
 */
public class AllGirlsFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Index i is the label of page i, and the array length fixes both getCount and the size of the
     * Adapter's page cache.
     */
    private final String[] mFragmentTitles = new String[]{
            "大胸妹", "小清新", "文艺范", "性感妹", "大长腿", "黑丝袜", "小翘臀"
    };

    class Adapter extends FragmentPagerAdapter {

        /**
         * Pages already built, by position; the cache belongs to one Adapter, so a new Adapter
         * starts empty.
         */
        private final CategoryFragment[] mFragments = new CategoryFragment[mFragmentTitles.length];

        public Adapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            CategoryFragment fragment = mFragments[position];
            if (fragment == null) {
                // Positions 0 to 6 map in order to type ids "34" through "40"; for example,
                // position 2 gives "36", which CategoryFragment sends as its request type.
                if(position==0) {
                    fragment= CategoryFragment.newInstance("34",true);
                }else if(position==1) {
                    fragment = CategoryFragment.newInstance("35", true);
                }else if(position==2) {
                    fragment = CategoryFragment.newInstance("36", true);
                }else if(position==3) {
                    fragment = CategoryFragment.newInstance("37", true);
                }else if(position==4) {
                    fragment = CategoryFragment.newInstance("38", true);
                }else if(position==5) {
                    fragment = CategoryFragment.newInstance("39", true);
                }else if(position==6) {
                    fragment = CategoryFragment.newInstance("40", true);
                }
                mFragments[position] = fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles[position];
        }

        @Override
        public int getCount() {
            return mFragmentTitles.length;
        }
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        tvTitle.setText("热点");
        viewpager.setAdapter(new Adapter(getChildFragmentManager()));
        // Keeps up to eight pages on each side of the current one alive, which covers all seven
        // pages here.
        viewpager.setOffscreenPageLimit(8);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(viewpager);
    }
    @Override
    public int getLayoutId() {
        return R.layout.frag_hot;
    }

}
