/*
 * Stand-in for the list adapter of the library com.jcodecraeer.xrecyclerview, which no registry here
 * serves: each row is inflated from getListLayoutId(), held by createViewHolder(View) and filled by
 * showData with the list that setDataSource handed in.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The context that the rows are inflated with. */
    protected Context mContext;
    private List<T> dataSource = new ArrayList<>();

    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    public abstract void showData(BaseRecyclerViewHolder holder, int position, List<T> dataSource);

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public abstract int getListLayoutId();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return createViewHolder(LayoutInflater.from(mContext).inflate(getListLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showData((BaseRecyclerViewHolder) holder, position, dataSource);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
