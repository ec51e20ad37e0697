/*
 * Connects NewsListAda.ViewHolder's five view fields to the views with matching ids inside one
 * item view, and clears them again. The constructor looks up and assigns each field at once, and
 * unbind later nulls the same fields.
 */
package com.mireno.sexyvideo.ada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireno.sexyvideo.R;

public class NewsListAda$ViewHolder_ViewBinding implements Unbinder {
    private NewsListAda.ViewHolder target;

    @UiThread
    public NewsListAda$ViewHolder_ViewBinding(NewsListAda.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing under source or the view has another
        // type, and the quoted field name appears in that error.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListAda.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding is released at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvTitle = null;
        target.tvSource = null;
        target.tvMark = null;
        target.tvTime = null;
    }
}
