/*
 * Drives a two-column product grid for one category: it reads the category, gender, template and
 * origin flags from the launching Intent, then pages goods from ApiService. Loading runs in a
 * fixed order. The filter attributes are fetched first, and only their successful response
 * triggers the first goods request. Sorting from the dropdown, the stock toggle and the filter
 * dialog each change shared query fields and then call beginRefreshing, which resets paging to
 * page 1. A scroll listener moves the floating like, back-to-top and position buttons in and out
 * once the user scrolls past the first rows. ChooseBarBean holds the observable toggle state that
 * the layout binds to.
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
import com.app.shanjiang.databinding.ActivityClassifyGoodsBinding;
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

/**
 * Keeps all query state in fields so that every request, whether a refresh or a load-more,
 * rebuilds its parameters from the current sort, filter and stock choices.
 */
public class ClassifyGoodsViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityClassifyGoodsBinding> {

    /**
     * Page number sent as "nowpage". Refreshes set it back to 1, and successful responses replace
     * it with the server's next page. loadMoreData only requests more while it is greater than
     * zero.
     */
    private int nextPage = 1;
    /**
     * Index of the chosen dropdown row, sent as "sort_type". For example, choosing the third row
     * sends "2".
     */
    private int sortType = 0;//如果有排序，则加上对应的值，默认为0
    /**
     * The filter fields are null until the dialog returns a selection. They are reset to null when
     * the selection is cleared. Null attribute values are sent as empty strings, and null prices
     * are left out of the request.
     */
    private String attrType; //属性ID 如果筛选了，传
    private String attrTypeId;// 属性值ID 如果筛选了，传
    private String minimumPrice;// 最低价 如果筛选了，传
    private String highestPrice;//最高价 如果筛选了，传
    /**
     * Attribute groups from the filter response. showDialog does nothing while this is null or
     * empty.
     */
    private List<AttributeTypeBean> attributeDatas;
    private Animation dropdownIn;
    private Animation dropdownMaskOut;
    private Animation dropdownOut;
    private boolean fromMallHome = false;//true 从首页的TPL跳转的
    private String[] shortSortTypes;//显示在 条目上排序题
    private GoodsFilterDialog filterDialog;
    private View likeBtn;
    private View listTopBtn;
    private View indexRelayBtn;
    private TextView gsIndexTextTv;
    private TextView gsTotalTextTv;
    /**
     * Tracks whether the floating buttons are currently slid in, so their animations run only once
     * each time the scroll crosses the threshold.
     */
    private boolean itemLoad = false;
    /**
     * Total goods count from the last full refresh, shown beside the current position in the index
     * badge.
     */
    private int totals;
    private ChooseBarBean chooseBarBean;
    private String sex;
    private String catId;
    private String specialId;
    private String templateId;
    private String titleName;
    private JumpPageData.FromType fromType;
    private Context mContext;
    private ActivityClassifyGoodsBinding binding;

    /**
     * The Intent extras are read before the init calls because loadAttrTypeData and the request
     * builders use them. The binding and context must also be assigned first, since every init
     * step reaches views through them.
     */
    public ClassifyGoodsViewModel(ActivityClassifyGoodsBinding binding, Intent intent) {
        super(R.layout.item_goods_info);
        ClassifyGoodsViewModel.this.binding = binding;
        mContext = binding.getRoot().getContext();
        sex = intent.getStringExtra("sex");
        catId = intent.getStringExtra("cat_id");
        specialId = intent.getStringExtra("special_id");
        templateId = intent.getStringExtra("template_id");
        fromType = (JumpPageData.FromType) intent.getSerializableExtra("from_type");
        fromMallHome = intent.getBooleanExtra("from_mall_home", false);
        titleName = intent.getStringExtra("title");
        chooseBarBean = new ChooseBarBean();
        binding.setBean(chooseBarBean);
        initViewPage(binding);
        setRefreshLayout();
        initDropdownTab();
        initFloatActionView();
        setEmptyTextHint();
        // Starts the request chain. The goods list is requested only after this attribute request
        // succeeds.
        loadAttrTypeData();

    }

    private void initViewPage(ActivityClassifyGoodsBinding binding) {
        // Two columns, vertical. The scroll listener below casts the manager to GridLayoutManager,
        // so it must stay a grid.
        setLayoutManager(LayoutManagers.grid(2, GridLayoutManager.VERTICAL, false));
        binding.goodsRecycler.setHasFixedSize(true);
        binding.goodsRecycler.setItemAnimator(new NoAlphaItemAnimator());
        binding.goodsRecycler.addOnScrollListener(new GridScrollListener());
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
    }

    /**
     * 设置下拉刷新/加载更多
     */
    public void setRefreshLayout() {
        // The second argument is passed straight to the project's refresh holder. Its meaning is
        // not decided here.
        BGASDJJRefreshViewHolder refreshViewholder = new BGASDJJRefreshViewHolder(mContext, true);
        // 设置好下拉刷新，上拉加载的键刚数据
        binding.goodslistRefreshLayout.setRefreshViewHolder(refreshViewholder);
        binding.goodslistRefreshLayout.setEnabled(true);

    }

    private void initFloatActionView() {
        likeBtn = binding.floatAction.likeBtn;
        listTopBtn = binding.floatAction.listTopBtn;
        indexRelayBtn = binding.floatAction.gsGridviewIndexRelay;
        gsIndexTextTv = binding.floatAction.gsGridviewIndexText;
        gsTotalTextTv = binding.floatAction.gsGridviewTotalText;
    }

    /**
     * Sets the starting vertical offsets of the floating buttons relative to the top of the action
     * container. For example, with a top of 100, a button height of 40 and a bottom margin of 10,
     * the like button sits at 100 and the other two at 100 + (40 + 10) * 2 = 200.
     */
    private void startFobAction() {
        int titleHeight = binding.floatAction.listTopAcion.getTop();
        int like_cart_Height = listTopBtn.getHeight();
        int marginHeight = getMarginBottom(listTopBtn);
        ViewHelper.setTranslationY(likeBtn, titleHeight);
        ViewHelper.setTranslationY(listTopBtn, titleHeight + (like_cart_Height + marginHeight) * 2);
        ViewHelper.setTranslationY(indexRelayBtn, titleHeight + (like_cart_Height + marginHeight) * 2);
    }

    /**
     * Gives 0 when the view's layout params carry no margins, so the offset math still works for
     * plain layouts.
     */
    private int getMarginBottom(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return 0;
    }


    /**
     * Slides the view back to its resting place when isAppear is true. Otherwise it pushes the
     * view down by its own height plus bottom margin, for example 40 + 10 = 50 pixels, over 200
     * ms.
     */
    private void listNumber(boolean isAppear, View view) {
        int goodsNumberHeight = view.getHeight();
        int goodsNumberBottom = getMarginBottom(view);
        ViewPropertyAnimator.animate(view)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(isAppear ? 0 : goodsNumberHeight + goodsNumberBottom);
    }

    /**
     * Same slide, but the distance comes from another view's height and margin. This lets buttons
     * of different sizes move by the same amount as the back-to-top button.
     */
    private void listNumber(boolean isAppear, View view, View viewHeight) {
        int height = viewHeight.getHeight();
        int bottom = getMarginBottom(viewHeight);
        ViewPropertyAnimator.animate(view)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(isAppear ? 0 : height + bottom);
    }

    /**
     * Moves view by the footprint of view1, matching the overload above, so the like button
     * travels in step with the back-to-top button.
     */
    private void myLike(boolean isAppear, View view, View view1) {
        int mHeight = view1.getHeight();
        int bottom = getMarginBottom(view1);
        ViewPropertyAnimator.animate(view)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(isAppear ? 0 : mHeight + bottom);

    }

    public String getTitleName() {
        return titleName;
    }

    //排序下拉 控制
    private void initDropdownTab() {

        // The in and out animations are reused by show and hide. The mask-out animation's end is
        // the only point where the list is finally hidden.
        dropdownIn = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_in);
        dropdownOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_out);
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);

        List<DropdownItemBean> datas = new ArrayList<>();
        String[] sortTypes = mContext.getResources().getStringArray(R.array.sort_items);
        shortSortTypes = mContext.getResources().getStringArray(R.array.sort_titles);
        // The sort_items and sort_titles arrays are read by the same index, so sort_titles must
        // have at least as many entries as sort_items. Each row's index doubles as its id and
        // becomes sortType when tapped.
        for (int i = 0; i < sortTypes.length; i++) {
            String item = sortTypes[i];
            DropdownItemBean bean = new DropdownItemBean(i, item, String.valueOf(i));
            bean.setShortName(shortSortTypes[i]);
            if (i == 0) {
                bean.setChoose(true);
            }
            datas.add(bean);
        }
        // Runs during construction. Through setRecommend it also flips the recommend flag and
        // requests a refresh before any data has been loaded.
        setDropdownTabText(shortSortTypes[0]);
        binding.itemDataList.setAdapter(new MenuListAdapter(mContext, datas));
        // Starts with the list and mask hidden.
        reset();
        binding.itemDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row first closes the dropdown, then records the row's id as the sort,
                // updates the tab text, marks the row selected and refreshes from page 1.
                setDropDownVisibiliy();
                DropdownItemBean item = (DropdownItemBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    sortType = item.getId();
                    setDropdownTabText(item.getShortName());
                    ((MenuListAdapter) parent.getAdapter()).setSelectPostion(position);
                    beginRefreshing();
                }
            }
        });
        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // hide only starts the exit animations. The list and mask become GONE here, when
                // the mask animation finishes.
                reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    //切换排序下拉列表的显示
    public void setDropDownVisibiliy() {
        // Decides by the list's visibility. While the exit animation is still playing, the list
        // still reports VISIBLE.
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    void reset() {
        binding.chooseType.setChecked(true, true);
        binding.itemDataList.setVisibility(View.GONE);
        binding.mask.setVisibility(View.GONE);
        binding.itemDataList.clearAnimation();
        binding.mask.clearAnimation();
    }

    public void show() {
        // Old animations are cleared first so a half-finished exit animation cannot override the
        // entry animation.
        binding.chooseType.setChecked(true, false);
        binding.mask.clearAnimation();
        binding.mask.setVisibility(View.VISIBLE);
        binding.itemDataList.clearAnimation();
        binding.itemDataList.startAnimation(dropdownIn);
        binding.itemDataList.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // The list does not become GONE here; see the mask animation listener.
        if (binding.itemDataList != null) {
            binding.itemDataList.clearAnimation();
            binding.itemDataList.startAnimation(dropdownOut);
            binding.mask.clearAnimation();
            binding.mask.startAnimation(dropdownMaskOut);
        }
    }

    private void setDropdownTabText(String shortName) {
        binding.chooseType.setText(shortName);
        // Each call also flips the recommend flag and starts a refresh through setRecommend.
        binding.chooseType.setTextColor(R.color.main_text_color);
        setRecommend();
    }

    public void setRecommend() {
        // Flips the flag rather than setting it, so each call alternates the bound recommend
        // state, then reloads from page 1.
        chooseBarBean.setRecommend(!chooseBarBean.isRecommend());
        beginRefreshing();
    }

    //是否显示断码
    public void setShowStock() {
        // Closes an open sort dropdown before flipping the stock flag. The next request sends
        // show_stock "1" or "0" from this flag.
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        chooseBarBean.setShowStock(!chooseBarBean.showStock);
        beginRefreshing();
    }

    private void setEmptyLayout(boolean visible) {
        binding.emptyLayout.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.goods_empty_hint));
    }

    //执行 下拉刷新
    public void beginRefreshing() {
        // The page is reset before the layout starts refreshing, so the request that follows asks
        // for page 1.
        nextPage = 1;
        if (binding != null && binding.goodslistRefreshLayout != null) {
            binding.goodslistRefreshLayout.beginRefreshing();
        }
    }


    /**
     * Stops both the pull-to-refresh header and the full-screen loading view. This lets the same
     * call end either the first load or a later refresh.
     */
    public void endRefreshing() {
        if (binding != null && binding.goodslistRefreshLayout != null) {
            binding.goodslistRefreshLayout.endRefreshing();
        }
        if (binding != null && binding.loading != null) {
            binding.loading.loadingCompleted();
        }
    }

    //加载更多完成
    private void endLoadingMore() {
        binding.goodslistRefreshLayout.endLoadingMore();
    }

    //商品的筛选按钮
    public void showDialog() {
        // The dialog is built from the attribute list, so it cannot open until the attribute
        // request has succeeded with data.
        if (attributeDatas == null || attributeDatas.isEmpty()) return;

        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }

        // Built once and reused on later clicks, so its listener and attribute list come from the
        // first time it opens.
        if (filterDialog == null) {
            filterDialog = new GoodsFilterDialog(mContext, R.style.Dialog_Fliter, attributeDatas);
            filterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {

                @Override
                public void onFinishClick(GoodsSelectedAttributeBean bean) {
                    // A non-null result stores all four filter values. A null result clears them.
                    // Either way the grid reloads from page 1 with the new filters.
                    if (bean != null) {
                        attrType = bean.getAttributeType();
                        attrTypeId = bean.getAttributeNameValue();
                        minimumPrice = bean.getMinimumPrice();
                        highestPrice = bean.getHighestPrice();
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
    public void onItemClick(View view, int viewType, View convertView, MallGoodsInfoBean item) {
        if (item != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
            // SINGLE_TOP keeps a second tap from stacking another detail screen when one is
            // already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }


    /**
     * Full reload: page 1, and the list is replaced rather than appended.
     */
    public void refreshingGoodsData() {
        nextPage = 1;
        loadMallGoodsData(false);
    }

    /**
     * Returns false once the server has given a next page of 0 or less. This tells the caller that
     * there is nothing more to load.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loadMallGoodsData(true);
            return true;
        }
        return false;
    }


    private void loadAttrTypeData() {
        // The loading view shown here is closed by endRefreshing, either on a failed attribute
        // response or after the goods response.
        binding.loading.beginLoading();
        Map<String, String> params = new HashMap<>();
        params.put("cat_id", catId);
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        // Trend entry points add from_trend=1 to both the attribute and the goods requests.
        if (fromType == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class).mallTypeSelection(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object o) {
                        GoodsFilterBean bean = (GoodsFilterBean) o;
                        handleFilterBean(bean);
                    }

                    protected void handleFilterBean(GoodsFilterBean bean) {
                        // A successful response stores the attributes and then loads the first
                        // goods page. An unsuccessful one only ends the loading state, so no goods
                        // are requested.
                        if (bean != null) {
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
                        // Retrying repeats the whole chain, because success here triggers the
                        // goods request.
                        super.onFailureClick();
                        loadAttrTypeData();
                    }
                });


    }

    private void loadMallGoodsData(final boolean loadMore) {
        Map<String, String> params = new HashMap<>();
        // Template parameters are sent only when the screen was opened from the mall home. If both
        // catId and specialId are present, the later put replaces the value, so mall_template_id
        // ends up as specialId.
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
        // cat_id is always put, even when the extra was absent.
        params.put("cat_id", catId);
        if (!TextUtils.isEmpty(minimumPrice)) {
            params.put("minimum_price", minimumPrice);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            params.put("highest_price", highestPrice);
        }
        params.put("sort_type", sortType + "");
        params.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");

        params.put("attr_type", attrType == null ? "" : attrType);
        params.put("attr_type_id", attrTypeId == null ? "" : attrTypeId);
        params.put("nowpage", nextPage + "");
        RxHttpUtils.createApi(ApiService.class).getMallGoodsList(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object o) {
                        MallGoodsListBean bean = (MallGoodsListBean) o;
                        handleGoodsList(bean);
                    }

                    protected void handleGoodsList(final MallGoodsListBean bean) {
                        // A load-more appends the new page without touching the empty view or the
                        // totals. Refreshes go through refreshGoodsList, which replaces the whole
                        // list.
                        if (loadMore) {
                            endLoadingMore();
                            if (bean.success()) {
                                nextPage = bean.getNextPage();
                                if (bean.getGoodsList() != null) {
                                    items.addAll(bean.getGoodsList());
                                }
                            }
                        } else {
                            // When the list already holds items, the replacement is handed to
                            // ThreadUtil.runInUIThread instead of running inline.
                            if (items.isEmpty()) {
                                refreshGoodsList(bean);
                            } else {
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshGoodsList(bean);
                                    }
                                });
                            }
                        }
                    }

                    private void refreshGoodsList(MallGoodsListBean bean) {
                        // Clears the old items before looking at the response. An unsuccessful or
                        // empty response therefore leaves the grid empty.
                        endRefreshing();
                        items.clear();
                        if (bean != null) {
                            if (bean.success()) {
                                final List<MallGoodsInfoBean> goodsList = bean.getGoodsList();
                                // For an empty page, the empty hint is shown and nextPage and
                                // totals are left as they were.
                                if (goodsList == null || goodsList.isEmpty()) {
                                    setEmptyLayout(true);
                                } else {
                                    setEmptyLayout(false);
                                    nextPage = bean.getNextPage();
                                    totals = bean.getTotals();
                                    items.addAll(goodsList);

                                    // The floating button offsets are set after a 2 ms delay,
                                    // using the sizes the views report when the posted task runs.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startFobAction();
                                        }
                                    }, 2);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On error the load-more footer is closed only for load-more requests, but
                        // the refresh header and loading view are always closed.
                        if (loadMore) {
                            endLoadingMore();
                        }
                        endRefreshing();
                    }

                    @Override
                    public void onFailureClick() {
                        // Retry starts a fresh refresh from page 1, even when the failed request
                        // was a load-more.
                        beginRefreshing();
                    }
                });
    }

    private class GridScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When scrolling stops, the position badge is hidden and the back-to-top button takes
            // its place again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            GridLayoutManager layoutManager = (GridLayoutManager) binding.goodsRecycler.getLayoutManager();
            int positionId = layoutManager.findLastVisibleItemPosition();
            // Buttons appear once the last visible index exceeds 12. For example, index 13 is the
            // fourteenth item, which slides the buttons in and updates the badge on every later
            // scroll event. Scrolling back to 12 or below slides them out once.
            if (positionId > 12) {
                if (!itemLoad) {
                    itemLoad = true;
                    myLike(true, likeBtn, listTopBtn);
                    listNumber(true, listTopBtn);
                    listNumber(true, indexRelayBtn, listTopBtn);
                }
                updateGoodsSpecialPostionValue(positionId);
            } else {
                if (itemLoad) {
                    itemLoad = false;
                    myLike(false, likeBtn, listTopBtn);
                    listNumber(false, listTopBtn);
                    listNumber(false, indexRelayBtn, listTopBtn);
                    indexRelayBtn.setVisibility(View.GONE);
                }
            }
        }

    }

    private void updateGoodsSpecialPostionValue(int positionId) {
        // Positions are 0-based, so the badge shows one more. For example, index 20 is shown as
        // "21" out of the stored totals.
        gsIndexTextTv.setText(String.valueOf(positionId + 1));
        gsTotalTextTv.setText(String.valueOf(totals));
        indexRelayBtn.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the back-to-top button keeps its place in the layout
        // while the badge covers it.
        listTopBtn.setVisibility(View.INVISIBLE);
    }

    private class GoodsListResponseHandler extends FastJsonHttpResponseHandler<MallGoodsListBean> {

        private boolean loadMore;

        public GoodsListResponseHandler(Context context, Class<MallGoodsListBean> clazz, boolean loadMore) {
            super(context, clazz);
            this.loadMore = loadMore;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, final MallGoodsListBean bean) {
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
                    showGoods(bean);
                } else {
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            showGoods(bean);
                        }
                    });
                }
            }
        }

        private void showGoods(MallGoodsListBean bean) {
            endRefreshing();
            items.clear();
            if (bean != null) {
                if (bean.success()) {
                    final List<MallGoodsInfoBean> goodsList = bean.getGoodsList();
                    if (goodsList == null || goodsList.isEmpty()) {
                        setEmptyLayout(true);
                    } else {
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
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                throwable) {
            endRefreshing();
        }

        @Override
        public void onFailureClick() {
            beginRefreshing();
        }
    }


    /**
     * 筛选栏状态
     */
    public static class ChooseBarBean extends BaseObservable implements Serializable {

        //展示是否有库存
        private boolean showStock = true;
        /**
         * Both showStock and recommend start true, so the first request sends show_stock "1". Each
         * setter stores the value and then notifies the binding through notifyPropertyChanged with
         * a fixed field id, so the bound views redraw.
         */
        private boolean recommend = true;
        //属性筛选
        private boolean attributeSelected = false;

        /**
         * Bindable getters are read by the generated binding set up in the constructor through
         * setBean.
         */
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

        /**
         * Set true when the filter dialog returns a selection and false when it returns none. This
         * lets the layout show whether a filter is active.
         */
        public void setAttributeSelected(boolean attributeSelected) {
            this.attributeSelected = attributeSelected;
            notifyPropertyChanged(6);
        }
    }

}
