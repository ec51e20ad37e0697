/*
 * Binds AllGirlsFragment's title, toolbar, tab strip and pager fields to the views with the same
 * ids in its layout, and nulls them on unbind. Each lookup in the constructor is required, so a
 * missing id or a wrong view type fails there rather than at first use.
 */
package com.mireno.sexyvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireno.sexyvideo.R;

public class AllGirlsFragment_ViewBinding implements Unbinder {
  private AllGirlsFragment target;

  @UiThread
  public AllGirlsFragment_ViewBinding(AllGirlsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGirlsFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tab = null;
    target.viewpager = null;
  }
}
