/*
 * Binds a list of CategoryBean to grid cells. Each cell's title is set directly, and Glide fetches
 * its picture from the bean's imgurl. The list is held by reference, so the adapter shows whatever
 * the caller's list holds when the RecyclerView next binds. Click handling is wired once per
 * holder when it is created, and it calls whichever listener is set at the moment of the click, so
 * setOnItemClickListener works before or after cells exist.
 */
package com.mireno.sexyvideo.ada;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.sexyvideo.R;
import com.mireno.sexyvideo.bean.CategoryBean;

import java.util.List;

/**
 * Grid cells in R.layout.item_category, each with the picture and title of the category at its
 * position. A click or long click on a cell reports its position to the OnItemClickListener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    private final Context mContext;
    private final List<CategoryBean> mData;
    private OnItemClickListener mListener;

    public CategoryAdapter(Context context, List<CategoryBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than fixed at creation, so a
                // holder recycled to another item reports the item it shows now.
                if (mListener != null) mListener.onClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) mListener.onLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so lifting the finger does not also fire
                // onClick.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Glide ties the load to mContext. When a recycled cell is bound again, Glide replaces the
        // earlier request for the same ImageView, so a late picture does not land in the wrong
        // cell.
        Glide.with(mContext).load(bean.getImgurl()).into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvTitle;

        /**
         * Views are looked up once per holder, so binding makes no findViewById calls.
         */
        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
