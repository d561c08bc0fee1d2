/*
 * Loads a paged list of orders, requested with type "1", into a recycler list inside a
 * pull-to-refresh layout. The constructor sets up the divider and refresh header, starts the
 * loading view, and requests the first page. A refresh resets nextPage to 1 and replaces the
 * items. Loading more appends the page held in nextPage. Each successful response stores the
 * server's next page in nextPage, and 0 marks the end: a footer is added and loadMoreData stops
 * requesting. The inner response handler holds the same list-update steps for a callback-style
 * HTTP client.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityProblemOrderBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.model.OrderListModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class ProblemOrderViewModel extends BaseRecyclerViewModel<OrderListDataModel,ActivityProblemOrderBinding> {

    /**
     * Page number sent as "nowpage". It starts at 1, is reset to 1 by a refresh or a request
     * error, and is otherwise replaced by the server's next-page value after a successful
     * response; 0 means there are no further pages.
     */
    private int nextPage = 1;
    private Context mContext;
    private ActivityProblemOrderBinding binding;
    public ProblemOrderViewModel(ActivityProblemOrderBinding binding) {
        super(R.layout.item_problem_order);
        // The context comes from the binding's root view, so the divider and refresh header use
        // the hosting screen's context.
        mContext = binding.getRoot().getContext();
        this.binding = binding;
        initPageView();
        // The loading view started here is dismissed only through endRefreshing, so the first
        // response, success or failure, must take the refresh (non-load-more) path, which the
        // false argument below ensures.
        binding.loading.beginLoading();
        loginOrderList(false);
    }

    private void initPageView(){
        setItemDecoration(new RecycleViewDivider(mContext,0,R.drawable.divide_line));
        setRefreshLayout();
    }

    public void setRefreshLayout() {
        // Installs the header/footer view holder that the refresh layout needs before it can show
        // pull-down or load-more indicators.
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }

    public void beginRefreshing(){
        // Resets to the first page before the layout starts refreshing, so whatever refresh
        // follows never continues from a later page.
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    public void endRefreshing(){
        binding.orderRefreshLayout.endRefreshing();
        // Also completes the loading view, so any non-load-more response, including a failed one,
        // clears the initial spinner.
        binding.loading.loadingCompleted();
    }

    public void refreshingOrderData(){
        nextPage  = 1;
        loginOrderList(false);
    }

    /**
     * Returns whether a request was started. With nextPage 3 it requests page 3 and returns true;
     * with nextPage 0 it does nothing and returns false.
     */
    public boolean loadMoreData(){
        // nextPage is 0 once the server reports no more pages
        if (nextPage > 0) {
            loginOrderList(true);
            return true;
        }
        return false;
    }

    private void endLoadingMore(){
        binding.orderRefreshLayout.endLoadingMore();
    }

    /**
     * While the empty layout is shown, pull-down refresh is disabled; hiding it re-enables
     * pull-down.
     */
    private void setEmptyLayout(boolean isVisible){
        binding.emptyLayout.orderEmptyLayout.setVisibility(isVisible?View.VISIBLE:View.GONE);
        binding.orderRefreshLayout.setPullDownRefreshEnable(!isVisible);

    }
    /**
     * isLoadingMore picks between appending to the list and replacing it. For example, nextPage 2
     * sends {"type":"1","nowpage":"2"}.
     */
    private void loginOrderList(final boolean isLoadingMore){
        Map<String,String> params = new HashMap<>();
        params.put("type","1");
        params.put("nowpage",""+nextPage);
        RxHttpUtils.createApi(ApiService.class).getOrderList(params).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(MainApp.getAppInstance()) {
            @Override
            protected void onSuccess(Object o) {
                handleOrderList((OrderListModel) o);
            }

            protected void handleOrderList(OrderListModel result){
                // A null or unsuccessful result ends the refresh or load-more indicator and returns
                // early.
                if(result == null || !result.success()){
                    if (isLoadingMore) {
                        endLoadingMore();
                    } else {
                        endRefreshing();
                    }
                    return;
                }
                // The load-more path appends without checking for an empty page. A null order list
                // is skipped, but nextPage is still taken from the response.
                if (isLoadingMore) {
                    endLoadingMore();
                    nextPage = result.getNextPage();
                    if (result.getOrders() != null) {
                        items.addAll(result.getOrders());
                    }
                    // A next page of 0 after appending adds the end-of-list footer, and later
                    // loadMoreData calls return false.
                    if(nextPage == 0){
                        addFooter(R.layout.order_footer,new OrderListDataModel());
                    }
                } else {
                    // Items and footers are cleared first, so a footer from an earlier, fully
                    // loaded list does not stay under fresh data.
                    items.clear();
                    removeFooters();
                    List<OrderListDataModel> orders = result.getOrders();
                    // When the result is empty, nextPage is left unchanged (1 after a refresh) and
                    // only the empty layout is shown.
                    if (orders == null || orders.isEmpty()) {
                        setEmptyLayout(true);
                    } else {
                        setEmptyLayout(false);
                        nextPage = result.getNextPage();
                        items.addAll(result.getOrders());
                        if(nextPage == 0){
                            addFooter(R.layout.order_footer,new OrderListDataModel());
                        }
                    }
                    endRefreshing();
                }
            }

            @Override
            public void doOnError(String errorMsg) {
                super.doOnError(errorMsg);
                // On a request error, resets to page 1 and starts the refresh layout's refresh
                // animation.
                beginRefreshing();
            }
        });
    }

    /**
     * Response handler for the FastJson-based client. The append flag, fixed at construction,
     * plays the role of isLoadingMore.
     */
    private class OrderListResponseHandler extends FastJsonHttpResponseHandler {

        private boolean append;

        public OrderListResponseHandler(Context context, Class<OrderListModel> cls, boolean isLoadingMore) {
            super(context, cls);
            append = isLoadingMore;
        }

        public void handleOrderList(int statusCode, Header[] headers , OrderListModel result){
            // A null or unsuccessful result returns at once, with no indicator ended and no list
            // change.
            if(result == null || !result.success()){
                return;
            }
            if (append) {
                endLoadingMore();
                nextPage = result.getNextPage();
                if (result.getOrders() != null) {
                    items.addAll(result.getOrders());
                }
                if(nextPage == 0){
                    addFooter(R.layout.order_footer,new OrderListDataModel());
                }
            } else {
                items.clear();
                removeFooters();
                List<OrderListDataModel> orders = result.getOrders();
                if (orders == null || orders.isEmpty()) {
                    setEmptyLayout(true);
                } else {
                    setEmptyLayout(false);
                    nextPage = result.getNextPage();
                    items.addAll(result.getOrders());
                    if(nextPage == 0){
                        addFooter(R.layout.order_footer,new OrderListDataModel());
                    }
                }
                endRefreshing();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Any failure resets to the first page and starts the refresh layout refreshing.
            beginRefreshing();
        }

        @Override
        public void onFailureClick() {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            // Casts the parsed response to OrderListModel and applies the same append-or-replace
            // steps.
            handleOrderList(statusCode,headers,(OrderListModel)response);
        }
    }

    @Override
    public void onItemClick(View view, int position, View v, OrderListDataModel data) {

    }
}
