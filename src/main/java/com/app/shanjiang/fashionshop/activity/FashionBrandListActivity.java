/*
 * Lists brands for one brand style id, taken from the launching intent, in a pull-to-refresh list.
 * FashionBrandListViewModel does the loading, and the refresh-layout callbacks forward to it. Item
 * clicks from the adapter and clicks in the layout both reach onClick. That method either opens
 * the sort and filter view or asks the main screen to switch to its brand tab and then closes this
 * one.
 */
package com.app.shanjiang.fashionshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFashionBrandListBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.fashionshop.adapter.FashionBrandListAdapter;
import com.app.shanjiang.fashionshop.viewmodel.FashionBrandListViewModel;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.frame.MainActivity;

/**
 * 品牌列表
 */

public class FashionBrandListActivity extends BindingBaseActivity<ActivityFashionBrandListBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Override
    public String getTitleName() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected FashionBrandListViewModel getViewModel() {
        // A null style id is passed through unchanged when the intent lacks the extra.
        String brandStyleId = getIntent().getStringExtra("brand_style_id");
        return new FashionBrandListViewModel(getBinding(), brandStyleId);
    }

    public static void start(Context context, String brandStyleId, String title) {
        Intent intent = new Intent(context, FashionBrandListActivity.class);
        intent.putExtra("brand_style_id", brandStyleId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getBinding().swipeRefreshLayout.setDelegate(this);
        // The cast relies on the recycler view already holding a FashionBrandListAdapter at this
        // point, and the listener makes item views report clicks to this activity's onClick.
        FashionBrandListAdapter adapter = (FashionBrandListAdapter) getBinding().fashionBrandRv.getAdapter();
        adapter.setOnViewOnClickListener(this);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().loadData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns the view model's answer so the refresh layout knows whether more data is being
        // loaded.
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_action:     //排序筛选
                getBinding().getViewModel().showFilter();
                break;
            case R.id.go_mall_tv:      //去品牌频道
                // The event carries the brand tab type for MainActivity, and finish then closes
                // this screen.
                EventPublish.sendEvent(new Event<>(65542, MainActivity.TabType.BRAND));
                finish();
                break;
        }
    }

    @Override
    public String getCurrentPageCode() {
        // The page code has no content id here, unlike the brand goods screen, and the params are
        // cleared after serializing.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "06700000000");
        String str = requestParams.formJsonString();
        requestParams.clear();
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fashion_brand_list;
    }
}
