/*
 * Finds the four views that AllCategoryFragment declares with @BindView inside its root view and
 * assigns them to its fields; unbind clears those fields again. The lookups run in the
 * constructor, so the fields are set as soon as binding returns.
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

public class AllCategoryFragment_ViewBinding implements Unbinder {
  private AllCategoryFragment target;

  @UiThread
  public AllCategoryFragment_ViewBinding(AllCategoryFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoryFragment target = this.target;
    // A second unbind sees a cleared target and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tab = null;
    target.viewpager = null;
  }
}
