/*
 * Feeds the goods detail image carousel. The Banner library calls onCreateHolder to build a page
 * view and onBindView to fill it with an image. Each page is a RoundImageView made in code, and
 * Glide loads the image URL into it.
 */
package com.alrilia.user.module.shop.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrilia.user.module.shop.bean.ShopGoodsDetaile;
import com.alrilia.user.view.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsImageAdapter extends BannerAdapter<ShopGoodsDetaile.DataBean.DataInfoBean.ImagesBean, GoodsImageAdapter.BannerViewHolder> {
    private Context mContext;
    public GoodsImageAdapter(Context context,List<ShopGoodsDetaile.DataBean.DataInfoBean.ImagesBean> list) {
        super(list);
        mContext = context;

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundImageView imageView = new RoundImageView(parent.getContext());
        // MATCH_PARENT in both directions lets the image fill the banner page, and CENTER_CROP
        // scales it to cover that area, cropping what overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(0);
        imageView.setType(1);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ShopGoodsDetaile.DataBean.DataInfoBean.ImagesBean data, int position, int size) {
        // Glide is bound to the constructor's context, and each bind replaces whatever image the
        // recycled view was showing.
        Glide.with(mContext).load(data.getUrl()).into(holder.imageView);
    }

    /**
     * Keeps the page's ImageView so each bind needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
        ImageView imageView;


        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
