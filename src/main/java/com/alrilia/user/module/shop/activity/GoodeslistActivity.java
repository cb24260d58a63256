/*
 * Shows the goods of one category in a grid and opens the detail screen for a tapped cell.
 * onCreate reads the title and category id from the launching intent and starts one load. The load
 * replaces arrayList and sets a new grid adapter over it, so the tap handler's positions match the
 * cells shown. Back finishes the screen.
 */
package com.alrilia.user.module.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.shop.adapter.GoodslistAdapter;
import com.alrilia.user.module.shop.bean.ShopGoodslistBean;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Goods of one category ("id", "" for all) in a two-column grid, titled by "titlename".
 */
public class GoodeslistActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.gv_goods)
    GridView gv_goods;
    /**
     * Empty until the load; the grid has no adapter before then, so no cell can be tapped.
     */
    private ArrayList<ShopGoodslistBean.DataBean.DataListBean> arrayList = new ArrayList<>();

    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        tvTabTitle.setText(getIntent().getStringExtra("titlename"));
        gv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(GoodeslistActivity.this, GoodsdetailActivity.class);
                // The goods id is passed as a string under "id" for the detail screen to read.
                intent.putExtra("id", arrayList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        String cid = getIntent().getStringExtra("id");
        // A missing "id" extra becomes "", so the request is sent with an empty category.
        getgoodslist(cid == null ? "" : cid);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getgoodslist(String cid) {
        // The category id is the third argument; the first two are fixed and the last three empty.
        service.getgoodslist("1", "200", cid, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopGoodslistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ShopGoodslistBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == 1) {
                            // The grid gets a new adapter over the new list; the handler then
                            // reads the same list by position.
                            arrayList = new ArrayList<>(bean.getData().getData_list());
                            gv_goods.setAdapter(new GoodslistAdapter(GoodeslistActivity.this, arrayList));
                        } else {
                            ToastUtil.showToast(GoodeslistActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // On failure the grid keeps its previous contents, empty on the first
                        // load.
                        ToastUtil.showToast(GoodeslistActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
