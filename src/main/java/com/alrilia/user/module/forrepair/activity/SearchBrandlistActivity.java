/*
 * Lets the user pick a brand from a server-side list filtered by search text, then returns the
 * choice to the calling screen. onCreate binds the views, attaches the adapter and the query
 * listener, and loads the unfiltered list with an empty query. Every change of query text starts a
 * new request, and only the newest subscription is kept in mDisposable. Each successful reply
 * replaces both brandbeanlist and the adapter's data. Tapping a row reads that brand from
 * brandbeanlist by position and finishes with RESULT_OK.
 */
package com.alrilia.user.module.forrepair.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.add_equipment.bean.BrandlistBean;
import com.alrilia.user.module.forrepair.adapter.SeachBrandlistAdapter;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.view.YanField;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchBrandlistActivity extends BaseActivity implements YanField.OnClickLinkListener {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.sv_search)
    SearchView sv_search;

    @BindView(R.id.rv_my_custom)
    RecyclerView rvMyCustom;
    /**
     * One service instance serves every search request on this screen.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private SeachBrandlistAdapter adapter;
    private String brand,brandid;

    /**
     * Holds the same list the adapter shows, so a row position indexes both in the same way.
     */
    private List<BrandlistBean.DataBean.DataListBean> brandbeanlist = new ArrayList<>();
    /**
     * The latest search subscription. It is disposed when a newer search replaces it, and in
     * onDestroy.
     */
    private Disposable mDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_brand_list);
        ButterKnife.bind(this);
        initViews();
        initrecycle();
        initseach();
        // An empty query loads the unfiltered list before the user types anything.
        getbrandlist("");
        // This runs after initseach has expanded the search field, so the screen opens with the
        // field unfocused.
        sv_search.clearFocus();
    }

    private void initViews() {
        tvTabTitle.setText("品牌选择");
    }

    private void initseach() {
        sv_search.clearFocus();
        // Keeps the search field shown as an open text box instead of collapsing it to an icon.
        sv_search.setIconifiedByDefault(false);
        sv_search.onActionViewExpanded();

        sv_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, since
                // searching already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Fires for every keystroke, including clearing the text. Clearing reloads the
                // full list through the empty-query path.
                getbrandlist(newText);
                return false;
            }
        });
    }

    private void initrecycle() {
        rvMyCustom.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SeachBrandlistAdapter();
        rvMyCustom.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // Both extras are built by concatenating with an empty string, so a null name or
                // id reaches the caller as the text "null" rather than as a missing extra.
                intent.putExtra("brand",""+brandbeanlist.get(position).getName());
                intent.putExtra("brandid",""+brandbeanlist.get(position).getId());
                // The caller receives the choice only through these two string extras, with
                // RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
            }
        });


    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending search from touching the views after the screen is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onClickLink(View view, boolean visible) {
        switch (view.getId()) {

        }
    }


    private void getbrandlist(String brandnamestring) {
        // The query text is the third argument; the first two string arguments are the same for
        // every request.
        service.SearchBrandList("1", "99", brandnamestring)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BrandlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A newer search replaces the one still running, so an older answer
                        // can't overwrite its results.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                        // The loading dialog shown here is dismissed by whichever of onNext,
                        // onError or onComplete runs.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(BrandlistBean mbrandlistBean) {
                        dismissLoadingDialog();
                        // Only code 1 counts as success. Any other code shows the server's message
                        // and keeps the list already on screen.
                        if (mbrandlistBean.getCode() == 1) {
                            // A fresh list is built instead of clearing the old one. The same
                            // instance goes to the adapter, so positions still match in
                            // onItemClick.
                            brandbeanlist = new ArrayList<>();
                            brandbeanlist.addAll(mbrandlistBean.getData().getData_list());
                            adapter.setNewData(brandbeanlist);

                            // Focus is dropped after every successful result.
                            sv_search.clearFocus();

                        } else {
                            ToastUtil.showToast(SearchBrandlistActivity.this, "" + mbrandlistBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // On a network or parse failure, the current list stays as it was.
                        ToastUtil.showToast(SearchBrandlistActivity.this, "获取列表失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

}
