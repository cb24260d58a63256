/*
 * Banner adapter that creates one full-size, center-cropped ImageView per page and loads each
 * banner's img into it with Glide. The banner list goes to BannerAdapter, and the context is kept
 * only for Glide.
 */
package com.alrilia.user.module.homes.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.module.homes.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pager of the home page: one image per banner.
 */
public class ImageAdapter extends BannerAdapter<BannerBean.DataBean.DataListBean, ImageAdapter.BannerViewHolder> {
    private Context mContext;

    public ImageAdapter(Context context, List<BannerBean.DataBean.DataListBean> list) {
        super(list);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT on both sides, so the image fills its banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean.DataBean.DataListBean data, int position, int size) {
        // Glide.with(mContext) ties the load to that context's lifecycle; a new bind to the same
        // ImageView replaces any earlier load.
        Glide.with(mContext).load(data.getImg()).into(holder.imageView);
    }

    /**
     * Keeps the ImageView so each bind skips the view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
