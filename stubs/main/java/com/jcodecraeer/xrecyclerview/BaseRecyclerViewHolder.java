/*
 * Stand-in for the row holder of the library com.jcodecraeer.xrecyclerview, which no registry here
 * serves.
 */
package com.jcodecraeer.xrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
