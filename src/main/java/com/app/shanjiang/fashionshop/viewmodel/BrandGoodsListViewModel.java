/*
 * Drives a brand or scene goods screen: a two-column paged goods grid with sort, filter and
 * in-stock controls, a follow button and floating scroll buttons. The constructor loads the
 * brand's filter attributes first, and only their success starts the first goods load, either here
 * or through the binding's scene view model. Pages come from loadData, which resets to page 1 on
 * refresh and otherwise uses the next page stored from the previous successful response. The sort,
 * filter and stock controls only change the query state and then call beginRefreshing on the
 * refresh layout instead of calling loadData directly. Scroll callbacks animate the floating
 * buttons and show a position counter once the list is past its first rows.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBrandGoodsBinding;
import com.app.shanjiang.fashionshop.model.BrandFilterModel;
import com.app.shanjiang.fashionshop.model.GoodsSortModel;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.dialog.GoodsFilterDialog;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.CommonFilterModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.view.CommonPopSortWindow;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class BrandGoodsListViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityBrandGoodsBinding> {

    private Context mContext;
    /**
     * Shared filter-bar state bound to the layout; its show-stock flag feeds the show_stock
     * parameter, and its attribute-selected flag is set by the filter dialog.
     */
    private ClassifyGoodsViewModel.ChooseBarBean chooseBarBean;
    private ActivityBrandGoodsBinding mBinding;
    /**
     * Latch for the floating buttons: true once they have been animated in, so each threshold
     * crossing animates only once rather than on every scroll event.
     */
    private boolean mItemLoad = false;
    private GoodsFilterDialog mFilterDialog;
    private CommonPopSortWindow mSortPop;
    /**
     * Filter attributes from the last successful attribute load; showFilterDialog does nothing
     * while this is null or empty.
     */
    private List<AttributeTypeBean> attributeDatas;
    private String mBrandId;
    private String mSceneId = "";
    /**
     * Compared against "0" in loadAttrTypeData to choose between loading goods here and delegating
     * to the scene view model; also sent as brand_style_id when non-empty.
     */
    private String mBrandStyleId = "";
    private String mAttrType = "";
    private String mAttrTypeId = "";
    private String mBrandPic;
    private String mMinimumPrice, mHighestPrice;
    /**
     * Page to request next; loadData(true) resets it to 1 and each successful response replaces it
     * with the server's next page, and loadMoreData stops once it is zero or negative.
     */
    private int mNextPage = 1;
    /**
     * Index of the chosen sort-popup row, sent unchanged as sort_type.
     */
    private int mSortType = 0; //排序默认为0
    private ObservableField<String> mheardImageUrl = new ObservableField<>();
    /**
     * Follow state shown by the title-bar action icon; set from each goods response and flipped
     * after a successful follow or unfollow call.
     */
    private boolean isLike;

    /**
     * Binds the shared bar state before initViews and loadAttrTypeData, because both the layout
     * and the later loads read chooseBarBean.
     */
    public BrandGoodsListViewModel(ActivityBrandGoodsBinding binding, String brandId, String brandPic, String brandStyleId) {
        super(R.layout.item_goods_info);
        mBinding = binding;
        mContext = mBinding.getRoot().getContext();
        mBrandId = brandId;
        mBrandPic = brandPic;
        mBrandStyleId = brandStyleId;
        chooseBarBean = new ClassifyGoodsViewModel.ChooseBarBean();
        mBinding.setBean(chooseBarBean);
        initViews();
        loadAttrTypeData();
    }

    private void initViews() {
        // Delayed by 200 ms because getTop and getHeight return 0 until the floating buttons have
        // been laid out, and startFobAction needs their measured values.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startFobAction();
            }
        },200);
        setRefreshLayout();
        mBinding.indexLayoutIc.gsFootprint.setVisibility(View.VISIBLE);
        mBinding.indexLayoutIc.gsGridviewIndexRelay.setVisibility(View.VISIBLE);
        // 设置布局管理器
        setLayoutManager(LayoutManagers.grid(2, LinearLayoutManager.VERTICAL, false));
        // 推荐列设置为true，效率更高
        mBinding.specGoodsRv.setHasFixedSize(true);
        // 取消focus闪烁
        mBinding.specGoodsRv.setItemAnimator(new NoAlphaItemAnimator());
        mBinding.specGoodsRv.addOnScrollListener(new RecyclerViewOnScrollListener());
        mBinding.brandGoodsFilterInclude.chooseType.setChecked(true , true);
        mBinding.brandGoodsFilterInclude.chooseType.setText(mContext.getResources().getString(R.string.default_sort));
    }

    public void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        mBinding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mBinding.swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Builds the query from the current filter, sort and page state, so callers change those
     * fields first and then reload. When refresh is true the page resets to 1 and the result
     * replaces the list; otherwise the result is appended.
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            mNextPage = 1;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("brand_id", mBrandId);
        dataMap.put("scene_id", mSceneId);
        dataMap.put("attr_type", mAttrType);
        dataMap.put("attr_type_id", mAttrTypeId);
        dataMap.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");
        dataMap.put("sort_type", "" + mSortType);
        dataMap.put("nowpage", "" + mNextPage);
        // 低价
        if (!TextUtils.isEmpty(mMinimumPrice))
            dataMap.put("minimum_price", mMinimumPrice);
        // 高价
        if (!TextUtils.isEmpty(mHighestPrice))
            dataMap.put("highest_price", mHighestPrice);
        // 场景ID
        if (!TextUtils.isEmpty(mBrandStyleId))
            dataMap.put("brand_style_id", mBrandStyleId);

        RxHttpUtils.createApi(ApiService.class)
                .getTrendGoodsList(dataMap)
                .compose(CommonTransformer.<MallGoodsListBean>switchSchedulers())
                .subscribe(new CommonObserver<MallGoodsListBean>(mContext) {
                    @Override
                    protected void onSuccess(MallGoodsListBean result) {
                        // 处理数据
                        handleGoodsList(result);
                    }

                    // Runs for every page, so each response also refreshes the follow icon and the
                    // header image, not only the first one.
                    protected void handleGoodsList(final MallGoodsListBean bean) {
                        mBinding.titleBarInclude.btnAction.setVisibility(View.VISIBLE);
                        isLike=bean.isFollow();
                        mheardImageUrl.set(bean.getHeardImageUrl());
                        updataLikeStatus();
                        ThreadUtil.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // On refresh the old items are cleared and the empty view is
                                // chosen from this response alone; a refresh with no goods shows
                                // it even if earlier pages had items.
                                if (refresh) {
                                    mBinding.swipeRefreshLayout.endRefreshing();
                                    items.clear();
                                    // 设置 title
                                    mBinding.titleBarInclude.titleTv.setText(bean.getTitle());
                                    // 有数据
                                    if (bean.getGoodsList() != null && !bean.getGoodsList().isEmpty()) {
                                        mBinding.emptyBrandGoodsLayout.emptyView.setVisibility(View.GONE);
                                    } else { // 数据为空
                                        mBinding.emptyBrandGoodsLayout.emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {

                                    mBinding.swipeRefreshLayout.endLoadingMore();
                                }
                                // 成功
                                if (bean.success()) {
                                    mNextPage = bean.getNextPage();
                                    if (bean.getGoodsList() != null) {
                                        items.addAll(bean.getGoodsList());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // A failed refresh clears the list so stale results from the previous
                        // query are not left showing; a failed load-more keeps what is already
                        // loaded.
                        if (refresh) {
                            items.clear();
                            mBinding.swipeRefreshLayout.endRefreshing();
                        } else {

                            mBinding.swipeRefreshLayout.endLoadingMore();
                        }
                    }
                });
    }

    /**
     * Returns whether a request was started: true while mNextPage is positive, false once the
     * server reports no further page.
     */
    public boolean loadMoreData() {
        if (mNextPage > 0) {
            loadData(false);
            return true;
        }
        return false;
    }

    /**
     * Toggles the sort popup: an open popup is dismissed, otherwise it is built on first use and
     * shown under the sort chooser.
     */
    public void showSortPop() {
        if (mSortPop != null && mSortPop.isShowing()) {
            mSortPop.dismiss();
            mBinding.brandGoodsFilterInclude.chooseType.setChecked(true , true);
        } else {
            if (mSortPop == null) {
                // The two arrays are read in parallel by index, so sort_titles must have at least
                // as many entries as sort_items.
                String[] sortItems = mContext.getResources().getStringArray(R.array.sort_items);
                String[] sortTitles = mContext.getResources().getStringArray(R.array.sort_titles);
                List<CommonFilterModel<GoodsSortModel>> sortModels = new ArrayList<>();
                for (int i = 0; i < sortItems.length; i++) {
                    CommonFilterModel<GoodsSortModel> model = new CommonFilterModel<>();
                    model.setData(new GoodsSortModel(sortTitles[i], sortItems[i]));
                    // The first row starts selected, matching the initial mSortType of 0.
                    if (i == 0)
                        model.setChoose(true);
                    sortModels.add(model);
                }
                mSortPop = new CommonPopSortWindow<>(mContext, sortModels, new CommonPopSortWindow.OnShowDataListener<CommonFilterModel<GoodsSortModel>>() {
                    @Override
                    public String getShowData(CommonFilterModel<GoodsSortModel> data) {
                        return data.getData().getSortDesc();
                    }
                }, CommonPopSortWindow.ShowTemplet.GOODS_LIST);
                mSortPop.setOnPopItemListener(new CommonPopSortWindow.OnPopItemListener<CommonFilterModel<GoodsSortModel>>() {
                    @Override
                    public void onItemClick(int position, CommonFilterModel<GoodsSortModel> data) {
                        // Tapping the row that is already active does nothing, avoiding a reload
                        // with an unchanged query; any other row becomes the new sort_type and
                        // triggers a refresh.
                        if (mSortType == position)
                            return;
                        mSortType = position;
                        mBinding.brandGoodsFilterInclude.chooseType.setChecked(true , true);
                        mBinding.brandGoodsFilterInclude.chooseType.setText(data.getData().getSortName());
                        mBinding.swipeRefreshLayout.beginRefreshing();
                    }
                });
                mSortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mBinding.brandGoodsFilterInclude.chooseType.setChecked(true , true);
                    }
                });
            }
            mSortPop.showAsDropDown(mBinding.brandGoodsFilterInclude.chooseType,0,1);
            // While the popup is open the chooser's second flag is false; both the toggle-close
            // branch and the dismiss listener restore it to true.
            mBinding.brandGoodsFilterInclude.chooseType.setChecked(true , false);
        }
    }

    @Override
    public void onItemClick(View view, int position, View v, MallGoodsInfoBean item) {
        if (item != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
            // SINGLE_TOP reuses a detail screen already at the top of the task instead of stacking
            // another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }

    /**
     * First load for the screen: the filter attributes must arrive before goods are requested, and
     * if this call fails neither the list nor the scene data is loaded.
     */
    public void loadAttrTypeData() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("brand_id", mBrandId);
        RxHttpUtils.createApi(ApiService.class)
                .trendTypeSelection(dataMap)
                .compose(CommonTransformer.<BrandFilterModel>switchSchedulers())
                .subscribe(new CommonObserver<BrandFilterModel>(mContext, mBinding.loading) {
                    @Override
                    protected void onSuccess(BrandFilterModel result) {
                        // 处理数据
                        handleFilterResult(result);
                    }

                    protected void handleFilterResult(BrandFilterModel model) {
                        if (model != null && model.success()) {
                            attributeDatas = model.getAttributes();
                            // 获取商品列表
                            if ("0".equals(mBrandStyleId)) { // 品牌进来
                                loadData(true);
                            } else { // 场景进来
                                mBinding.getSceneViewModel().loadData();
                            }
                        }
                    }
                });
    }

    /**
     * The dialog is built once, with the attribute list as it was on first open; later calls reuse
     * it and keep the selections made in it.
     */
    public void showFilterDialog() {
        if (attributeDatas == null || attributeDatas.isEmpty())
            return;
        if (mFilterDialog == null) {
            mFilterDialog = new GoodsFilterDialog(mContext, R.style.Dialog_Fliter, attributeDatas);
            mFilterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {
                @Override
                public void onFinishClick(GoodsSelectedAttributeBean bean) {
                    // A non-null bean applies the chosen attribute and price range; a null bean
                    // clears every filter field so the next query drops those parameters.
                    if (bean != null) {
                        mAttrType = bean.getAttributeType();
                        mAttrTypeId = bean.getAttributeNameValue();
                        mMinimumPrice = bean.getMinimumPrice();
                        mHighestPrice = bean.getHighestPrice();
                        chooseBarBean.setAttributeSelected(true);
                    } else {
                        chooseBarBean.setAttributeSelected(false);
                        mMinimumPrice = null;
                        mHighestPrice = null;
                        mAttrType = null;
                        mAttrTypeId = null;
                    }
                    beginRefreshing();
                }
            });
        }
        mFilterDialog.show();
    }

    /**
     * Flips the in-stock flag and reloads, so each tap alternates show_stock between "1" and "0"
     * on the next request.
     */
    public void showStock() {
        chooseBarBean.setShowStock(!chooseBarBean.isShowStock());
        beginRefreshing();
    }

    public void beginRefreshing() {
        mBinding.swipeRefreshLayout.beginRefreshing();
    }

    /**
     * Ends both the pull-to-refresh indicator and the loading overlay passed to the attribute
     * request's observer.
     */
    public void endRefreshing() {
        mBinding.swipeRefreshLayout.endRefreshing();
        mBinding.loading.loadingCompleted();
    }

    public String getBrandPic() {
        return mBrandPic;
    }

    /**
     * Keeps the banner at a 375:189 width-to-height ratio; on a 1080-pixel-wide screen this gives
     * 1080 * 189 / 375 = 544 after integer division.
     */
    public int getBrandPicHeight() {
        return getBrandPicWidth() * 189 / 375;
    }

    public int getBrandPicWidth() {
        return MainApp.getAppInstance().getScreenWidth();
    }

    /**
     * Shows or hides the floating index buttons while the list scrolls.
     */
    public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * When scrolling stops, the position counter is hidden and the back-to-top button shown in
         * its place.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mBinding.indexLayoutIc.gsGridviewIndexRelay.setVisibility(View.GONE);
                mBinding.indexLayoutIc.gsGridviewIndexTop.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Last visible index from the grid; the cast relies on the grid layout manager set in
            // initViews.
            final int lastPosition = ((GridLayoutManager) mBinding.specGoodsRv.getLayoutManager()).findLastVisibleItemPosition();
            // Past index 15, meaning the 17th item or later is visible, the buttons slide in once
            // and the counter is updated on every scroll; scrolling back to 15 or below slides
            // them out once.
            if (lastPosition > 15) {
                if (mItemLoad == false) {
                    mItemLoad = true;
                    myLike(true, mBinding.indexLayoutIc.gsFootprint, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(true, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(true, mBinding.indexLayoutIc.gsGridviewIndexRelay, mBinding.indexLayoutIc.gsGridviewIndexTop);
                }
                // Runs on every scroll event past the threshold, keeping the counter in step with
                // the visible position.
                updateGoodsPostionValue(lastPosition);
            } else {
                if (mItemLoad == true) {
                    mItemLoad = false;
                    myLike(false, mBinding.indexLayoutIc.gsFootprint, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(false, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(false, mBinding.indexLayoutIc.gsGridviewIndexRelay, mBinding.indexLayoutIc.gsGridviewIndexTop);
                }
            }
        }
    }
    /**
     * Places the floating buttons off their resting positions so that later translationY
     * animations to 0 slide them in. For example, with the container top at 100, button height 40
     * and bottom margin 10, the top and counter buttons sit at 100 + (40 + 10) * 2 = 200.
     */
    private void startFobAction(){
        // 距离顶部的距离
        int marginTopLess = mBinding.indexLayoutIc.gsGridviewIndexAll.getTop();
        // 控件的高度
        int viewHeight = mBinding.indexLayoutIc.gsGridviewIndexTop.getHeight();
        // 控件的bottomMargin
        int bottomMargin = getMarginBottom(mBinding.indexLayoutIc.gsGridviewIndexTop);
        // 足迹的 位置等于头部的距离
        ViewHelper.setTranslationY(mBinding.indexLayoutIc.gsFootprint, marginTopLess);
        ViewHelper.setTranslationY(mBinding.indexLayoutIc.gsGridviewIndexTop,marginTopLess+(viewHeight+bottomMargin) * 2);
        ViewHelper.setTranslationY(mBinding.indexLayoutIc.gsGridviewIndexRelay,marginTopLess+(viewHeight+bottomMargin) * 2);

    }
    /**
     * Returns 0 for views whose layout params carry no margins, so callers can add it to a height
     * without checks.
     */
    private int getMarginBottom(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        } else {
            return 0;
        }
    }

    /**
     * Animates to an absolute translation: 0 shows the button at its layout position, while hiding
     * moves it down by its own height plus bottom margin, e.g. 40 + 10 = 50.
     */
    private void listNumber(boolean on, View mListNumberButton) {
        int listNumberHideTransY = on ? 0 : mListNumberButton.getHeight() + getMarginBottom(mListNumberButton);
        ViewPropertyAnimator.animate(mListNumberButton)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(listNumberHideTransY);
    }

    /**
     * Same slide as the two-argument form, but the hidden offset comes from locationButton so the
     * counter and the back-to-top button move by the same distance.
     */
    private void listNumber(boolean on, View mListNumberButton, View locationButton) {
        int listNumberHideTransY = on ? 0 : locationButton.getHeight() + getMarginBottom(locationButton);
        ViewPropertyAnimator.animate(mListNumberButton)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(listNumberHideTransY);
    }

    /**
     * Slides the footprint button in or out with the same 200 ms timing as listNumber, measuring
     * the hidden offset from locationButton.
     */
    private void myLike(boolean on, View mListNumberButton, View locationButton) {
        int listNumberHideTransY = on ? 0 : locationButton.getHeight() + getMarginBottom(locationButton);
        ViewPropertyAnimator.animate(mListNumberButton)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(listNumberHideTransY);
    }

    /**
     * Shows a one-based position over the loaded item count, e.g. last index 19 with 40 items
     * loaded reads 20 of 40, and swaps the back-to-top button for the counter while scrolling.
     */
    private void updateGoodsPostionValue(int lastPosition) {
        mBinding.indexLayoutIc.gsGridviewIndexText.setText(String.valueOf(lastPosition + 1));
        mBinding.indexLayoutIc.gsGridviewTotalText.setText(String.valueOf(items.size()));
        mBinding.indexLayoutIc.gsGridviewIndexRelay.setVisibility(View.VISIBLE);
        mBinding.indexLayoutIc.gsGridviewIndexTop.setVisibility(View.INVISIBLE);
    }


    public void scrollToTop() {

        mBinding.specGoodsRv.smoothScrollToPosition(0);
    }
    /**
     * Sends unfollow when currently followed and follow otherwise; the local state and icon flip
     * only after the server reports success, so a failed call leaves them unchanged.
     */
    public void likeBrand(){
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("brand_id", mBrandId);

        if (isLike){
            RxHttpUtils.createApi(ApiService.class)
                    .brandCancel(dataMap)
                    .compose(CommonTransformer.<BaseBean>switchSchedulers())
                    .subscribe(new CommonObserver<BaseBean>(mContext) {
                        @Override
                        protected void onSuccess(BaseBean result) {
                            // 处理数据
                            handleFollowResult(result);
                        }

                        protected void handleFollowResult(BaseBean bean) {
                            if (bean != null && bean.success()) {
                                isLike=!isLike;
                                updataLikeStatus();
                            }
                        }
                    });
        }else{
            RxHttpUtils.createApi(ApiService.class)
                    .brandAdd(dataMap)
                    .compose(CommonTransformer.<BaseBean>switchSchedulers())
                    .subscribe(new CommonObserver<BaseBean>(mContext) {
                        @Override
                        protected void onSuccess(BaseBean result) {
                            handleFollowResult(result);
                        }

                        protected void handleFollowResult(BaseBean bean) {
                            if (bean != null && bean.success()) {
                                    isLike=!isLike;
                                    updataLikeStatus();
                            }
                        }
                    });
        }

    }

    /**
     * Maps isLike onto the pressed or plain like icon; called after each goods response and each
     * successful follow change.
     */
    private void updataLikeStatus(){
        if (isLike){
            mBinding.titleBarInclude.btnAction.setImageResource(R.drawable.item_like_press);
        }else{
            mBinding.titleBarInclude.btnAction.setImageResource(R.drawable.item_like);
        }
    }
    /**
     * Opens the browsing-history list straight away when logged in; otherwise it starts the login
     * flow and opens the same list from the login success callback.
     */
    public void startHistoryActivity() {
        if (!Util.getLoginStatus(mContext)) {
            LoginHolder.newInstance((Activity) mContext, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    Intent browseHistoryIntent = new Intent(mContext, FavorActivity.class);
                    browseHistoryIntent.putExtra("title", "浏览记录");
                    browseHistoryIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
                    mContext.startActivity(browseHistoryIntent);
                }
            }).startLoginActivity(288);
        } else {
            Intent browseHistoryIntent = new Intent(mContext, FavorActivity.class);
            browseHistoryIntent.putExtra("title", "浏览记录");
            browseHistoryIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
            mContext.startActivity(browseHistoryIntent);
        }
    }


    /**
     * Observable header image URL, set from each goods response so bound views update without an
     * explicit refresh.
     */
    public ObservableField<String> getHeardImageUrl(){
        return mheardImageUrl;
    }

    /**
     * 设置场景id
     *
     * @param sceneId
     */
    public void setSceneId(String sceneId) {
        // Only stored; it reaches the server as scene_id on the next loadData call.
        this.mSceneId = sceneId;
    }
}
