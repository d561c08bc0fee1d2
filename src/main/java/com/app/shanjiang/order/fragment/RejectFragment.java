/*
 * Shows the paged list of returned orders, fetched from returnGoodsList with a "nowpage"
 * parameter. The view is inflated once and reused. The first load and each pull-down fetch page 1
 * with a loading view, and each pull-up fetches nextPage. isFoot records which gesture started a
 * request so successLoadData can end the right animation and, for a pull-down, clear old rows
 * before adding new ones. Each response supplies the next page, and an empty value stops further
 * pull-ups.
 */
package com.app.shanjiang.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ReturnOrderAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.ReturnGoodsResponce;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.HashMap;
import java.util.Map;

/**
 * Page statistics come from getCurrentPageCode, not automatic tracking.
 */
public class RejectFragment extends BaseFragment implements IsCanRefresh,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @Override
    public boolean isPageAspect() {//手动page统计
        return false;
    }

    private View mContentView;
    private PullToRefreshView mPullToRefreshView;
    private ListView listview;
    private ReturnOrderAdapter returnAapter;
    /**
     * Starts at page "1", is replaced by the server's next page after each success, and stops
     * pull-up loading when empty.
     */
    private String nextPage = "1";
    /**
     * Gesture that started the pending request: 0 none or first load, 1 pull-up, 2 pull-down;
     * reset after each handled response.
     */
    private int isFoot;
    private LinearLayout rejectEmptylayout;
    private Button btnBuy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A cached view is detached from its old parent before reuse, since a view can have only
        // one parent; in this case no reload runs.
        if (mContentView != null) {
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.reject_view, container, false);
        // initView must run first because initListener uses btnBuy, which initView looks up;
        // loading starts last.
        initView();
        initListener();
        loadBigPage();
        return mContentView;
    }

    private void initView() {
        mPullToRefreshView = (PullToRefreshView) mContentView
                .findViewById(R.id.scrollView1);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setBottomText(getString(R.string.go_last));
        mPullToRefreshView.setDefOnFoot();
        listview = (ListView) mContentView.findViewById(R.id.listView2);
        rejectEmptylayout = (LinearLayout) mContentView
                .findViewById(R.id.empty_layout);//退货订单为空
        btnBuy = (Button) mContentView.findViewById(R.id.shopping_btn);//逛逛去
        TextView order_emptyView = (TextView) mContentView
                .findViewById(R.id.order_empty_tv);
        order_emptyView.setText(getResources().getString(R.string.return_no));
        listview.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApp.getAppInstance().goHome();//跳转首页
            }
        });
    }

    private void loadBigPage() {
        // First-page loads pass the loading view to the observer; loadMorePage passes none.
        final View loadingView = mContentView.findViewById(R.id.loading);
        Map<String, String> map = new HashMap<>();
        map.put("nowpage", "" + nextPage);
        RxHttpUtils
                .createApi(ApiService.class)
                .returnGoodsList(map)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<ReturnGoodsResponce>(getActivity(), loadingView) {
                    @Override
                    protected void onSuccess(ReturnGoodsResponce data) {
                        handleResponse(data);
                    }

                    protected void handleResponse(ReturnGoodsResponce responce) {
                        // Only a non-null, successful response updates the list.
                        if (responce != null && responce.success()) {
                            successLoadData(responce);
                        }
                    }


                    @Override
                    public void onFailureClick() {
                        // Retrying sends the same nowpage again.
                        loadBigPage();
                    }


                });
    }

    private void loadMorePage() {
        Map<String, String> map = new HashMap<>();
        map.put("nowpage", "" + nextPage);
        RxHttpUtils
                .createApi(ApiService.class)
                .returnGoodsList(map)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<ReturnGoodsResponce>(getActivity()) {
                    @Override
                    protected void onSuccess(ReturnGoodsResponce data) {
                        handleResponse(data);
                    }

                    // Same rule as the first-page request: only a successful response changes the
                    // list.
                    protected void handleResponse(ReturnGoodsResponce responce) {
                        if (responce != null && responce.success()) {
                            successLoadData(responce);
                        }
                    }


                    @Override
                    public void onFailureClick() {
                        // Retries the same page with the current nextPage.
                        loadMorePage();
                    }

                });
    }


    /**
     * 成功处理 数据
     */
    private void successLoadData(ReturnGoodsResponce responce) {
        // Stored first, so isCanRefresh sees the new value as soon as this runs.
        nextPage = responce.getNextPage();// 下一页
        // A pull-up only ends the footer animation; a pull-down also clears existing rows, so with
        // three pages shown, a pull-down leaves only the fresh page 1 rows.
        if (isFoot == 1) {
            mPullToRefreshView.onFooterRefreshComplete();
        } else if (isFoot == 2) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.setDefOnFoot();
            if(returnAapter!=null){
                returnAapter.clearData();
                returnAapter.notifyDataSetChanged();
            }
        }
        // Cleared so a later response without a gesture touches neither animation.
        isFoot = 0;

        // An empty page shows the empty layout only when the list holds no rows.
        if (responce.getOrders().size() == 0) {
            if (returnAapter == null || returnAapter.getCount() == 0) {
                rejectEmptylayout.setVisibility(View.VISIBLE);
            }
        } else {
            rejectEmptylayout.setVisibility(View.GONE);
            // The adapter is built from the first non-empty page; later pages are appended to it.
            if (returnAapter == null) {
                returnAapter = new ReturnOrderAdapter(getActivity(), responce.getOrders());
                listview.setAdapter(returnAapter);
            } else {
                returnAapter.addOrdsList(responce.getOrders());
                returnAapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isCanRefresh() {// 是否 可以上啦刷新
        // Pull-up is allowed while a next page exists; TextUtils treats null and "" alike as
        // empty.
        return !TextUtils.isEmpty(nextPage);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Marks a pull-up so the footer animation is ended on success.
        isFoot = 1;
        loadMorePage();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isFoot = 2;
        // A pull-down restarts from page 1 before requesting.
        nextPage = "1";
        loadBigPage();
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "05300000000");
        String eventJsonCode = params.formJsonString();
        params.clear();
        return eventJsonCode;
    }
}
