/*
 * Shows one tab of the user's bargain orders in a RecyclerView, choosing in-progress or completed
 * orders by bargainType. onCreateView inflates once, then loadBargainData requests the list and
 * initAdapterData builds a BargainAdapter with pay, countdown-refresh and, for in-progress lists,
 * expiry listeners. When countdowns reach zero the expired items are removed from the adapter,
 * kept in statusList, and the host is told through DataSetChanged so it can read them via
 * getStatusList. A pay click sets onClickPay, so that onResume reloads the list when MainApp
 * reports a successful payment.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BargainAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.BargainBean;
import com.app.shanjiang.model.BargainListBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BargainFragment extends ContentFragment2 implements BargainAdapter.OnRecyclerViewItemClickListener {
    /**
     * Set by PayUpdateListener and cleared on the next onResume, whether or not payment succeeded.
     */
    private boolean onClickPay = false;
    private BargainAdapter bargainAdapter;
    private CustomClipLoading mLogingLayout;
    private View noDataView;
    private String userId;
    private View mContentView;
    private RecyclerView bargainListView;  //砍价列表listView;
    /**
     * Replaced with a new list on each expiry pass; it holds only the items removed in the latest
     * pass.
     */
    private List<BargainBean> statusList; //砍价状态数据集合
    private MyBargainActivity.BargainType bargainType; //未完成砍价和成功砍价

    /**
     * Leaves bargainType null, so loadBargainData sends no bargain_status and the expiry listener
     * is never installed.
     */
    public BargainFragment() {
    }

    public BargainFragment(MyBargainActivity.BargainType bargainType){
        this.bargainType = bargainType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = MainApp.getAppInstance().getUser_id();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is reused. It is detached from its old parent, if any, and returned
        // without reloading data.
        if(mContentView != null){
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if(parent != null){
                parent.removeView(mContentView);
            }
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.bargaining, container, false);
        initView();
        loadBargainData();
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume after a pay click can reload, and MainApp's paySuccess is reset first so
        // another screen does not reload again for the same payment.
        if(onClickPay){
            if(MainApp.getAppInstance().paySuccess){
                MainApp.getAppInstance().paySuccess = false;
                loadBargainData();
            }
            onClickPay = false;
        }
    }

    private void initView() {
        noDataView = mContentView.findViewById(R.id.no_data_tv);
        mLogingLayout = (CustomClipLoading) mContentView.findViewById(R.id.loading);
        bargainListView = (RecyclerView) mContentView.findViewById(R.id.bargain_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        bargainListView.setHasFixedSize(true);
        bargainListView.setLayoutManager(layoutManager);
        //取消动画
        bargainListView.setItemAnimator(new NoAlphaItemAnimator());
    }

    private void demoData(){
        List<BargainBean> bargainBeans = new ArrayList<>();
        BargainBean bargainBean = new BargainBean();
        bargainBean.setGoodsId("267");
        bargainBean.setGoodsName("Nike 时尚新款2016");
        bargainBean.setBargainInfo("已有8人闪电，共需10人");
        bargainBean.setPrice("1");
        BargainBean bargainBean2 = new BargainBean();
        bargainBean2.setGoodsId("262");
        bargainBean2.setGoodsName("iphone7 256G金色版");
        bargainBean2.setBargainInfo("已有2人闪电，共需10人");
        bargainBean2.setPrice("5");
        bargainBeans.add(bargainBean);
        bargainBeans.add(bargainBean2);
        BargainAdapter bargainAdapter = new BargainAdapter(getActivity(),bargainBeans);
        bargainListView.setAdapter(bargainAdapter);
        bargainListView.setHasFixedSize(true);
    }

    private void showNoDataLayoutView(boolean show){
        noDataView.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public List<BargainBean> getStatusList() {
        return statusList;
    }

    /**
     * Appends to an existing adapter. With no adapter yet, the list becomes the adapter's first
     * data and the empty-state view is hidden.
     */
    public void addCompeteStatusListData(List<BargainBean> listData){
        if(bargainAdapter != null){
            bargainAdapter.addListDataAll(listData);
            bargainAdapter.notifyDataSetChanged();
        }else {
            initAdapterData(listData);
            showNoDataLayoutView(false);
        }
    }

    private void loadBargainData() {
        Map<String, String> map = new HashMap<>();
        // BGRGAINING sends status "1", COMPLETE sends "2", and any other type sends an empty map.
        if(MyBargainActivity.BargainType.BGRGAINING == bargainType){
            map.put("bargain_status", "1");
        }else if(MyBargainActivity.BargainType.COMPLETE == bargainType){
            map.put("bargain_status", "2");
        }

        RxHttpUtils.createApi(ApiService.class).bargainList(map)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(getActivity()) {
                    @Override
                    protected void onSuccess(Object mResponse) {
                        // The response is cast straight to BargainListBean.
                        handleBargainList((BargainListBean)mResponse);
                    }
                    protected void handleBargainList(BargainListBean data) {
                        // A null body skips both branches, so neither the list nor the empty-state
                        // view changes, but the loading view is still closed.
                        if (data != null) {
                            List<BargainBean> listData = data.getGoods();
                            if (listData == null || listData.isEmpty()) {
                                showNoDataLayoutView(true);
                            } else {
                                // Each successful load builds a new adapter, discarding the old
                                // adapter's data and listeners.
                                initAdapterData(listData);
                                showNoDataLayoutView(false);
                            }
                        }
                        mLogingLayout.loadingCompleted();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mLogingLayout.loadingCompleted();
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        // The failure view's retry click repeats the same request with the same
                        // bargainType.
                        loadBargainData();
                    }
                });
    }

    @Override
    public void onItemClick(View view, BargainBean bargainBean) {
        if (bargainBean != null) {
            String bargainUrl = bargainBean.getBargainUrl();
            startWebViewActivity(bargainUrl);
        }
    }

    private static JoinPoint.StaticPart startActivityPoint = null;
    /**
     * The item's bargain URL is passed to PromotionDetailActivity under the
     * "PromotionDetailActivity_activeUrl" key. A null URL is passed on unchanged.
     */
    private void startWebViewActivity(String bargainUrl) {
        Intent intent = new Intent(getActivity(), PromotionDetailActivity.class);
        intent.putExtra("PromotionDetailActivity_activeUrl", bargainUrl);
        // PageAspect is notified with the intent before startActivity, so the statistics layer
        // records the navigation.
        JoinPoint jp = Factory.makeJP(startActivityPoint, this, this, intent);
        PageAspect.aspectOf().onContextStartFragmentJoinPoint(jp);
        startActivity(intent);
    }
    
    static {
        initJoinPoints();
    }
    /**
     * Runs from the static initializer, so startActivityPoint is set before startWebViewActivity
     * can run.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BargainFragment.java", BargainFragment.class);
        startActivityPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.main.BargainFragment", "android.content.Intent", "intent", "", "void"), 239);
    }

    private void initAdapterData(List<BargainBean> listData) {
        bargainAdapter = new BargainAdapter(getActivity(),listData);

        bargainListView.setAdapter(bargainAdapter);
        bargainAdapter.setPayUpdateDataListener(new PayUpdateListener());
        bargainAdapter.setOnItemClickListener(this);
        // Only in-progress lists remove items whose countdown ends; completed lists keep every
        // row.
        if(MyBargainActivity.BargainType.BGRGAINING == bargainType){
            bargainAdapter.setOnBargainCompleteListener(new BargainAdapter.BargainCompleteListener() {
                @Override
                public void execute() { //剩余时间为0后该item被移除
                    // Collects every item whose getBargainTime() is exactly 0L. For example,
                    // remaining times of [0, 35, 0] put the first and third items in statusList,
                    // remove them, and notify the host once.
                    List<BargainBean> listData = bargainAdapter.getListData();
                    if(listData == null || listData.isEmpty()){
                        return;
                    }
                    statusList = new ArrayList<>();
                    for (BargainBean bargainBean : listData){
                        if(bargainBean.getBargainTime() == 0L){
                            statusList.add(bargainBean);
                        }
                    }
                    bargainAdapter.removeDatas(statusList);
                    if(statusList != null && !statusList.isEmpty()){
                        // The host is notified only when at least one item expired, and only if it
                        // has registered a listener.
                        if(mDataSetChanged != null){
                            mDataSetChanged.notifyData();
                        }
                    }
                }
            });
        }

        //计时更新Item数据
        bargainAdapter.setNotifyDataSetChangedItem(new BargainAdapter.NotifyDataSetChangedItem() {
            @Override
            public void notifyDataItem() {  //计时更新
                // Updates the visible rows in place instead of calling notifyDataSetChanged. Child
                // index i is matched to adapter position firstVisibleItemPosition + i: with first
                // visible 4 and 3 children, rows 4, 5 and 6 are refreshed.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) bargainListView.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                List<BargainBean> listData = bargainAdapter.getListData();
                if(listData == null || listData.isEmpty()){
                    return;
                }
                int itemCount = bargainListView.getChildCount();
                for(int i=0; i<itemCount; i++){
                    BargainBean bargainBean = (BargainBean) bargainAdapter.getItem(firstVisibleItemPosition + i);
                    if(bargainBean != null){
                        LinearLayout linearLayout = (LinearLayout) bargainListView.getChildAt(i);
                        // A new holder wraps the existing child view, so setTimeText writes into
                        // the row already on screen without a rebind. Each row root must be a
                        // LinearLayout for the cast to hold.
                        BargainAdapter.BargainViewHolder bargainViewHolder = bargainAdapter.new BargainViewHolder(linearLayout);
                        // Status "0" counts down the bargain time, while "1" and "2" count down
                        // the payment time. Any other status leaves the row text untouched.
                        if("0".equals(bargainBean.getStatus())){
                            //未成功,刷新剩余砍价时间
                            bargainAdapter.setTimeText(bargainViewHolder,bargainBean.getBargainTime());
                        }else if("1".equals(bargainBean.getStatus()) || "2".equals(bargainBean.getStatus())){
                            //待支付,刷新剩余支付时间
                            bargainAdapter.setTimeText(bargainViewHolder,bargainBean.getBargainPayTime());
                        }
                    }

                }
            }
        });
    }

    private class PayUpdateListener implements BargainAdapter.OnPayUpdateDataListener {
        @Override
        public void clickPay() {
            // Only records the click. The reload decision waits for onResume, after the payment
            // screen returns.
            onClickPay = true;
        }
    }

    private class BargainResponseHandler extends FastJsonHttpResponseHandler {
        public BargainResponseHandler(Context context,Class<BargainListBean> clazz) {
            super(context, clazz, mLogingLayout);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            BargainListBean data = (BargainListBean) response;
            if (data != null) {
                List<BargainBean> listData = data.getGoods();
                if (listData == null || listData.isEmpty()) {
                    showNoDataLayoutView(true);
                } else {
                    initAdapterData(listData);
                    showNoDataLayoutView(false);
                }
            }
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailure(int statusCode,Header[] headers, String responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailureClick() {
            loadBargainData();
        }
    }

    /**
     * Set by the hosting screen and may be null. The expiry listener checks it before calling
     * notifyData.
     */
    private DataSetChanged mDataSetChanged;
    public void setDataSetChanged(DataSetChanged dataSetChanged){
        this.mDataSetChanged = dataSetChanged;
    }

    public interface DataSetChanged {
        void notifyData();
    }
}
