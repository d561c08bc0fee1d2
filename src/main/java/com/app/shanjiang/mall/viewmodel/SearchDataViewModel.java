/*
 * Drives the search results screen bound to ActivityHistorySearchBinding, keeping the query state
 * in shared fields: keyword, sort, price range, attribute filter, stock flag and page cursor.
 * actionSearch first fetches the filter attributes for the keyword, and only when that succeeds
 * does it load the first goods page. Load-more, pull-to-refresh and filter changes all reuse
 * loadGoodsOrSpecialItem, which reads those same fields. Each response advances nextPage, fills a
 * single adapter that shows either goods or specials, and switches which layout is visible. A
 * scroll listener slides floating buttons and a position counter in and out, and a sort dropdown
 * and a filter dialog change the query fields before starting a refresh.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.SearchSpecialGoodsAdapter;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.mall.adapter.MenuListAdapter;
import com.app.shanjiang.mall.dialog.GoodsFilterDialog;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.DropdownItemBean;
import com.app.shanjiang.mall.model.GoodsFilterBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serves as the adapter's click listener for both kinds of rows: a goods row opens the goods
 * detail page, and a special row is turned into a JumpPageData and routed through CommJumpPage.
 */
public class SearchDataViewModel implements SearchSpecialGoodsAdapter.OnGoodsViewItemClickListener, SearchSpecialGoodsAdapter.OnSpecialViewItemClickListener {

    private ActivityHistorySearchBinding binding;
    private Context mContext;

    private RecyclerView goodsSpecailRecycler;
    private SearchSpecialGoodsAdapter mAdapter;
    private BGARefreshLayout loadMoreLayout;

    private View likeBtn, listTopBtn, indexRelayBtn;

    private TextView gsIndexTextTv, gsTotalTextTv;

    /**
     * Short titles from R.array.sort_titles, read by the same index as R.array.sort_items, so this
     * array must have at least as many entries as sort_items.
     */
    private String[] shortSortTypes;
    private Animation dropdownIn;
    private Animation dropdownOut;
    private Animation dropdownMaskOut;

    /**
     * Id of the chosen sort dropdown item, which equals its index in sort_items; it is sent as
     * sort_type, and 0 matches the entry marked as chosen at startup.
     */
    private int sortType = 0;
    private String keyword;// 搜索关键词
    /**
     * Page number sent as nowpage; it is reset to 1 for each new search or refresh, and set to 0
     * when the server reports no next page, which makes loadMoreData stop requesting and show the
     * end footer.
     */
    private int nextPage = 1;
    /**
     * Total result count from the last goods response, shown as the denominator of the floating
     * position counter.
     */
    private int totals;

    private String minimumPrice;//最低价格
    private String highestPrice;//最高价格

    /**
     * True while the floating buttons are slid in, so the slide animations run only when the
     * scroll position crosses the threshold and not on every scroll event.
     */
    private boolean itemLoad = false;
    /**
     * Filter fields set from the filter dialog; null means no filter, and null values are sent to
     * the server as empty strings.
     */
    private String attrType;//公共属性
    private String attrTypeId;
    private JumpPageData.FromType mFromType;//来源类型

    private GoodsFilterDialog filterDialog;
    /**
     * Filled only by a successful attribute request; showDialog does nothing while this is null or
     * empty.
     */
    private List<AttributeTypeBean> attributeDatas;//公共属性数据
    private String sex;
    private CustomClipLoading mLogingLayout;

    private ChooseBarBean chooseBarBean;

    /**
     * Reads the "sex" and "from_type" extras; a missing from_type leaves mFromType null, so every
     * TREND check is simply false. chooseBarBean must exist before initView, because
     * initDropdownTab reaches setRecommend, which reads and writes it.
     */
    public SearchDataViewModel(ActivityHistorySearchBinding binding, Intent intent) {
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        sex = intent.getStringExtra("sex");
        mFromType = (JumpPageData.FromType) intent.getSerializableExtra("from_type");
        chooseBarBean = new ChooseBarBean();
        binding.dataLayout.setBean(chooseBarBean);
        initView();
    }

    private void initView() {
        mLogingLayout = binding.dataLayout.loading;
        goodsSpecailRecycler = binding.dataLayout.goodsSpecailRecycler;
        // Items do not change the RecyclerView's own size, so adapter updates can skip a full
        // relayout of the list view.
        goodsSpecailRecycler.setHasFixedSize(true);
        goodsSpecailRecycler.setItemAnimator(new NoAlphaItemAnimator());
        goodsSpecailRecycler.addOnScrollListener(new GoodsScrollListener());

        loadMoreLayout = binding.dataLayout.goodsSpecialLayout;

        // Two-column vertical grid; the scroll listener later casts the layout manager back to
        // GridLayoutManager, so the two must stay in step.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        goodsSpecailRecycler.setLayoutManager(gridLayoutManager);

        // Enables the load-more footer of the refresh layout, which drives loadMoreData when the
        // user reaches the end of the list.
        loadMoreLayout.setIsShowLoadingMoreView(true);
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);

        loadMoreLayout.setRefreshViewHolder(refreshViewHolder);
        loadMoreLayout.setEnabled(true);

        initDropdownTab();
        initFloatActionView();
    }

    private void initFloatActionView() {
        likeBtn = binding.dataLayout.floatLayout.likeBtn;
        listTopBtn = binding.dataLayout.floatLayout.listTopBtn;
        indexRelayBtn = binding.dataLayout.floatLayout.gsGridviewIndexRelay;
        gsIndexTextTv = binding.dataLayout.floatLayout.gsGridviewIndexText;
        gsTotalTextTv = binding.dataLayout.floatLayout.gsGridviewTotalText;
    }

    public String getKeyword() {
        return this.keyword;
    }

    /**
     * Returns true when a request for nextPage has been started. When nextPage is 0 (the last page
     * was already reached), it appends the end footer and returns false.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loadGoodsOrSpecialItem();
            return true;
        } else {
            loadMoreEndFooter();
            return false;
        }
    }

    /**
     * Adds a footer with its end text made visible under key 101 and notifies the insertion at the
     * end of the list; this requires mAdapter to have been created by an earlier response.
     */
    private void loadMoreEndFooter() {
        View footerView = View.inflate(mContext, R.layout.refresh_footer, null);
        footerView.findViewById(R.id.textView1).setVisibility(View.VISIBLE);
        mAdapter.addFooterView(101, footerView);
        mAdapter.notifyItemInserted(mAdapter.getItemCount());
    }

    /**
     * The cast requires the hosting context to be a MallSearchActivity. Attributes are refetched
     * for the new keyword, and that request chains into the first goods page.
     */
    public void actionSearch(String text) {
        this.keyword = text;

        ((MallSearchActivity) mContext).activityPageAspect();
        resetLoadData();
        loadAttrTypeData();
    }


    /**
     * Unlike actionSearch, this skips the attribute request and asks for page 1 directly, keeping
     * the current sort, filters and stock flag.
     */
    public void refreshingData() {
        resetLoadData();
        loadGoodsOrSpecialItem();
    }

    /**
     * Empties the adapter's rows and footers so the next response starts a fresh list, hides the
     * guess list, the empty-result view and the coordinator layout, and shows the results. Sort,
     * price and attribute fields are left unchanged.
     */
    private void resetLoadData() {
        nextPage = 1;
        if (mAdapter != null) {
            mAdapter.clearDatas();
            mAdapter.clearFooterView();
            mAdapter.notifyDataSetChanged();
        }
        binding.guessKeyRecycler.setVisibility(View.GONE);
        binding.dataLayout.goodspecialLayout.setVisibility(View.VISIBLE);
        showNoDataLayoutView(false);
        showCoordLayoutView(false);
        showRecyclerView(true);
    }

    /**
     * Shows the loading view, then sends the keyword; sex is added only when non-empty, and
     * from_trend=1 only for TREND sources. Goods are loaded only if the result is non-null and
     * success() is true; a tap on the failure view retries this same request.
     */
    private void loadAttrTypeData() {
        binding.dataLayout.loading.beginLoading();
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (mFromType == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class).mallTypeSelection(params)
                .compose(CommonTransformer.<GoodsFilterBean>switchSchedulers())
                .subscribe(new CommonObserver<GoodsFilterBean>(mContext) {
                    @Override
                    protected void onSuccess(GoodsFilterBean t) {
                        handleAttrTypeResult(t);
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        loadAttrTypeData();
                    }

                    protected void handleAttrTypeResult(GoodsFilterBean result) {
                        if (result != null && result.success()) {
                            attributeDatas = result.getAttributes();
                            loadGoodsOrSpecialItem();
                        }
                    }
                });
    }

    /**
     * Builds the full request from the shared fields. For example, sortType 2, stock shown, no
     * filter and nextPage 3 send sort_type "2", show_stock "1", attr_type "", attr_type_id "" and
     * nowpage "3", with both price keys omitted while empty.
     */
    public void loadGoodsOrSpecialItem() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(minimumPrice)) {
            params.put("minimum_price", minimumPrice);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            params.put("highest_price", highestPrice);
        }
        params.put("sort_type", sortType + "");
        params.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");
        // Null filter fields become empty strings, so the attribute keys are always present in the
        // request.
        params.put("attr_type", attrType == null ? "" : attrType);
        params.put("attr_type_id", attrTypeId == null ? "" : attrTypeId);
        params.put("nowpage", nextPage + "");

        if (mFromType == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class).getGoodsList(params)
                .compose(CommonTransformer.<SearchSpecialGoodsBean>switchSchedulers())
                .subscribe(new CommonObserver<SearchSpecialGoodsBean>(mContext) {
                    @Override
                    protected void onSuccess(SearchSpecialGoodsBean bean) {
                        handleGoodsResult(bean);
                    }

                    @Override
                    public void onFailureClick() {
                        loadGoodsOrSpecialItem();
                    }

                    @Override
                    public void doOnCompleted() {
                        super.doOnCompleted();
                        mLogingLayout.loadingCompleted();
                    }

                    // A next page of "4" sets nextPage to 4, while null or "" sets it to 0 and
                    // ends paging. Goods take precedence: specials are shown only when the goods
                    // list is empty, and the choose bar only for goods. When both are empty, the
                    // no-data layout replaces the list.
                    protected void handleGoodsResult(SearchSpecialGoodsBean bean) {
                        if (bean != null) {
                            String nextPageT = bean.getNextPage();
                            totals = bean.getTotals();

                            if (nextPageT != null && !"".equals(nextPageT)) {
                                nextPage = Integer.parseInt(nextPageT);
                            } else {
                                nextPage = 0;
                            }

                            showRecyclerView(true);

                            List<?> goods = bean.getGoods();
                            if (goods != null && !goods.isEmpty()) {
                                showChooseBarLayoutView(true);
                                // Copying into an ArrayList<Object> lets the single adapter hold
                                // either goods or specials, with the isSpecail flag telling it
                                // which kind it holds.
                                setGoodsSpecailApdater(new ArrayList<Object>(goods), false);
                            } else {
                                List<?> specials = bean.getSpecials();
                                if (specials != null && !specials.isEmpty()) {
                                    showChooseBarLayoutView(false);
                                    setGoodsSpecailApdater(new ArrayList<Object>(specials), true);
                                } else {
                                    showCoordLayoutView(false);
                                    showRecyclerView(false);
                                    showNoDataLayoutView(true);
                                }
                            }
                            endRefreshing();
                        }
                    }
                });
    }

    /**
     * Callback-style response handler that applies the same paging and layout logic as
     * handleGoodsResult to the outer fields. On failure it only hides the loading view, and a
     * retry tap reloads the current nextPage.
     */
    private class GoodsResponseHandler extends FastJsonHttpResponseHandler<SearchSpecialGoodsBean> {

        public GoodsResponseHandler(Context context, Class<SearchSpecialGoodsBean> targetClass) {
            super(context, targetClass);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, SearchSpecialGoodsBean resonseMsg) {
            handleGoodsResponse(statusCode, headers, resonseMsg);
        }

        public void handleGoodsResponse(int statusCode, Header[] headers, SearchSpecialGoodsBean resonseMsg) {
            if (resonseMsg != null) {
                String nextPageT = resonseMsg.getNextPage();
                totals = resonseMsg.getTotals();

                if (nextPageT != null && !"".equals(nextPageT)) {
                    nextPage = Integer.parseInt(nextPageT);
                } else {
                    nextPage = 0;
                }

                showRecyclerView(true);

                List<?> goods = resonseMsg.getGoods();
                if (goods != null && !goods.isEmpty()) {
                    showChooseBarLayoutView(true);
                    setGoodsSpecailApdater(new ArrayList<Object>(goods), false);
                } else {
                    List<?> specials = resonseMsg.getSpecials();
                    if (specials != null && !specials.isEmpty()) {
                        showChooseBarLayoutView(false);
                        setGoodsSpecailApdater(new ArrayList<Object>(specials), true);
                    } else {
                        showCoordLayoutView(false);
                        showRecyclerView(false);
                        showNoDataLayoutView(true);
                    }
                }
                endRefreshing();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailureClick() {
            loadGoodsOrSpecialItem();
        }
    }

    /**
     * Acts only when the search text view is missing or blank. It then shows the coordinator
     * layout instead of the results and empty views, empties the adapter and resets paging to 1;
     * with text present nothing changes.
     */
    public void clearKeyword() {
        if (binding.searchCompleteTv == null || TextUtils.isEmpty(binding.searchCompleteTv.getText().toString().trim())) {
            showRecyclerView(false);
            showNoDataLayoutView(false);
            showCoordLayoutView(true);
            if (mAdapter != null) {
                mAdapter.clearDatas();
                mAdapter.clearFooterView();
                mAdapter.notifyDataSetChanged();
            }
            nextPage = 1;
        }
    }

    @Override
    public void onGoodsItemClick(View view, SearchSpecialGoodsBean.SearchGoodData goodData) {
        if (goodData != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("fromPage", "搜索");
            intent.putExtra("GoodsDetailActivity_gsId", goodData.getGoodsId());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            JoinPoint jp = Factory.makeJP(startActivityJoinPoint, this, mContext, intent);
            PageAspect.aspectOf().onContextStartActivityJoinPoint(jp);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onSpecialItemClick(View view, SearchSpecialGoodsBean.SearchSpecailData specailData) {
        if (specailData != null) {
            CommJumpPage.JumpTo(mContext, pageSpecialData(specailData, mFromType), null);
        }
    }

    /**
     * The sale type string is parsed into the integer jump type; the link id, title, image URL and
     * source type are copied as they are.
     */
    private JumpPageData pageSpecialData(SearchSpecialGoodsBean.SearchSpecailData spegoodData, JumpPageData.FromType fromType) {
        JumpPageData data = new JumpPageData();
        data.setLinkId(spegoodData.getLinkId());
        data.setType(Integer.parseInt(spegoodData.getSaleType()));
        data.setName(spegoodData.getTitle());
        data.setImgUrl(spegoodData.getImgUrl());
        data.setFromType(fromType);
        return data;
    }

    /**
     * The first response creates the adapter, registers this object for both click kinds, attaches
     * it to the list and hides the loading view. startFobAction reads view positions and heights
     * that exist only after layout, so it runs 200 ms later. Later responses append with addDatas,
     * which is how pages 2 and up extend the list; since resetLoadData clears rather than replaces
     * the adapter, a new search also takes this path.
     */
    private void setGoodsSpecailApdater(List<Object> goodsDatas, boolean isSpecail) {
        if (mAdapter == null) {
            mAdapter = new SearchSpecialGoodsAdapter(mContext, goodsDatas);
            mAdapter.setSpecial(isSpecail);
            mAdapter.setOnGoodsItemClickListener(this);
            mAdapter.setOnSpecialViewItemClickListener(this);
            goodsSpecailRecycler.setAdapter(mAdapter);
            mLogingLayout.loadingCompleted();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startFobAction();
                }
            }, 200);
        } else {
            mAdapter.setSpecial(isSpecail);
            mAdapter.addDatas(goodsDatas);
        }
        mAdapter.setKeyword(keyword);
        // Stops the load-more indicator that loadMoreData's request left running.
        loadMoreLayout.endLoadingMore();
    }

    private class GoodsScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            GridLayoutManager layoutManager = (GridLayoutManager) goodsSpecailRecycler.getLayoutManager();
            // Above 12, which means 14 or more items reached, the floating buttons slide in and
            // the position counter replaces the top button.
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            // For example, lastVisibleItem 13 slides the buttons in once and then shows "14" of
            // totals in the counter.
            if (lastVisibleItem > 12) {
                if (!itemLoad) {
                    itemLoad = true;
                    myLike(true, likeBtn, listTopBtn);
                    listNumber(true, listTopBtn);
                    listNumber(true, indexRelayBtn, listTopBtn);
                }
                // Runs on every scroll event past the threshold, so the counter tracks the last
                // visible row.
                updateGoodsSpecialPostionValue(lastVisibleItem);
            } else {
                if (itemLoad) {
                    itemLoad = false;
                    myLike(false, likeBtn, listTopBtn);
                    listNumber(false, listTopBtn);
                    listNumber(false, indexRelayBtn, listTopBtn);
                    // The counter is hidden outright when scrolling back above the threshold, not
                    // just moved.
                    indexRelayBtn.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State 0 is RecyclerView's idle state: when scrolling stops, the counter is hidden
            // and the top button comes back, so the counter shows only while the list is moving.
            if (newState == 0) {
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves the view back to its laid-out place when isAnm is true; otherwise it drops the view by
     * its own height plus bottom margin over 200 ms. For example, a height of 120 and a margin of
     * 20 give a translationY of 140.
     */
    private void listNumber(boolean isAnm, View view) {
        int value = isAnm ? 0 : view.getHeight() + getMarginBottom(view);
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L)
                .translationY(value);
    }

    /**
     * Same as the two-argument form, but the drop distance comes from mView, so the counter slides
     * by the top button's size and the two stay aligned.
     */
    private void listNumber(boolean isAnm, View view, View mView) {
        int value = isAnm ? 0 : mView.getHeight() + getMarginBottom(mView);
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L)
                .translationY(value);
    }

    /**
     * Uses the top button's height and margin to set the like button's drop distance, matching the
     * three-argument listNumber.
     */
    private void myLike(boolean isAnm, View view, View mView) {
        int value = isAnm ? 0 : mView.getHeight() + getMarginBottom(mView);
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L)
                .translationY(value);
    }

    /**
     * The counter is 1-based, so position 13 shows "14". The top button is made INVISIBLE rather
     * than GONE, so it keeps its space while the counter covers it.
     */
    private void updateGoodsSpecialPostionValue(int lastVisibleItem) {
        gsIndexTextTv.setText(String.valueOf(lastVisibleItem + 1));
        gsTotalTextTv.setText(String.valueOf(totals));
        indexRelayBtn.setVisibility(View.VISIBLE);
        listTopBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Places the buttons off-screen before the first scroll: the like button is pushed down by
     * listTopAcion's top offset, and the top button and counter by that plus twice their height
     * with margin. For example, a top of 300, a height of 100 and a margin of 20 give 300 and 540;
     * the scroll animations later return them to 0.
     */
    private void startFobAction() {
        int gsLikeMightHeight = binding.dataLayout.floatLayout.listTopAcion.getTop();
        int gtHeight = listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        ViewHelper.setTranslationY(likeBtn, gsLikeMightHeight);
        ViewHelper.setTranslationY(listTopBtn, gsLikeMightHeight + gtHeight * 2);
        ViewHelper.setTranslationY(indexRelayBtn, gsLikeMightHeight + gtHeight * 2);
    }

    /**
     * Returns 0 when the view's layout params carry no margins.
     */
    private int getMarginBottom(View menuRoot) {
        ViewGroup.LayoutParams layoutParams = menuRoot.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return 0;
    }

    public void showCoordLayoutView(boolean isShow) {
        binding.coordinatorLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showChooseBarLayoutView(boolean isShow) {
        binding.dataLayout.chooseBarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showRecyclerView(boolean isShow) {
        binding.dataLayout.goodsSpecialRelativeLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showNoDataLayoutView(boolean isShow) {
        binding.dataLayout.searchNoDataLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void endRefreshing() {
        binding.dataLayout.goodsSpecialLayout.endRefreshing();
        binding.dataLayout.loading.loadingCompleted();
    }


    /**
     * Does nothing until attributes have loaded, and closes an open sort dropdown first. The
     * dialog is built once and afterwards only given fresh attribute data. A non-null selection
     * fills all four filter fields and marks the bar; a null selection clears all four and unmarks
     * it. Both cases restart from page 1.
     */
    public void showDialog() {
        if (attributeDatas == null || attributeDatas.isEmpty()) {
            return;
        }
        if (binding.dataLayout.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        if (filterDialog == null) {
            filterDialog = new GoodsFilterDialog(mContext, R.style.Dialog_Fliter, attributeDatas);
            filterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {
                @Override
                public void onFinishClick(GoodsSelectedAttributeBean attributeBean) {
                    if (attributeBean != null) {
                        attrType = attributeBean.getAttributeType();
                        attrTypeId = attributeBean.getAttributeNameValue();
                        minimumPrice = attributeBean.getMinimumPrice();
                        highestPrice = attributeBean.getHighestPrice();
                        chooseBarBean.setAttributeSelected(true);
                    } else {
                        chooseBarBean.setAttributeSelected(false);
                        minimumPrice = null;
                        highestPrice = null;
                        attrType = null;
                        attrTypeId = null;
                    }
                    beginRefreshing();
                }
            });
        } else {
            filterDialog.setDatas(attributeDatas);
        }
        filterDialog.show();
    }

    /**
     * Creates one DropdownItemBean per sort_items entry, with id and value equal to its index and
     * a short name from sort_titles, and marks the first as chosen. reset hides the list and mask
     * at start. A click closes the dropdown, stores the item id as sortType, updates the tab text
     * and selection, and refreshes.
     */
    private void initDropdownTab() {
        dropdownIn = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_in);
        dropdownOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_out);
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);


        List<DropdownItemBean> sortDatas = new ArrayList<>();
        String[] sorts = mContext.getResources().getStringArray(R.array.sort_items);
        shortSortTypes = mContext.getResources().getStringArray(R.array.sort_titles);
        for (int i = 0; i < sorts.length; i++) {
            DropdownItemBean itemBean = new DropdownItemBean(i, sorts[i], String.valueOf(i));
            itemBean.setShortName(shortSortTypes[i]);
            if (i == 0) {
                itemBean.setChoose(true);
            }
            sortDatas.add(itemBean);
        }
        setDropdownTabText(shortSortTypes[0]);
        binding.dataLayout.itemDataList.setAdapter(new MenuListAdapter(mContext, sortDatas));
        reset();

        binding.dataLayout.itemDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                setDropDownVisibiliy();
                DropdownItemBean sortItemBean = (DropdownItemBean) arg0.getAdapter().getItem(position);
                if (sortItemBean != null) {
                    sortType = sortItemBean.getId();
                    setDropdownTabText(sortItemBean.getShortName());
                    ((MenuListAdapter) arg0.getAdapter()).setSelectPostion(position);
                    beginRefreshing();
                }
            }
        });

        // hide only starts the fade-out animations, so the list and mask become GONE here, when
        // the mask animation ends.
        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                reset();
            }
        });
    }

    /**
     * Toggles on the list's current visibility; while the fade-out is still running, the list
     * counts as visible, so a second tap starts hide again.
     */
    public void setDropDownVisibiliy() {
        if (binding.dataLayout.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    private void setDropdownTabText(String s) {
        binding.dataLayout.chooseType.setText(s);
        binding.dataLayout.chooseType.setTextColor(R.color.main_text_color);
        setRecommend();
    }

    /**
     * Clearing the animations after setting GONE keeps a finished or running animation from
     * drawing the list and mask again.
     */
    void reset() {
        binding.dataLayout.chooseType.setChecked(true, true);
        binding.dataLayout.itemDataList.setVisibility(View.GONE);
        binding.dataLayout.mask.setVisibility(View.GONE);
        binding.dataLayout.itemDataList.clearAnimation();
        binding.dataLayout.mask.clearAnimation();
    }

    /**
     * The mask appears at once while the list slides in. Earlier animations are cleared first so a
     * running fade-out does not overlap dropdownIn.
     */
    public void show() {
        binding.dataLayout.chooseType.setChecked(true, false);
        binding.dataLayout.mask.clearAnimation();
        binding.dataLayout.mask.setVisibility(View.VISIBLE);
        binding.dataLayout.itemDataList.clearAnimation();
        binding.dataLayout.itemDataList.startAnimation(dropdownIn);
        binding.dataLayout.itemDataList.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the out animations only; visibility is changed later by reset through the mask
     * animation's listener.
     */
    public void hide() {
        if (binding.dataLayout.itemDataList != null) {
            binding.dataLayout.itemDataList.clearAnimation();
            binding.dataLayout.itemDataList.startAnimation(dropdownOut);
            binding.dataLayout.mask.clearAnimation();
            binding.dataLayout.mask.startAnimation(dropdownMaskOut);
        }
    }

    /**
     * Flips the recommend flag on the bound bean and restarts from page 1.
     */
    public void setRecommend() {
        chooseBarBean.setRecommend(!chooseBarBean.isRecommend());
        beginRefreshing();
    }

    /**
     * Closes an open dropdown, flips showStock (sent as show_stock "1" or "0"), and restarts from
     * page 1.
     */
    public void setShowStock() {
        if (binding.dataLayout.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        chooseBarBean.setShowStock(!chooseBarBean.isShowStock());
        beginRefreshing();
    }

    /**
     * nextPage is set before the refresh layout starts refreshing, so the request that follows
     * asks for the first page.
     */
    public void beginRefreshing() {
        nextPage = 1;
        binding.dataLayout.goodsSpecialLayout.beginRefreshing();
    }


    /**
     * Observable state of the choose bar, bound through binding.dataLayout. It starts with stock
     * shown, recommend on and no attribute filter, and each setter notifies its own property id so
     * bound views update.
     */
    public class ChooseBarBean extends BaseObservable implements Serializable {
        private boolean showStock = true;
        private boolean recommend = true;
        private boolean attributeSelected = false;

        @Bindable
        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
            notifyPropertyChanged(13);
        }

        @Bindable
        public boolean isShowStock() {
            return showStock;
        }

        public void setShowStock(boolean showStock) {
            this.showStock = showStock;
            notifyPropertyChanged(46);
        }

        @Bindable
        public boolean isAttributeSelected() {
            return attributeSelected;
        }

        public void setAttributeSelected(boolean attributeSelected) {
            this.attributeSelected = attributeSelected;
            notifyPropertyChanged(6);
        }
    }

    /**
     * Static description of the startActivity call, created once by the static initializer and
     * used in onGoodsItemClick to build the JoinPoint.
     */
    private static JoinPoint.StaticPart startActivityJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Uses an AspectJ Factory for this class to describe a method-call join point for
     * Context.startActivity(Intent).
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchDataViewModel.java", SearchDataViewModel.class);
        startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 353);
    }
}
