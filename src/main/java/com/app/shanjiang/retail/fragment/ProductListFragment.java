/*
 * Shows a product list for one shop and list type, and hands data loading to
 * ProductFragmentViewModel. newInstance stores the shop id and type as arguments, and getViewModel
 * reads them back and builds the view model. It keeps a reference so getProductFragmentViewModel
 * and getDatas can reach it. Pull-to-refresh and load-more events from BGARefreshLayout are passed
 * to the view model held by the binding.
 */
package com.app.shanjiang.retail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentProductListBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.List;

public class ProductListFragment extends BindingBaseFragment<FragmentProductListBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate,ViewOnClickListener {

    private ProductFragmentViewModel productFragmentViewModel;

    private String shopId;//门店ID
    private String type;//列表种类
    public static ProductListFragment newInstance(String shopId, String type) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read with getString; this works because the stored value
        // is a String, and getString would return null for any other type.
        args.putSerializable("shopId", shopId);
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The fields are filled here rather than in onCreate, so they are only set once the base
        // class has asked for the view model.
        shopId = getArguments().getString("shopId");
        type = getArguments().getString("type");
        productFragmentViewModel = new ProductFragmentViewModel(getBinding(),shopId,type,this);
        return productFragmentViewModel;
    }

    /**
     * Returns null until getViewModel has run.
     */
    public ProductFragmentViewModel getProductFragmentViewModel(){
        return productFragmentViewModel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getBinding().orderRefreshLayout.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().refreshingOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // The boolean goes straight back to BGARefreshLayout, which uses it to decide whether
            // a load-more is under way.
            return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public List<ProductListDataModel> getDatas() {

        // Fails with a NullPointerException if called before getViewModel has created the view
        // model.
        return productFragmentViewModel.getItems();
    }
}
