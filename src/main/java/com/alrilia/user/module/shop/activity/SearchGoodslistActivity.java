/*
 * Runs a live goods search: every change of the search text sends a new request, and each
 * successful answer rebuilds the two-column grid with a new adapter over the returned goods. Only
 * the newest request stays subscribed, because onSubscribe disposes the previous one before
 * storing its own Disposable in mDisposable, and onDestroy disposes that last one. arrayList holds
 * the rows currently shown, and a tap on a grid cell uses its position in it to open that item's
 * detail screen. The submit handler adds nothing, since every text change already runs the search.
 */
package com.alrilia.user.module.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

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
import com.alrilia.user.view.MyGridView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SearchGoodslistActivity extends BaseActivity {
    private String titlename,cid;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.mgv_home_top)
    MyGridView mgvHomeTop;
    private GoodslistAdapter goodslistAdapter;
    /**
     * Null until the first successful search, then replaced on each one; the grid's click listener
     * reads it.
     */
    private ArrayList<ShopGoodslistBean.DataBean.DataListBean> arrayList;

    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    @BindView(R.id.sv_search)
    SearchView sv_search;

    private String search_val ="";
    /**
     * The latest search request. A newer search disposes it, so an older answer never replaces
     * the results of newer text; the screen's destruction disposes it too.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_list);
        ButterKnife.bind(this);
        initViews();
        initrecycle();
        initseach();
        // Focus is cleared again after initseach, because onActionViewExpanded inside it can
        // request focus for the search box.
        sv_search.clearFocus();
    }

    private void initViews() {
        tvTabTitle.setText("商品查询");
    }

    private void initseach() {
        //初始化设置、显示搜索框展开
        sv_search.clearFocus();//不获取焦点
        sv_search.setIconifiedByDefault(false);//搜索图标是否显示在搜索框内
        sv_search.onActionViewExpanded(); //搜索框直接展开显示。不点击放大镜都不会收起
        sv_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) { //点击键盘按钮时的操作
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) { //每输入一个文字就发生的操作
                // Every keystroke, and clearing the box, starts a request with the whole current
                // text, which may be an empty string.
                getgoodslist(s);
                return false;
            }
        });

    }

    private void initrecycle() {
        // Two columns with 10 pixels of horizontal space between them.
        mgvHomeTop.setNumColumns(2);
        mgvHomeTop.setHorizontalSpacing(10);
        mgvHomeTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(SearchGoodslistActivity.this, GoodsdetailActivity.class);
                // The goods id is passed as text; position indexes arrayList, which is the list
                // behind the current adapter.
                intent.putExtra("id",arrayList.get(position).getId()+"");
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests goods for searchvalue, with the other arguments fixed, on an io thread and handles
     * the answer on the main thread. A code of 1 replaces the grid's adapter; any other code
     * toasts the server's message. Any failure of the call shows a fixed error toast.
     */
    private void getgoodslist(String searchvalue) {
        service.getgoodslist("1","200","",searchvalue,"","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopGoodslistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Example: typing "a" then "b" subscribes the request for "a" and then the
                        // request for "ab". The second onSubscribe disposes the first, so only the
                        // answer for "ab" reaches the grid.
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ShopGoodslistBean shopGoodslistBean) {
                        dismissLoadingDialog();
                        // On each success a new adapter is built over a new list instead of
                        // updating the old one; any other code leaves the previous grid in place.
                        if (shopGoodslistBean.getCode()==1){
                            arrayList = new ArrayList<>();
                            arrayList.addAll(shopGoodslistBean.getData().getData_list());
                            goodslistAdapter = new GoodslistAdapter(SearchGoodslistActivity.this,arrayList);
                            mgvHomeTop.setAdapter(goodslistAdapter);

                        }else {
                            ToastUtil.showToast(SearchGoodslistActivity.this,shopGoodslistBean.getMsg()+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(SearchGoodslistActivity.this,"网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // onNext and onComplete both dismiss the dialog, so a successful answer
                        // dismisses it twice. A disposed request gets neither call.
                        dismissLoadingDialog();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest request can still be live here, because every older one was disposed
        // when the next request subscribed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
