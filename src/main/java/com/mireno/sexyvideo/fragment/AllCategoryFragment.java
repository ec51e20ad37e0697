/*
 * Shows a tabbed screen of four category pages, each a CategoryFragment with its toolbar hidden.
 * initUI titles the screen, gives the ViewPager an Adapter built on the child fragment manager,
 * and ties the scrollable TabLayout to the pager, so the tab labels come from mFragmentTitles
 * through getPageTitle. The Adapter builds each page the first time it is asked for and returns
 * the same instance afterwards.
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

public class AllCategoryFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Index i gives the label of page i, and the array length is both the page count and the size
     * of each Adapter's page cache.
     */
    private final String[] mFragmentTitles = new String[]{
            "Pure","Sexy","Temperament","Aestheticism"
    };

    class Adapter extends FragmentPagerAdapter {

        private final CategoryFragment[] mFragments = new CategoryFragment[mFragmentTitles.length];

        public Adapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            CategoryFragment fragment = mFragments[position];
            if (fragment == null) {
                // Page 0 asks for type "1", page 1 for "2" and so on up to "4"; CategoryFragment
                // sends this id as the type of its request.
                if(position==0) {
                    fragment= CategoryFragment.newInstance("1",true);
                }else if(position==1) {
                    fragment= CategoryFragment.newInstance("2",true);
                }else if(position==2) {
                    fragment= CategoryFragment.newInstance("3",true);
                }else if(position==3) {
                    fragment= CategoryFragment.newInstance("4",true);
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
        tvTitle.setText("Category");
        viewpager.setAdapter(new Adapter(getChildFragmentManager()));
        viewpager.setOffscreenPageLimit(8);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(viewpager);

    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_hot;
    }

}
