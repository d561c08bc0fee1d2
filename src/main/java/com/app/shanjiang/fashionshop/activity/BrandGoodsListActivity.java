/*
 * Shows the goods of one brand in a pull-to-refresh list, with the brand id, title, picture and
 * style id read from the launching intent that start builds. getViewModel creates two view models:
 * a BrandSceneViewModel that calls back into onSceneSelect, and a BrandGoodsListViewModel that
 * does the loading, sorting, filtering and liking. Clicks, scene choices and refresh-layout
 * callbacks are all forwarded to the list view model held by the binding. Login and other results
 * come back through onActivityResult, and getCurrentPageCode tags the page with the brand id.
 */
package com.app.shanjiang.fashionshop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBrandGoodsBinding;
import com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;

/**
 * 品牌商品列表
 */

public class BrandGoodsListActivity extends BindingBaseActivity<ActivityBrandGoodsBinding>
        implements BGARefreshLayout.BGARefreshLayoutDelegate, BrandSceneViewModel.OnSceneSelectListener {

    /**
     * Cached in initView so getCurrentPageCode can add it as content_id.
     */
    private String brandId;

    /**
     * The extra keys written here must match the ones read in initView, getViewModel and
     * getTitleName, or those reads get null.
     */
    public static void start(Context context, String title, String brandId, String pic, String brandStyleId) {
        Intent intent = new Intent(context, BrandGoodsListActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("title", title);
        intent.putExtra("brand_pic", pic);
        intent.putExtra("brand_style_id", brandStyleId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        brandId = getIntent().getStringExtra("brand_id");
        getBinding().titleBarInclude.btnAction.setImageResource(R.drawable.item_like);
        // Registering this as delegate routes pull-down refresh and load-more to the two
        // BGARefreshLayout callbacks below.
        getBinding().swipeRefreshLayout.setDelegate(this);
    }

    @Override
    protected BrandGoodsListViewModel getViewModel() {
        String id = getIntent().getStringExtra("brand_id");
        String pic = getIntent().getStringExtra("brand_pic");
        String brandStyleId = getIntent().getStringExtra("brand_style_id");
        // The activity is passed twice, once as context and once as scene-select listener, so
        // choosing a scene reaches onSceneSelect.
        getBinding().setSceneViewModel(new BrandSceneViewModel(id, brandStyleId, this, this));
        return new BrandGoodsListViewModel(getBinding(), id, pic, brandStyleId);
    }

    @Override
    public String getTitleName() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.chooseType:      //分类
                getBinding().getViewModel().showSortPop();
                break;
            case R.id.show_stock_tv:   //仅显示
                getBinding().getViewModel().showStock();
                break;
            case R.id.sort_choose_btn: //筛选
                getBinding().getViewModel().showFilterDialog();
                break;
            case R.id.gs_footprint:    //足迹
                getBinding().getViewModel().startHistoryActivity();
                break;
            case R.id.gs_gridview_index_top:   //返回顶部
                getBinding().getViewModel().scrollToTop();
                break;
            case R.id.btn_action:      //收藏品牌
                // When logged out, the like is retried by the login callback, and request code 16
                // also matches the branch in onActivityResult.
                if (!Util.getLoginStatus(this)) {
                    LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            getBinding().getViewModel().likeBrand();
                        }
                    }).startLoginActivity(16);
                } else {
                    getBinding().getViewModel().likeBrand();
                }
                break;
        }
    }

    @Override
    public void onSceneSelect(String sceneId) {
        // The scene id is set before refreshing so that the reload started by beginRefreshing
        // already queries the new scene.
        getBinding().getViewModel().setSceneId(sceneId);
        // This ends up in onBGARefreshLayoutBeginRefreshing, which reloads from the first page.
        getBinding().swipeRefreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().loadData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's boolean goes straight back to the refresh layout, which uses it to
        // decide whether a load-more is running.
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results act; 16 retries the brand like and 288 reruns
        // startHistoryActivity, while other codes go only to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16) {
                getBinding().getViewModel().likeBrand();
            } else if (requestCode == 288) {
                getBinding().getViewModel().startHistoryActivity();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getCurrentPageCode() {
        // Builds a JSON string holding the fixed page code and the brand id, then clears the
        // params once the string is formed.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "06800000000");
        requestParams.put("content_id", brandId);
        String str = requestParams.formJsonString();
        requestParams.clear();
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_goods;
    }
}
