/*
 * Shows a RecyclerView of photo tiles built from a list of PhotoBean. A bean with a non-empty URL
 * is drawn as a loaded picture; any other bean becomes an add tile drawn from its resource id.
 * Clicks are not handled here but forwarded, with the bound position, to one OnItemClickListener:
 * onShowImage or onClickDelete for pictures, and onClickAdd for the add tile. ButterKnife binds
 * each holder's two views in the ViewHolder constructor.
 */
package com.alrilia.user.module.forrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrilia.user.R;
import com.alrilia.user.module.forrepair.bean.PhotoBean;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is stored as given, not copied, so binding and getItemCount always read
     * its current contents. After changing the list, the caller still has to notify the adapter.
     */
    private List<PhotoBean> mBeans;
    /**
     * This may stay null. Every click handler checks it at click time, so it can be set before or
     * after items are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PhotoAdapter(Context context, List<PhotoBean> beans) {
        mContext = context;
        mBeans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PhotoBean bean = mBeans.get(position);
        RequestOptions options = new RequestOptions().centerCrop();
        // Example: a bean whose url is "" or null takes the else branch and becomes the add tile.
        // Only a non-empty url loads an image and shows the delete button.
        if (bean.getUrl() != null && !"".equals(bean.getUrl())) {
            Glide.with(mContext).load(bean.getUrl()).apply(options).into(holder.ivPhoto);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onShowImage(position);
                }
            });
            // Visibility is set in both branches because holders are recycled. Otherwise a holder
            // that last showed a photo would keep its delete button when reused as the add tile.
            holder.ivDeletePhoto.setVisibility(View.VISIBLE);
            holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClickDelete(position);
                }
            });
        } else {
            // No delete listener is set here. The delete view is hidden, so a listener left over
            // from an earlier photo bind cannot be clicked.
            holder.ivPhoto.setImageResource(bean.getResId());
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClickAdd(position);
                }
            });
            holder.ivDeletePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_delete_photo)
        ImageView ivDeletePhoto;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClickAdd(int position);

        void onClickDelete(int position);

        void onShowImage(int position);
    }
}
