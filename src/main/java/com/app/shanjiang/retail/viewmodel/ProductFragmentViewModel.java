/*
 * Loads a shop's selectable products for one category, page by page, into a three-column grid, and
 * records which ones are already in the shop. The constructor runs the first load.
 * refreshingOrderData reloads from page 1, and loadMoreData appends the next page while nextPage
 * is positive. nextPage is the shared paging state: each non-empty response advances it, an empty
 * load-more sets it to 0, and a footer then marks the end. selectedPids gathers the goods ids
 * flagged in-shop from every loaded page and is cleared on each full reload.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentProductListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.fragment.ProductListFragment;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.model.ProductListModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragmentViewModel extends BaseRecyclerViewModel<ProductListDataModel,FragmentProductListBinding> {
    private FragmentProductListBinding binding;
    private Context mContext;
    private ProductListFragment mProductListFragment;
    /**
     * The page number sent with the next request; 0 means no more pages are left.
     */
    private int nextPage = 1;
    private int pageSize = 30;
    private String shopId;
    private String type;
    private List<String> selectedPids = new ArrayList<>();

    public ProductFragmentViewModel(final FragmentProductListBinding binding,
                                    String shopId, String cateId, ProductListFragment mMyOrderFragment) {
        super(R.layout.item_retail_select_product_view);
        // On a null binding or root the constructor returns before setting any field, so
        // getBinding returns null and no load is made.
        if (binding == null || binding.getRoot() == null) {
            return;
        }
        mContext = binding.getRoot().getContext();
        binding.orderRecyler.setLayoutManager(new GridLayoutManager(mContext,3));
        this.binding = binding;
        this.mProductListFragment = mMyOrderFragment;
        initPageView();
        binding.loading.beginLoading();
        this.shopId = shopId;
        // The category id is stored as type and sent as the "cateId" param.
        this.type = cateId;
        loadProductList(shopId, type, false);
    }

    @Override
    public FragmentProductListBinding getBinding() {
        return binding;
    }

    private void initPageView() {
        setItemDecoration(new RecycleViewDivider(mContext,
                RecyclerView.HORIZONTAL, R.drawable.divide_line));
        setRefreshLayout();
    }


    public void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder =
                new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }

    /**
     * Resetting nextPage here makes the refresh started by the layout load again from page 1.
     */
    public void beginRefreshing() {
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    public void endRefreshing() {
        binding.orderRefreshLayout.endRefreshing();
        binding.loading.loadingCompleted();
    }

    private void endLoadingMore() {
        binding.orderRefreshLayout.endLoadingMore();
    }

    /**
     * While the empty layout is shown, pull-down refresh is turned off.
     */
    private void setEmptyLayout(boolean show) {
        binding.emptyLayout.orderEmptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.orderRefreshLayout.setPullDownRefreshEnable(!show);
    }

    @Override
    public void onItemClick(View view, int position, View v, ProductListDataModel data) {
        // Flips the in-shop flag of the clicked item, indexing items directly by position, and
        // then redraws the whole adapter.
        items.get(position).setInShop(!data.isInShop());
        binding.orderRecyler.getAdapter().notifyDataSetChanged();
    }

    public void refreshingOrderData() {
        nextPage = 1;
        loadProductList(shopId, type, false);
    }

    /**
     * Returns whether a request was issued; this is false once an empty page has set nextPage to
     * 0.
     */
    public boolean loadMoreData() {
        if(nextPage>0){
            loadProductList(shopId, type, true);
            return true;
        }else{
            return false;
        }
    }

    private void loadProductList(String shopId, String type, boolean isMore) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("cateId", type);
        params.put("page", nextPage + "");
        params.put("pageSize", pageSize + "");
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        RxHttpUtils.createApi(ApiService.class).getSelectProducts(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {

                    @Override
                    protected void onSuccess(Object t) {
                        handleProductList((ProductListModel) t);
                    }

                    protected void handleProductList(ProductListModel response) {
                        if (response != null && response.success()) {
                            if (isMore) {
                                endLoadingMore();
                                List<ProductListDataModel> moreList = response.getData().getList();
                                if (moreList == null || moreList.isEmpty()) {
                                    // A worked trace: the first load of page 1 gives nextPage 2, a
                                    // non-empty page 2 gives 3, and an empty page 3 sets 0 and
                                    // adds the footer, after which loadMoreData returns false.
                                    nextPage = 0;
                                } else {
                                    nextPage += 1;
                                    items.addAll(moreList);
                                    for(ProductListDataModel data:moreList){
                                        if(data.isInShop()){
                                            selectedPids.add(data.getGoodsId());
                                        }
                                    }
                                }
                                if (nextPage == 0) {
                                    addFooter(R.layout.order_footer, new ProductListDataModel());
                                }
                            } else {
                                // A full reload drops the old items, the collected pids and any
                                // end footer before the new page is added.
                                items.clear();
                                selectedPids.clear();
                                removeFooters();

                                List<ProductListDataModel> list = response.getData().getList();
                                if (list != null && !list.isEmpty()) {
                                    //有数据
                                    setEmptyLayout(false);
                                    // nextPage is 1 before a full load, so a non-empty first page
                                    // moves it to 2.
                                    nextPage += 1;
                                    items.addAll(response.getData().getList());
                                    if (nextPage == 0) {
                                        addFooter(R.layout.order_footer, new ProductListDataModel());
                                    }
                                    for(ProductListDataModel data:response.getData().getList()){
                                        if(data.isInShop()){
                                            selectedPids.add(data.getGoodsId());
                                        }
                                    }
                                } else {
                                    setEmptyLayout(true);
                                }
                                endRefreshing();
                            }
                        } else if (isMore) {
                            endLoadingMore();
                        } else {
                            endRefreshing();
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // On a network error this resets nextPage to 1 and starts the refresh
                        // layout's pull-down refresh.
                        beginRefreshing();
                    }
                });
    }

    /**
     * The live list is returned directly, so it reflects later loads and reloads.
     */
    public List<String> getSelectedPids() {
        return selectedPids;
    }
}
