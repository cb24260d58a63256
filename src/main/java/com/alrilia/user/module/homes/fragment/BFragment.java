/*
 * Inflates the shop tab, wires two buttons to the search and cart screens, and fills a ListView
 * with category names fetched from gettypelist. The fetched list is kept in typelist, and the
 * adapter holds the names at matching positions. A tap on row n therefore reads entry n of
 * typelist to build the extras for the goods list screen. The request runs on an io thread and
 * delivers its answer on the main thread, where the views are touched.
 */
package com.alrilia.user.module.homes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseFragment;
import com.alrilia.user.module.homes.bean.ShopTypelistBean;
import com.alrilia.user.module.shop.activity.CartActivity;
import com.alrilia.user.module.shop.activity.GoodeslistActivity;
import com.alrilia.user.module.shop.activity.SearchGoodslistActivity;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城: the goods categories, the goods search and the cart.
 */
public class BFragment extends BaseFragment {
    /**
     * One service per fragment, built when the fragment object is created, before onCreateView
     * runs.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Starts empty and is replaced, not filled, by a successful answer. Until then the ListView
     * has no adapter and no rows to tap.
     */
    private List<ShopTypelistBean.DataBean.DataListBean> typelist = new ArrayList<>();
    private ListView lvType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_b, container, false);
        contentView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchGoodslistActivity.class));
            }
        });
        contentView.findViewById(R.id.tv_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CartActivity.class));
            }
        });
        lvType = contentView.findViewById(R.id.lv_type);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodeslistActivity.class);
                // position indexes typelist directly. That holds because the adapter's names were
                // built in the same order from the same list.
                intent.putExtra("titlename", typelist.get(position).getName());
                // The int id becomes a String by concatenation, e.g. id 7 becomes "7", so the
                // receiving screen must read a string extra.
                intent.putExtra("id", typelist.get(position).getId() + "");
                startActivity(intent);
            }
        });
        // Called after lvType is assigned, because onNext sets its adapter.
        getData();
        return contentView;
    }

    @Override
    public void getData() {
        service.gettypelist("1", "99")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopTypelistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShopTypelistBean result) {
                        if (result.getCode() == 1) {
                            // typelist is replaced before the adapter is set, so taps index the
                            // list the rows came from.
                            typelist = result.getData().getData_list();
                            List<String> names = new ArrayList<>();
                            for (ShopTypelistBean.DataBean.DataListBean type : typelist) {
                                names.add(type.getName());
                            }
                            lvType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                        } else {
                            // Appending "" turns a null msg into the text "null" instead of
                            // passing null to the toast.
                            ToastUtil.showToast(getActivity(), result.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or parse, ends in this fixed toast and leaves the
                        // list as it was.
                        ToastUtil.showToast(getActivity(), "获取分类失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
