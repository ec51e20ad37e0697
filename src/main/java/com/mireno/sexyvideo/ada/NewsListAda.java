/*
 * Binds news entries of type NewsListBean.ResultBean.DataBean to list rows. getListLayoutId names
 * the row layout, and createViewHolder wraps a row view in the ButterKnife-bound ViewHolder.
 * showData then fills that holder from the entry at the given position.
 */
package com.mireno.sexyvideo.ada;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.BaseRecyclerAdapter;
import com.jcodecraeer.xrecyclerview.BaseRecyclerViewHolder;
import com.mireno.sexyvideo.R;
import com.mireno.sexyvideo.bean.NewsListBean;

import java.util.List;

public class NewsListAda extends BaseRecyclerAdapter<NewsListBean.ResultBean.DataBean> {


    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<NewsListBean.ResultBean.DataBean> dataSource) {

        // The cast holds because createViewHolder returns this class's ViewHolder.
        ViewHolder vh = (ViewHolder) holder;

        vh.tvTitle.setText(dataSource.get(position).getTitle());
        vh.tvSource.setText(dataSource.get(position).getAuthor_name());
        // Glide loads the thumbnail URL in the background and sets the image on ivPhoto when it
        // arrives; mContext comes from the base adapter.
        Glide.with(mContext).load(dataSource.get(position).getThumbnail_pic_s())
                .into(vh.ivPhoto);

        // Visibility is set on each bind, so a row view reused from another position also shows
        // the time.
        vh.tvTime.setVisibility(View.VISIBLE);
        String date = dataSource.get(position).getDate();
        vh.tvTime.setText(date);

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_list;
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the five @BindView fields through
            // NewsListAda$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
