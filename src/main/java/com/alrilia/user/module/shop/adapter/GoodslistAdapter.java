/*
 * Feeds a GridView one cell per goods entry in the list it was given, showing image, name and
 * price. getView reuses recycled cells through a holder stored in the view's tag, so the three
 * lookups happen once per cell, and Glide loads each image into the reused ImageView.
 */
package com.alrilia.user.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.shop.bean.ShopGoodslistBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Goods grid cells: image, name and price. Taps are handled by the grid.
 */
public class GoodslistAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The list passed in is kept as given; count and items are read from it on every call.
     */
    private ArrayList<ShopGoodslistBean.DataBean.DataListBean> arrayList;

    public GoodslistAdapter(Context context, ArrayList<ShopGoodslistBean.DataBean.DataListBean> arrayList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when there is no recycled view; passing parent with false
        // applies its layout params without attaching the view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_goods_list, parent, false);
            holder.img_goods = convertView.findViewById(R.id.img_goods);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            // A recycled cell brings its holder in the tag, so no lookups repeat.
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending "" turns a null name into the text "null" rather than failing.
        holder.tv_name.setText(arrayList.get(position).getName() + "");
        holder.tv_price.setText("¥" + arrayList.get(position).getPrice());
        // Glide replaces any earlier request on the same ImageView, so a recycled cell does not
        // keep the previous item's image.
        Glide.with(context).load(arrayList.get(position).getImg() + "").into(holder.img_goods);
        return convertView;
    }

    /**
     * Caches the three child views of one cell.
     */
    class ViewHolder {
        TextView tv_name, tv_price;
        ImageView img_goods;
    }
}
