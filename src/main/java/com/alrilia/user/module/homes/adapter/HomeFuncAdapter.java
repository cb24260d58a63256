/*
 * Feeds an AdapterView from a HomeFuncBean list, with one item_home_func view per entry showing
 * its icon resource and name. The list is held by reference, not copied, so changes to it appear
 * after notifyDataSetChanged.
 */
package com.alrilia.user.module.homes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.HomeFuncBean;

import java.util.List;

/**
 * The home page's function tiles: icon and label.
 */
public class HomeFuncAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeFuncBean> mList;

    public HomeFuncAdapter(Context context, List<HomeFuncBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The count follows the list's size, so the list passed in must not be null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. A recycled view keeps its old icon and
        // text until both are set again below, which is why both are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_func, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_func)).setImageResource(mList.get(position).getResId());
        ((TextView) convertView.findViewById(R.id.tv_func)).setText(mList.get(position).getName());
        return convertView;
    }
}
