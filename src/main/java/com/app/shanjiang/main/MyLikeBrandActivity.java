/*
 * Shows the brands the user likes in a grid with a header view, loaded from the myLikeBrand API,
 * inside a pull-to-refresh container with its footer turned off. The root view is inflated once
 * and reused on later onCreateView calls. loadData fetches the list, and updataView either creates
 * the adapter or refreshes its data, then toggles the empty layout. onResume reloads when the
 * stored user id differs from the last one seen. headOrFoot records whether a header refresh is
 * pending, so it can be completed when the data arrives.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.LikeBrandGridAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.LikeBrandData;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;
import com.app.shanjiang.view.PullToRefreshView.OnFooterRefreshListener;
import com.app.shanjiang.view.PullToRefreshView.OnHeaderRefreshListener;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * 我喜欢的品牌
 *
 */

public class MyLikeBrandActivity extends ContentFragment2 implements IsCanRefresh,
        OnFooterRefreshListener, OnHeaderRefreshListener {

    private PullToRefreshView mPullToRefreshView;
    private GridViewWithHeaderAndFooter gridView;
    private LikeBrandGridAdapter adapter;
    /**
     * -1 before any load, 1 while a header refresh or a user switch is waiting for its response,
     * and 0 once a response has been applied.
     */
    private int headOrFoot = -1;
    private View layout_no;
    private View topView;
    private View view;
    private String uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The cached view is detached from its old parent before it is returned, because a view
        // can have only one parent. Taking this path also skips reloading the data.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.my_like_brand_activity,container, false);

        // Records the user id seen at creation, with an empty string as the default when none is
        // stored.
        uid = SharedSetting.getUser_id(getActivity(), "");
        initView();
        initListener();
        loadData(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String nowid = SharedSetting.getUser_id(getActivity(), "");
        // A changed id, for example "" at creation and "42" after login, triggers a reload. If the
        // new id is empty, nothing is fetched and the grid keeps what it already shows, although
        // headOrFoot is still set to 1.
        if (!nowid.equals(uid)) {
            headOrFoot = 1;
            uid = nowid;
            if (Util.isEmpty(uid)) {
                return;
            }
            loadData(false);
        }
    }

    private void initView() {
        layout_no = view.findViewById(R.id.layout_no);
        topView = View.inflate(getActivity(), R.layout.my_like_brand_top_view, null);
        gridView = view.findViewById(R.id.gridView);
        mPullToRefreshView = ((PullToRefreshView) this.view.findViewById(R.id.scrollView1));
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);

        mPullToRefreshView.setNotOnFoot();
    }



    public void loadData(boolean isHead) {

        View loading = null;
        // Only a non-header load passes the in-page loading view to the observer; a header refresh
        // passes null instead.
        if (!isHead) {
            loading = view.findViewById(R.id.loading);
        }

        RxHttpUtils.createApi(ApiService.class)
                .myLikeBrand()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<LikeBrandData>(getActivity(), loading){
                    @Override
                    protected void onSuccess(LikeBrandData likeBrandData) {
                        handleData(likeBrandData);
                    }

                    protected void handleData(LikeBrandData likeBrandData) {
                        if (likeBrandData != null && likeBrandData.success())
                            updataView(likeBrandData);
                        else {
                            // A null or unsuccessful response shows the empty layout and leaves
                            // the grid's current data untouched.
                            layout_no.setVisibility(View.VISIBLE);
                        }
                    }

                    //重试
                    @Override
                    public void onFailureClick() {
                        loadData(false);
                    }
                });
    }

    @Override
    public boolean isCanRefresh() {
        return false;
    }

    public void setNoLogin() {
        layout_no.setVisibility(View.VISIBLE);
    }

    private void updataView(LikeBrandData j) {
        initRefreshInfo();
        // The header is added only once, together with the first adapter. Later loads reuse that
        // adapter and only swap in the new brand list.
        if (adapter == null) {
            adapter = new LikeBrandGridAdapter(getActivity(), j.getBrands(), getFragmentManager(), true);
            gridView.addHeaderView(topView);
            gridView.setAdapter(adapter);
        } else {
            adapter.setData(j.getBrands());
            adapter.notifyDataSetChanged();
        }
        // A null or empty brand list shows the empty layout even when the call itself succeeded.
        if (j.getBrands() != null && j.getBrands().size() > 0) {
            layout_no.setVisibility(View.GONE);
        } else
            layout_no.setVisibility(View.VISIBLE);
    }
    private void initRefreshInfo() {
        // Ends the header spinner only when a header refresh or user switch started the load, then
        // sets the state to 0 for every response that is applied.
        if (headOrFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        }
        headOrFoot = 0;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        headOrFoot = 1;
        loadData(true);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    private void initListener() {

    }
}
