/*
 * Loads one retail order query type as a paged list for a fragment. The constructor starts loading
 * page 1, and refreshingOrderData and loadMoreData reuse loadProductList. nextPage is shared by
 * the request and the response handling. A refresh replaces the items and footers, a load-more
 * appends to them, and a short or missing page sets nextPage to 0 and adds an end footer. Errors
 * reset to page 1 and start the refresh layout again. OrderListHandler applies the same paging
 * rules for a FastJson response-handler callback.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentRetailOrderListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.activity.RetailOrderDetailActivity;
import com.app.shanjiang.retail.fragment.RetailOrderFragment;
import com.app.shanjiang.retail.model.RetailOrderDataModel;
import com.app.shanjiang.retail.model.RetailOrderModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class RetailOrderFragmentViewModel extends BaseRecyclerViewModel<RetailOrderDataModel, FragmentRetailOrderListBinding> {

    /**
     * This is the page number sent with the next request. It starts at 1, is reset to 1 on refresh
     * and error, is set to 0 by a page with fewer than pageSize orders, and loadMoreData loads only
     * while it is positive.
     */
    private int nextPage = 1;
    /**
     * A page holding fewer orders than this is treated as the last page.
     */
    private int pageSize = 30;
    private FragmentRetailOrderListBinding binding;
    private Context mContext;
    private RetailOrderFragment mRetailOrderFragment;
    private RetailOrderQueryType type;


    public RetailOrderFragmentViewModel(FragmentRetailOrderListBinding binding,
                                        RetailOrderQueryType type, RetailOrderFragment retailOrderFragment) {
        super(R.layout.item_retail_order);
        // With no binding, binding, context and type stay unset and nothing is loaded.
        if (binding == null || binding.getRoot() == null) return;
        mContext = binding.getRoot().getContext();
        binding.orderRecyler.setLayoutManager(new LinearLayoutManager(mContext));
        this.binding = binding;
        mRetailOrderFragment = retailOrderFragment;
        // initPageView relies on mContext and binding, which is why both are assigned before it.
        initPageView();
        binding.loading.beginLoading();
        // Stored for the refresh and load-more calls, which reload the same query type.
        this.type = type;
        loadProductList(type, false);
    }

    private void initPageView() {
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.divide_line));
        setRefreshLayout();
    }

    public void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }


    /**
     * Resets to page 1 before the pull-down animation starts, so the next request fetches from the
     * top.
     */
    public void beginRefreshing() {
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    /**
     * Also dismisses the initial loading view, so the first load and pull-to-refresh end the same
     * way.
     */
    public void endRefreshing() {
        binding.orderRefreshLayout.endRefreshing();
        binding.loading.loadingCompleted();
    }


    private void endLoadingMore() {
        binding.orderRefreshLayout.endLoadingMore();
    }

    /**
     * An empty list shows the empty layout and turns off pull-down refresh; a non-empty one
     * reverses both.
     */
    private void setEmptyLayout(boolean empty) {
        binding.emptyLayout.orderEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.orderRefreshLayout.setPullDownRefreshEnable(!empty);
    }


    @Override
    public void onItemClick(View itemRootView, int itemPosition, View itemCustomView, RetailOrderDataModel itemModel) {
        // The detail screen receives both the order id and the detail number of the tapped row.
        mContext.startActivity(new Intent(mContext, RetailOrderDetailActivity.class)
                .putExtra("orderId", itemModel.getOrderId())
                .putExtra("detailNo", itemModel.getDetailNo()));

    }

    public void refreshingOrderData() {
        this.nextPage = 1;
        loadProductList(type, false);
    }

    /**
     * Returns true only when a request was started; once nextPage is 0 the list is complete and
     * nothing is sent.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loadProductList(type, true);
            return true;
        } else {
            return false;
        }
    }


    private void loadProductList(RetailOrderQueryType type, boolean loadMore) {
        Map<String,String> params = new HashMap<>();
        params.put("retailShopId", MainApp.getAppInstance().getShop_id());
        params.put("orderState", type.getValue() + "");
        // The page sent is whatever nextPage holds when the request is built; the response handler
        // then advances it.
        params.put("page", nextPage + "");
        params.put("pageSize", pageSize + "");
        RxHttpUtils.createApi(ApiService.class)
                .getRetailOrderLists(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<RetailOrderModel>(MainApp.getAppInstance()){
                    @Override
                    protected void onSuccess(RetailOrderModel response) {
                        handleOrderModel(response);
                    }

                    @Override
                    public void doOnError(String e) {
                        super.doOnError(e);
                        // An error resets paging to page 1 and restarts the refresh layout instead
                        // of ending the current load.
                        beginRefreshing();
                    }

                    protected void handleOrderModel(RetailOrderModel retailOrderModel){
                        // Only a result of "1" is applied. A null response or any other result
                        // leaves the items as they were and ends the loading state.
                        if(retailOrderModel != null && "1".equals(retailOrderModel.getResult())){
                            if (loadMore) {
                                endLoadingMore();
                                List<RetailOrderDataModel> moreModels = retailOrderModel.getData().getData();
                                if (moreModels != null) items.addAll(moreModels);
                                // Example: with nextPage 2, a page of 30 orders is appended and
                                // nextPage becomes 3; a page of 12, or no list, sets it to 0 and
                                // adds the end footer.
                                nextPage = moreModels == null || moreModels.size() < pageSize ? 0 : nextPage + 1;
                                if (nextPage == 0) addFooter(R.layout.order_footer, new RetailOrderDataModel());
                            } else {
                                // Clearing items and footers first keeps an earlier end footer
                                // from being duplicated on refresh.
                                items.clear();
                                removeFooters();
                                List<RetailOrderDataModel> retailOrderModels = retailOrderModel.getData().getData();
                                if (retailOrderModels == null || retailOrderModels.isEmpty()) {
                                    setEmptyLayout(true);
                                } else {
                                    setEmptyLayout(false);
                                    // nextPage advances only when the page had orders. For
                                    // example, page 1 with 30 orders makes the next request ask
                                    // for page 2; a page with fewer than pageSize orders is the
                                    // last, and nextPage 0 ends the list with its footer.
                                    nextPage = retailOrderModels.size() < pageSize ? 0 : nextPage + 1;
                                    // This is the same list checked above, fetched again from the
                                    // response.
                                    items.addAll(retailOrderModel.getData().getData());
                                    if (nextPage == 0)
                                        addFooter(R.layout.order_footer, new RetailOrderDataModel());
                                }
                                // Runs for both empty and non-empty results, so the refresh and
                                // loading views always close on success.
                                endRefreshing();
                            }
                        } else if (loadMore) {
                            // A null response or a result other than "1" still closes the spinner
                            // that started it.
                            endLoadingMore();
                        } else {
                            endRefreshing();
                        }
                    }
                });
    }

    /**
     * Holds its own loadMore flag per request, and shares items, nextPage and the footers with the
     * observer path.
     */
    private class OrderListHandler extends FastJsonHttpResponseHandler<RetailOrderModel> {

        private boolean loadMore;

        public OrderListHandler(Context context, Class<RetailOrderModel> type, boolean loadMore) {
            super(context, type);
            this.loadMore = loadMore;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, RetailOrderModel response) {
            handleOrderResponse(statusCode, headers, response);
        }

        @Override
        public void onFailureClick() {

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failed request resets paging to page 1 and restarts the refresh layout, the same
            // as the observer's error path.
            beginRefreshing();
        }

        public void handleOrderResponse(int statusCode, Header[] headers, RetailOrderModel response) {
            // Unlike handleOrderModel, a null response or a result other than "1" leaves the
            // refresh and load-more states as they are.
            if(response != null && "1".equals(response.getResult())){
                if (loadMore) {
                    endLoadingMore();
                    List<RetailOrderDataModel> moreModels = response.getData().getData();
                    if (moreModels != null) items.addAll(moreModels);
                    nextPage = moreModels == null || moreModels.size() < pageSize ? 0 : nextPage + 1;
                    if (nextPage == 0) addFooter(R.layout.order_footer, new RetailOrderDataModel());
                } else {
                    items.clear();
                    removeFooters();
                    List<RetailOrderDataModel> models = response.getData().getData();
                    if (models == null || models.isEmpty()) {
                        setEmptyLayout(true);
                    } else {
                        setEmptyLayout(false);
                        nextPage = models.size() < pageSize ? 0 : nextPage + 1;
                        items.addAll(response.getData().getData());
                        if (nextPage == 0)
                            addFooter(R.layout.order_footer, new RetailOrderDataModel());
                    }
                    endRefreshing();
                }
            }
        }
    }
}
