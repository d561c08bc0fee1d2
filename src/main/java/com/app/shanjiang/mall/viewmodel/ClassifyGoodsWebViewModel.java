/*
 * Drives a two-column goods grid for one category. It reads the category, gender, template and
 * source from the launching Intent, first fetches the filter attribute types for that category
 * and, once they arrive, requests the first page of goods. The sort drop-down, the stock toggle
 * and the filter dialog each store their choice in fields and then call beginRefreshing, which
 * resets paging to page 1. loadMallGoodsData builds its request from those fields, replaces the
 * list on refresh or appends on load-more, and records the next page and total. ChooseBarBean
 * holds the bar's toggle states for data binding, and a scroll listener slides the floating
 * buttons and shows a position counter once the grid is scrolled past its first rows.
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

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityClassifyGoodsWebBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.adapter.MenuListAdapter;
import com.app.shanjiang.mall.dialog.GoodsFilterDialog;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.DropdownItemBean;
import com.app.shanjiang.mall.model.GoodsFilterBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

import org.apache.http.Header;

public class ClassifyGoodsWebViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityClassifyGoodsWebBinding> {

    /**
     * Toggle states of the choose bar; bound to the layout in the constructor and read by
     * loadMallGoodsData for the show_stock parameter.
     */
    private ChooseBarBean chooseBarBean;
    /**
     * Price bounds chosen in the filter dialog; sent only when non-empty, and reset to null when
     * the dialog finishes with no selection.
     */
    private String minimumPrice;
    private String highestPrice;
    /**
     * Attribute filter chosen in the dialog; a null value is sent as an empty string for attr_type
     * and attr_type_id.
     */
    private String attrType;
    private String attrTypeId;

    /**
     * Observable holder for the bar's three flags, each starting in a fixed state (stock and
     * recommend on, attribute off); every setter notifies bound views through its property id, so
     * the layout updates without a manual rebind.
     */
    public static class ChooseBarBean extends BaseObservable implements Serializable {
        private boolean showStock = true;
        private boolean recommend = true;
        private boolean attributeSelected = false;

        @Bindable
        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
            // Notifies observers of the recommend property only, so views bound to other flags are
            // not re-evaluated.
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

    private TextView gsIndexTextTv;
    private TextView gsTotalTextTv;
    private View likeBtn;
    private View listTopBtn;
    private View indexRelayBtn;

    /**
     * Short sort titles, parallel by index to the full sort item names; index 0 is the default tab
     * label.
     */
    private String[] shortSortTypes;

    /**
     * Total goods count from the last refreshed page; shown as the denominator of the floating
     * position counter.
     */
    private int totals;
    private Animation dropdownIn;
    private Animation dropdownOut;
    private Animation dropdownMaskOut;

    private String sex;
    private String catId;
    private String specialId;
    private String templateId;
    private JumpPageData.FromType fromType;
    private String titleName;
    /**
     * Page to request next; reset to 1 on refresh and overwritten from each successful response,
     * so a value of 0 or less stops loadMoreData from fetching.
     */
    private int nextPage = 1;
    /**
     * Id of the chosen sort item, equal to its index in the sort arrays, sent as sort_type.
     */
    private int sortType = 0;

    private List<AttributeTypeBean> attributeDatas;
    private ActivityClassifyGoodsWebBinding binding;
    private Context mContext;
    private GoodsFilterDialog filterDialog;
    /**
     * Whether the grid is scrolled past the threshold position; lets the scroll listener animate
     * the floating buttons only on a change of state, not on every scroll event.
     */
    private boolean itemLoad = false;
    /**
     * When true, the category or special id is also sent as mall_template_id.
     */
    private boolean fromMallHome = false;

    public ClassifyGoodsWebViewModel(ActivityClassifyGoodsWebBinding binding, Intent data) {
        super(R.layout.item_goods_info);
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        sex = data.getStringExtra("sex");
        catId = data.getStringExtra("cat_id");
        specialId = data.getStringExtra("special_id");
        templateId = data.getStringExtra("template_id");
        fromType = (JumpPageData.FromType) data.getSerializableExtra("from_type");
        fromMallHome = data.getBooleanExtra("from_mall_home", false);
        titleName = data.getStringExtra("title");
        // The bean must exist before initDropdownTab runs, because setDropdownTabText calls
        // setRecommend, which reads and flips it.
        chooseBarBean = new ChooseBarBean();
        binding.setBean(chooseBarBean);
        initViewPage(binding);
        setRefreshLayout();
        initDropdownTab();
        initFloatActionView();
        setEmptyTextHint();
        // Goods are not requested here directly; the attribute request's success path starts the
        // first goods load, so the filter data is in place first.
        loadAttrTypeData();
    }

    private void initViewPage(ActivityClassifyGoodsWebBinding binding) {
        // A grid with span count 2; the grid type is needed because GoodsScrollListener casts the
        // layout manager to GridLayoutManager.
        super.setLayoutManager(LayoutManagers.grid(2, 1, false));
        binding.goodsRecycler.setHasFixedSize(true);
        binding.goodsRecycler.setItemAnimator(new NoAlphaItemAnimator());
        binding.goodsRecycler.addOnScrollListener(new GoodsScrollListener());
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
    }

    public void setRefreshLayout() {
        BGASDJJRefreshViewHolder ddbRefreshView = new BGASDJJRefreshViewHolder(mContext, true);
        binding.goodslistRefreshLayout.setRefreshViewHolder(ddbRefreshView);
        binding.goodslistRefreshLayout.setEnabled(true);
    }

    private void initFloatActionView() {
        this.likeBtn = binding.floatAction.likeBtn;
        this.listTopBtn = binding.floatAction.listTopBtn;
        this.indexRelayBtn = binding.floatAction.gsGridviewIndexRelay;
        gsIndexTextTv = binding.floatAction.gsGridviewIndexText;
        gsTotalTextTv = binding.floatAction.gsGridviewTotalText;
    }

    /**
     * Places the floating buttons at their resting offsets. Like goes to the container's top, and
     * the other two sit two button slots lower. Example: listTopBtn is 40 px high with a 10 px
     * bottom margin and the container top is 0, so margin is 50, likeBtn sits at 0, and the other
     * two sit at 100. It reads heights, so it is only called through a deferred post after data
     * arrives.
     */
    private void startFobAction() {
        int listTopActionTop = binding.floatAction.listTopAcion.getTop();
        int listTopHeight = listTopBtn.getHeight();
        int listTopMargin = getMarginBottom(listTopBtn);
        int margin = listTopHeight + listTopMargin;
        ViewHelper.setTranslationY(likeBtn, listTopActionTop);
        //悬浮按钮间距是一样的
        ViewHelper.setTranslationY(listTopBtn, margin * 2 + listTopActionTop);
        ViewHelper.setTranslationY(indexRelayBtn, margin * 2 + listTopActionTop);
    }

    /**
     * Returns the bottom margin only when the view's layout params carry margins, and 0 otherwise,
     * so offsets fall back to the bare height.
     */
    private int getMarginBottom(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return 0;
    }

    /**
     * Slides tag to offset 0 when yes is true. Otherwise it slides tag down by basis's height plus
     * its bottom margin, one button slot, over 200 ms.
     */
    private void myLike(boolean yes, View tag, View basis) {
        int offset;
        if (yes) {
            offset = 0;
        } else {
            int basisHeight = basis.getHeight();
            int basisHeightBottomMargin = getMarginBottom(basis);
            offset = basisHeight + basisHeightBottomMargin;
        }
        ViewPropertyAnimator.animate(tag).setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200).translationY(offset);
    }

    /**
     * Same slide as myLike, but moves basis using share_fob's height and margin as the slot size.
     */
    private void listNumber(boolean yes, View basis, View share_fob) {
        int offset;
        if (yes) {
            offset = 0;
        } else {
            int basisHeight = share_fob.getHeight();
            int basisHeightBottomMargin = getMarginBottom(share_fob);
            offset = basisHeight + basisHeightBottomMargin;
        }
        ViewPropertyAnimator.animate(basis).setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200).translationY(offset);
    }

    /**
     * Slides basis by its own height plus bottom margin, or back to 0 when yes is true.
     */
    private void listNumber(boolean yes, View basis) {
        int offset;
        if (yes) {
            offset = 0;
        } else {
            offset = basis.getHeight() + getMarginBottom(basis);
        }
        ViewPropertyAnimator.animate(basis).setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200).translationY(offset);
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * Loads the three drop-down animations and builds one menu item per entry of sort_items, with
     * id and value equal to its index and item 0 pre-chosen. sort_titles must have at least as
     * many entries as sort_items, or the short-name lookup overflows the array.
     */
    private void initDropdownTab() {
        dropdownIn = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_in);
        dropdownOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_out);
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);
        List<DropdownItemBean> sortItems = new ArrayList<>();
        String[] sortTypes = mContext.getResources().getStringArray(R.array.sort_items);
        shortSortTypes = mContext.getResources().getStringArray(R.array.sort_titles);
        for (int i = 0; i < sortTypes.length; i++) {
            DropdownItemBean bean = new DropdownItemBean(i, sortTypes[i], String.valueOf(i));
            bean.setShortName(shortSortTypes[i]);
            if (i == 0) {
                bean.setChoose(true);
            }
            sortItems.add(bean);
        }
        // Besides setting the label, this flips the recommend flag and starts a refresh through
        // setRecommend, so construction leaves recommend false.
        setDropdownTabText(shortSortTypes[0]);
        MenuListAdapter adapter = new MenuListAdapter(mContext, sortItems);
        binding.itemDataList.setAdapter(adapter);
        // Starts the menu and mask hidden, so the first tap on the tab takes the show branch.
        reset();
        binding.itemDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing the menu runs first, so the out animations play while the new sort
                // loads.
                setDropDownVisibiliy();
                DropdownItemBean itemBean = (DropdownItemBean) parent.getAdapter().getItem(position);
                if (itemBean != null) {
                    // The item's id doubles as the sort type because ids were assigned from the
                    // array index above.
                    sortType = itemBean.getId();
                    setDropdownTabText(itemBean.getShortName());
                    ((MenuListAdapter) parent.getAdapter()).setSelectPostion(position);
                    beginRefreshing();
                }
            }
        });
        // Hiding only starts the out animations; the list and mask become GONE when the mask
        // animation ends, through reset.
        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Toggles the menu by the list's current visibility. While an out animation runs the list is
     * still VISIBLE, so another tap calls hide again.
     */
    public void setDropDownVisibiliy() {
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Puts the menu in its closed state and drops any running animation so a later show starts
     * clean.
     */
    void reset() {
        binding.chooseType.setChecked(true, true);
        binding.itemDataList.setVisibility(View.GONE);
        binding.mask.setVisibility(View.GONE);
        binding.itemDataList.clearAnimation();
        binding.mask.clearAnimation();
    }

    /**
     * Clears the mask's pending animation before showing it so a running out animation cannot
     * later call reset and hide the menu again.
     */
    public void show() {
        binding.chooseType.setChecked(true, false);
        binding.mask.clearAnimation();
        binding.mask.setVisibility(View.VISIBLE);
        binding.itemDataList.clearAnimation();
        binding.itemDataList.startAnimation(dropdownIn);
        binding.itemDataList.setVisibility(View.VISIBLE);
    }

    /**
     * The guard on itemDataList covers a binding without the list view; the mask animation's end
     * listener completes the hide.
     */
    public void hide() {
        if (binding.itemDataList != null) {
            binding.itemDataList.clearAnimation();
            binding.itemDataList.startAnimation(dropdownOut);
            binding.mask.clearAnimation();
            binding.mask.startAnimation(dropdownMaskOut);
        }
    }

    /**
     * Each call also toggles recommend and triggers a refresh, so the call from the item click
     * refreshes twice in a row through beginRefreshing.
     */
    private void setDropdownTabText(String sort_type) {
        binding.chooseType.setText(sort_type);
        binding.chooseType.setTextColor(R.color.main_text_color);
        setRecommend();
    }

    /**
     * Flips the recommend flag and restarts from page 1.
     */
    public void setRecommend() {
        chooseBarBean.setRecommend(!chooseBarBean.isRecommend());
        beginRefreshing();
    }

    /**
     * Closes an open sort menu first, then flips the stock flag; the new value is sent as
     * show_stock on the next request.
     */
    public void setShowStock() {
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        chooseBarBean.setShowStock(!chooseBarBean.isShowStock());
        beginRefreshing();
    }

    private void setEmptyLayout(boolean isEmpty) {
        binding.emptyLayout.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.goods_empty_hint));
    }

    /**
     * Resets paging before starting the refresh layout's animation, so any request made for this
     * refresh asks for page 1.
     */
    public void beginRefreshing() {
        nextPage = 1;
        if (this.binding != null
                && this.binding.goodslistRefreshLayout != null) {
            this.binding.goodslistRefreshLayout.beginRefreshing();
        }
    }

    /**
     * Stops both the pull-to-refresh header and the full-screen loading view, since the first load
     * uses the loading view and later ones use the header.
     */
    public void endRefreshing() {
        if (this.binding != null
                && this.binding.goodslistRefreshLayout != null) {
            this.binding.goodslistRefreshLayout.endRefreshing();
        }
        if (this.binding != null
                && this.binding.loading != null) {
            this.binding.loading.loadingCompleted();
        }
    }

    private void endLoadingMore() {
        this.binding.goodslistRefreshLayout.endLoadingMore();
    }

    /**
     * Does nothing until attribute types have loaded and are non-empty. The dialog is built once
     * and reused, so it keeps the attribute list it was created with.
     */
    public void showDialog() {
        if (attributeDatas == null || attributeDatas.isEmpty()) return;
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        if (filterDialog == null) {
            filterDialog = new GoodsFilterDialog(mContext, R.style.Dialog_Fliter, attributeDatas);
            filterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {
                @Override
                public void onFinishClick(GoodsSelectedAttributeBean selectedBean) {
                    if (selectedBean != null) {
                        attrType = selectedBean.getAttributeType();
                        attrTypeId = selectedBean.getAttributeNameValue();
                        minimumPrice = selectedBean.getMinimumPrice();
                        highestPrice = selectedBean.getHighestPrice();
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
        }
        filterDialog.show();
    }

    @Override
    public void onItemClick(View view, int position, View imageview, MallGoodsInfoBean bean) {
        //商品详情入口
        if (bean != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", bean.getGoodsId());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }

    }

    /**
     * Restarts from page 1 and replaces the list on success.
     */
    public void refreshingGoodsData() {
        nextPage = 1;
        loadMallGoodsData(false);
    }

    /**
     * Starts an append request and returns true only while a next page is known. Example: a
     * response with next page 3 makes the next call request nowpage=3, while a next page of 0
     * makes it return false with no request.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loadMallGoodsData(true);
            return true;
        }
        return false;
    }

    /**
     * Requests the filter attribute types for the category, with sex added only when non-empty.
     */
    private void loadAttrTypeData() {
        binding.loading.beginLoading();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        params.put("nav_id", catId);
        RxHttpUtils.createApi(ApiService.class)
                .cateNavTypeSelection(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleAttrTypes((GoodsFilterBean) data);
                    }

                    protected void handleAttrTypes(GoodsFilterBean bean) {
                        if (bean != null) {
                            // Only a successful response stores the attributes and moves on to the
                            // first goods page; a failed one just stops the loading views.
                            if (bean.success()) {
                                attributeDatas = bean.getAttributes();
                                loadMallGoodsData(false);
                            } else {
                                endRefreshing();
                            }
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        loadAttrTypeData();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        super.doOnError(errorMsg);
                    }
                });
    }

    /**
     * Builds the goods request from the current filter, sort and paging fields. Example: with
     * fromMallHome true, catId "5" and a non-empty specialId "9", mall_template_id is first set to
     * "5" with tplItemId, then replaced by "9".
     */
    private void loadMallGoodsData(final boolean loadMore) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(catId) && fromMallHome) {
            params.put("mall_template_id", catId);
            params.put("tplItemId", templateId);
        }
        if (!TextUtils.isEmpty(specialId) && fromMallHome) {
            params.put("mall_template_id", specialId);
        }
        if (fromType == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        // nav_id is always sent, even when catId is empty.
        params.put("nav_id", catId);
        if (!TextUtils.isEmpty(minimumPrice)) {
            params.put("minimum_price", minimumPrice);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            params.put("highest_price", highestPrice);
        }
        params.put("sort_type", sortType + "");
        params.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");
        params.put("attr_type", (attrType == null ? "" : attrType));
        params.put("attr_type_id", (attrTypeId == null ? "" : attrTypeId));
        // nowpage is 1 after any refresh, or the next page recorded from the previous response
        // when loading more.
        params.put("nowpage", nextPage + "");

        RxHttpUtils.createApi(ApiService.class)
                .cateGoodsList(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleResult((MallGoodsListBean) data);
                    }

                    protected void handleResult(final MallGoodsListBean bean) {
                        // Load-more appends to the existing list and updates the next page only on
                        // success; totals and the empty view are left as they were.
                        if (loadMore) {
                            endLoadingMore();
                            if (bean.success()) {
                                nextPage = bean.getNextPage();
                                if (bean.getGoodsList() != null) {
                                    items.addAll(bean.getGoodsList());
                                }
                            }
                        } else {
                            // A refresh into an empty list is shown at once; otherwise showResult
                            // runs through ThreadUtil so clearing and refilling the bound list
                            // happen on the UI thread.
                            if (items.isEmpty()) {
                                showResult(bean);
                            } else {
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showResult(bean);
                                    }
                                });
                            }
                        }
                    }

                    // Clears the list before checking success, so a failed refresh leaves an empty
                    // grid. Only a non-empty page hides the empty view and updates paging and
                    // totals.
                    private void showResult(MallGoodsListBean bean) {
                        endRefreshing();
                        items.clear();
                        if (bean != null && bean.success()) {
                            List<MallGoodsInfoBean> goodsList = bean.getGoodsList();
                            if (goodsList != null && !goodsList.isEmpty()) {
                                setEmptyLayout(false);
                                nextPage = bean.getNextPage();
                                totals = bean.getTotals();
                                items.addAll(goodsList);
                                // Deferred by 2 ms to a later message on the thread's looper, so
                                // startFobAction reads view heights after the current work has
                                // finished.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startFobAction();
                                    }
                                }, 2);
                            } else {
                                setEmptyLayout(true);
                            }
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // A tap on the failure view restarts from page 1.
                        beginRefreshing();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // The refresh or load-more indicator and loading view are stopped on
                        // error, and the item list is left untouched.
                        if (loadMore) {
                            endLoadingMore();
                        }
                        endRefreshing();
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        super.doOnError(errorMsg);
                    }

                });
    }

    /**
     * Shows the floating buttons and position counter past a fixed scroll depth, and swaps the
     * counter for the back-to-top button when scrolling stops.
     */
    private class GoodsScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When scrolling stops, the counter is hidden and the back-to-top button returns.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int currentScrollPosition = ((GridLayoutManager) binding.goodsRecycler.getLayoutManager()).findLastVisibleItemPosition();
            // Position 12 is the threshold: past it, the floating buttons slide to offset 0 once
            // and the counter updates on every scroll event. Example: last visible position 20
            // shows "21" over totals.
            if (currentScrollPosition > 12) {
                if (itemLoad != true) {
                    itemLoad = true;
                    myLike(itemLoad, likeBtn, listTopBtn);
                    listNumber(itemLoad, listTopBtn);
                    listNumber(itemLoad, indexRelayBtn, listTopBtn);
                }
                updateGoodsSpecialPostionValue(currentScrollPosition);
            } else if (itemLoad != false) {
                itemLoad = false;
                myLike(itemLoad, likeBtn, listTopBtn);
                listNumber(itemLoad, listTopBtn);
                listNumber(itemLoad, indexRelayBtn, listTopBtn);
                indexRelayBtn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the 1-based position of the last visible item over the total, and hides the
     * back-to-top button while the counter is up.
     */
    private void updateGoodsSpecialPostionValue(int currentScrollPosition) {
        gsIndexTextTv.setText(String.valueOf(currentScrollPosition + 1));
        gsTotalTextTv.setText(String.valueOf(totals));
        indexRelayBtn.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in layout, so the slide offsets
        // based on its height still hold.
        listTopBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Response handler for the same goods list: it appends on load-more or replaces the list on
     * refresh, using the same paging, totals and empty-view steps as the observer in
     * loadMallGoodsData.
     */
    private class GoodsListResponseHandler extends FastJsonHttpResponseHandler {
        private boolean loadMore;

        /**
         * loadMore is fixed per handler, so each request needs its own handler instance.
         */
        public GoodsListResponseHandler(Context context, Class<MallGoodsListBean> mClassType, boolean loadMore) {
            super(context, mClassType);
            this.loadMore = loadMore;
        }

        /**
         * Append on load-more, otherwise replace on the UI thread when items already exist.
         */
        public void handleGoodsList(int statusCode, Header[] headers, final MallGoodsListBean bean) {
            if (loadMore) {
                endLoadingMore();
                if (bean.success()) {
                    nextPage = bean.getNextPage();
                    if (bean.getGoodsList() != null) {
                        items.addAll(bean.getGoodsList());
                    }
                }
            } else {
                if (items.isEmpty()) {
                    showGoodsList(bean);
                } else {
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            showGoodsList(bean);
                        }
                    });
                }
            }
        }

        /**
         * Clears the list before checking success, then updates paging, totals and the empty view
         * only for a non-empty page.
         */
        private void showGoodsList(MallGoodsListBean bean) {
            endRefreshing();
            items.clear();
            if (bean != null && bean.success()) {
                List<MallGoodsInfoBean> goodsList = bean.getGoodsList();
                if (goodsList != null && !goodsList.isEmpty()) {
                    setEmptyLayout(false);
                    nextPage = bean.getNextPage();
                    totals = bean.getTotals();
                    items.addAll(goodsList);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFobAction();
                        }
                    }, 2);
                } else {
                    setEmptyLayout(true);
                }
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            handleGoodsList(statusCode, headers, (MallGoodsListBean) response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            endRefreshing();
        }

        @Override
        public void onFailureClick() {
            beginRefreshing();
        }
    }

}
