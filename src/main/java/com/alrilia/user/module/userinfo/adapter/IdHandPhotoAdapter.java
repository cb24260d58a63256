package com.alrilia.user.module.userinfo.adapter;

import android.content.Context;

import com.alrilia.user.module.forrepair.adapter.PhotoAdapter;
import com.alrilia.user.module.forrepair.bean.PhotoBean;

import java.util.List;

/**
 * The ID-card photo held in the hand: the photo grid of PhotoAdapter.
 */
public class IdHandPhotoAdapter extends PhotoAdapter {
    public IdHandPhotoAdapter(Context context, List<PhotoBean> beans) {
        super(context, beans);
    }

    public interface OnItemClickListener extends PhotoAdapter.OnItemClickListener {
    }
}
