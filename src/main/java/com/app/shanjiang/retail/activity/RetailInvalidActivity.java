/*
 * Shows one shop's invalid products in a two-column grid. The shop id comes from the shopId extra;
 * a loading view is shown and page 1 is requested from the retail API with the current user id. A
 * successful response fills the shared list and notifies the adapter, or shows the empty view when
 * the page has no items. A result other than 1 shows the server message as a toast.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailInvalidBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.retail.adapter.RetailInvalidAdapter;
import com.app.shanjiang.retail.model.RetailInvalidBean;
import com.app.shanjiang.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailInvalidActivity extends SwipeBackBaseActivity implements TitleBarListener {
    private static final String TAG = "RetailInvalidActivity";

    private ActivityRetailInvalidBinding binding;

    private String shopId;

    private RetailInvalidAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter, so adding to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<RetailInvalidBean.DataBean.ListBean> list = new ArrayList<>();

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentParams();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_invalid);
        initView();
        initData();
    }

    private void readIntentParams() {

        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("shopId")) {

            shopId = intent.getStringExtra("shopId");

        } else {

            finish();
        }
    }

    private void initView() {

        adapter = new RetailInvalidAdapter(list);

        binding.setTitleBar(this);

        binding.recycler.setAdapter(adapter);

        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public String getTitleName() {

        return getString(R.string.retail_title_invalid);
    }

    private void initData() {

        binding.loading.beginLoading();

        getProducts(page);
    }

    /**
     * The page parameter shadows the field, so the callback checks the page that was actually
     * requested. All values are sent as strings; for example, page 1 is sent as "1".
     */
    private void getProducts(final int page) {

        Map<String, String> map = new HashMap<>();

        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);

        map.put("page",page+"");

        RxHttpUtils.createApi(ApiService.class)
                .getRetailInvalidProducts(map)
                .compose(CommonTransformer.<RetailInvalidBean>switchSchedulers())
                .subscribe(new CommonObserver<RetailInvalidBean>(RetailInvalidActivity.this) {
                    @Override
                    protected void onSuccess(RetailInvalidBean bean) {

                        // Stops the loading indicator on every successful response, before the
                        // result code is checked.
                        binding.loading.loadingCompleted();
                        if (1 == bean.getResult()) {

                            if (!bean.getData().getList().isEmpty()) {

                                // A first page replaces the list contents, while later pages are
                                // appended after the existing items.
                                if (page == 1){
                                    list.clear();
                                }

                                list.addAll(bean.getData().getList());

                                binding.recycler.setVisibility(View.VISIBLE);

                                binding.viewEmpty.setVisibility(View.GONE);

                                adapter.notifyDataSetChanged();

                            } else {

                                // An empty page hides the grid and shows the empty view, leaving
                                // the list unchanged.
                                binding.recycler.setVisibility(View.GONE);

                                binding.viewEmpty.setVisibility(View.VISIBLE);
                            }


                        } else {

                            ToastUtils.showToast(bean.getMessage());

                        }


                    }


                });
    }
}
