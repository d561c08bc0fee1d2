/*
 * Runs the mall sale-top screen. It inflates a data-bound layout and hands the binding, the
 * launching intent and the fragment manager to a view model. Later clicks are sent back to that
 * view model: the spread button and the mask go to one popup method, and taps on category
 * flow-layout items pass their adapter and position. The action button opens search with the
 * launching intent's "sex" extra.
 */
package com.app.shanjiang.mall.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMallSaleTopBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.adapter.HotCatAdapter;
import com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel;

public class MallSaleTopActivity extends SwipeBackBaseActivity
        implements AdapterView.OnItemClickListener,
        TitleBarListener,
        ViewOnClickListener {

    private ActivityMallSaleTopBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mall_sale_top);
        // The view model is built only after setContentView, so it gets an inflated binding.
        // Listeners are attached afterwards.
        binding.setViewModel(new MallSaleTopViewModel(binding, getIntent(), getSupportFragmentManager()));
        initListener();
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.cartFlowlayout.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base activity sees every click before the ids below are matched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.spread_btn:
                binding.getViewModel().setCartPupwindowVisibiliy();
                break;
            // The mask uses the same view-model call as the spread button.
            case R.id.mask:
                binding.getViewModel().setCartPupwindowVisibiliy();
                break;
            case R.id.btn_action:
                MallSearchActivity.start(this,getIntent().getStringExtra("sex"));
                break;
        }
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.mall_sale_top);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // This cast assumes the flow layout's adapter is a HotCatAdapter. Any other adapter type
        // throws ClassCastException.
        HotCatAdapter hotCatAdapter = (HotCatAdapter) adapterView.getAdapter();
        // The position is passed as is, together with a true flag.
        binding.getViewModel().onCatTypeItemClick(hotCatAdapter, i, true);
    }

    @Override
    public String getCurrentPageCode() {
        // The page code is serialized from a fresh params object, which is cleared once its JSON
        // string is taken.
        RequestParams params = new RequestParams();
        params.put("page", "02300000000");
        String pageCode = params.formJsonString();
        params.clear();
        return pageCode;
    }
}
