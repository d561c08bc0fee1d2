/*
 * Shows a paged list of the user's orders, filtered by an integer order type taken from the
 * launching intent, and fills one adapter-backed list from the order-list API. onCreate sets up
 * the pull-to-refresh container before reading the intent, because the title setup turns off
 * pulling for every type except all-orders. isFoot records which gesture started a request, so the
 * response handler can close the right indicator. nextPage carries the server's paging cursor
 * between requests. onResume does the first load and later reloads from page one when needed.
 */
package com.app.shanjiang.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.BaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.OrderListData;
import com.app.shanjiang.model.OrderListResponce;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.adapter.MyOrderAdapter;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOrderActivity extends BaseActivity implements View.OnClickListener,
        IsCanRefresh, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private Button btnBuy;
    private LinearLayout layout_no;
    private ListView listview;
    private MyOrderAdapter ordAapter;
    private View loadingView;

    /**
     * Sent as the "type" request parameter. initTopView overwrites it from the intent, and a
     * missing extra gives 1.
     */
    private int orderType = 0;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Paging cursor sent as "nowpage". It starts at "1" and each successful response replaces it
     * with its next page; an empty value makes isCanRefresh report false.
     */
    private String nextPage = "1";
    /**
     * True until the first onResume, which does the initial load; later resumes decide separately
     * whether to reload.
     */
    private boolean isFirst = true;

    private List<OrderListData> orderList = new ArrayList<>();
    /**
     * 1 while a footer (load more) request is pending, 2 while a header (refresh) request is
     * pending, 0 otherwise. It is reset to 0 once a response is handled.
     */
    private int isFoot;
    private String fromPage;

    @Override
    protected void clearData() {
        // Releases views and data on teardown; successLoadData checks orderList for null before
        // appending to it.
        listview = null;
        mPullToRefreshView = null;
        ordAapter = null;
        orderList = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userorder_view);
        // Must run before initTopView, which calls setNotOnHead and setNotOnFoot on the refresh
        // view assigned here.
        initRefresh();
        initTopView();
        initView();
        initListener();
        ((MainApp) (getApplication())).setChange(0);
    }

    private void initTopView() {

        Intent intent = getIntent();
        if (intent != null) {
            fromPage = intent.getStringExtra("fromPage");
            orderType = intent.getIntExtra("orderType", 1);
            TextView title_tv = (TextView) findViewById(R.id.title_tv);
            TextView text_buy = (TextView) findViewById(R.id.textView_type);

            // Each known type sets the page title and the empty-state text; any other type keeps
            // the layout's defaults.
            if (orderType == OrderQueryType.WAITRECEIVE.getValue()) {
                title_tv.setText(getString(R.string.wait_take_goods));
                text_buy.setText(getString(R.string.receipt_no));
            } else if (orderType == OrderQueryType.ALL_ORDER.getValue()) {
                title_tv.setText(getString(R.string.string_order));
                text_buy.setText(getString(R.string.buy_no));
            } else if (orderType == OrderQueryType.WAITPAY.getValue()) {
                title_tv.setText("待支付");
                text_buy.setText(getString(R.string.pay_no));
            } else if(orderType == OrderQueryType.WAITSEND.getValue()){
                title_tv.setText("待发货");
                text_buy.setText(getString(R.string.send_no));
            }
            // 当前不是全部订单页面时，禁止下拉刷新和上拉加载
            if (orderType != OrderQueryType.ALL_ORDER.getValue()) {
                mPullToRefreshView.setNotOnHead();
                mPullToRefreshView.setNotOnFoot();
            }
        }
    }

    private void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    private void initView() {

        listview = (ListView) findViewById(R.id.order_list_view);
        layout_no = (LinearLayout) findViewById(R.id.layout_no);
        btnBuy = (Button) findViewById(R.id.btn_no);

        listview.setVisibility(View.VISIBLE);
    }

    private void initRefresh() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.order_scrollView);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        // Registers isCanRefresh, which reports false once nextPage is empty.
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setBottomText(getString(R.string.go_last));
        mPullToRefreshView.setDefOnFoot();
    }

    @Override
    public void onBackPressed() {
        // Only when the screen was opened from the order-commit page does back also return to the
        // home screen; finish runs in every case.
        if (!TextUtils.isEmpty(fromPage)) {
            if (fromPage.equals("commitOrderPager")) {
                ((MainApp) (getApplication())).returnToHome(this, true);
            }
        }
        finish();
        super.onBackPressed();
    }

    // 请求个人订单列表
    private void loadBigPage(boolean flag) {

        // Pull gestures pass true and rely on the refresh view's own indicator, so the observer
        // gets no loading view. Other loads pass false and show the full loading view.
        if (flag == true) {
            loadingView = null;
        } else {
            loadingView = findViewById(R.id.loading);
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("type", orderType + "");
        map.put("nowpage", nextPage + "");
        RxHttpUtils.createApi(ApiService.class).getOrderList4UsesOrder(map)
                .compose(CommonTransformer.<OrderListResponce>switchSchedulers())
                .subscribe(new CommonObserver<OrderListResponce>(MainApp.getAppInstance(), loadingView) {
                    @Override
                    protected void onSuccess(OrderListResponce data) {
                        handleOrderResponse(data);
                    }

                    protected void handleOrderResponse(final OrderListResponce result) {
                        if (result != null && result.success()) {
                            successLoadData(result);
                            initShareData(result);
                        } else {
                            // On a null or unsuccessful result the pending pull indicator is
                            // closed and isFoot is reset, so the header or footer does not keep
                            // spinning.
                            if (isFoot == 1) {
                                mPullToRefreshView.onFooterRefreshComplete();
                            } else if (isFoot == 2) {
                                mPullToRefreshView.onHeaderRefreshComplete();
                            }
                            isFoot = 0;
                            layout_no.setVisibility(View.VISIBLE); // 请求未成功时显示无订单布局
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // Retrying from the observer's failure prompt reloads with the full
                        // loading view and reuses the current nextPage and isFoot.
                        loadBigPage(false);
                    }
                });
    }

    private void successLoadData(OrderListResponce result) {
        // Stored first, so the next footer load asks for the page after this one.
        nextPage = result.getNextPage();
        if (isFoot == 1) {
            mPullToRefreshView.onFooterRefreshComplete();
        } else if (isFoot == 2) {
            // A header refresh replaces the list. For example, with 10 rows shown, pulling down
            // sets nextPage to "1"; a response of 3 orders clears the 10 and leaves 3.
            // setDefOnFoot then restores the footer for the new first page.
            orderList.clear();
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.setDefOnFoot();
        }
        isFoot = 0;

        final int size = result.getOrders().size();
        // Guards against the list that clearData released.
        if (orderList == null) {
            return;
        }

        for (int i = 0; i < size; i++)
            orderList.add(result.getOrders().get(i));

        // Zero rows after appending means even the first page was empty, so the empty-state layout
        // is shown.
        if (orderList.size() == 0) {
            layout_no.setVisibility(View.VISIBLE);
            return;
        }

        if (ordAapter == null) { // 防止重新加载时多次创建
            // The adapter is built once, with the pay time and order type of the response that
            // created it. Later pages only notify it, so setting ordAapter to null is how callers
            // force a rebuild.
            ordAapter = new MyOrderAdapter(UserOrderActivity.this, orderList, result.getPayTime(), orderType);
            listview.setAdapter(ordAapter);
        } else {
            ordAapter.notifyDataSetChanged();
        }

        // With one row or none there is nothing to separate, so dividers are removed.
        if (orderList.size() <= 1) {
            listview.setDivider(null);
        }
    }

    /**
     * 分享状态尚未设置时，用订单列表返回的分享数据初始化
     */
    private void initShareData(OrderListResponce result) {
        if (MainApp.getAppInstance().shareState == null) {
            List<String> shareData = result.getShareData();
            MainApp.getAppInstance().setOtherPayShareState2(shareData);
        }
    }

    @Override
    public void onResume() {
        if (isFirst) {
            loadBigPage(false);
            isFirst = false;
        } else {
            // Later resumes reload from page one when the app-wide refresh flag is set, and the
            // flag is cleared here. Types 2, 3 and 4 reload on every resume. The adapter is
            // dropped and detached so that successLoadData builds a new one.
            if (MainApp.getAppInstance().isIsfresh() || orderType == 2 || orderType == 3 || orderType == 4) {
                MainApp.getAppInstance().setIsfresh(false);
                nextPage = "1";
                ordAapter = null;
                listview.setAdapter(null);
                orderList.clear();
                loadBigPage(false);
            }
        }

        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Reloads only for request code 250 returning result 251 while showing type 1; any other
        // result leaves the list as it is.
        if (requestCode == 250) {
            if (resultCode == 251) {
                if (orderType == 1) {
                    nextPage = "1";
                    ordAapter = null;
                    listview.setAdapter(null);
                    orderList.clear();
                    loadBigPage(false);
                }
            }
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Keeps the nextPage set by the last response, so this fetches the following page and
        // appends it.
        isFoot = 1;
        loadBigPage(true);
    }

    @Override
    public boolean isCanRefresh() {
        // Reports whether another page can be requested: false once the server has returned an
        // empty next page.
        boolean is = true;
        if (TextUtils.isEmpty(nextPage))
            is = false;
        return is;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isFoot = 2;
        // Resets the cursor so the request fetches the first page, which successLoadData then uses
        // to replace the list.
        nextPage = "1";
        loadBigPage(true);
    }

    @Override
    protected void onPause() {
        ((MainApp) (getApplication())).setChange(0);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // btn_back goes through onBackPressed so it follows the same order-commit return path, and
        // btn_no on the empty-state layout goes home.
        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPressed();
            }
            break;
            case R.id.btn_no: {
                MainApp.getAppInstance().goHome();
            }
            break;
        }
    }
}
