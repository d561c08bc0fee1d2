/*
 * Drives a two-column grid of fashion brands for one brand style, fetched page by page from the
 * trendBrandItems endpoint and sortable from a drop-down in the title bar. The constructor sets up
 * the title bar, grid and refresh layout, then requests the first page. loadData and loadMoreData
 * share mNextPage, which each successful reply replaces and which reads 0 once no pages remain.
 * Choosing a new sort in the popup stores its index in mSortType, which every later request sends,
 * and asks the refresh layout to begin refreshing. Tapping a brand opens its goods list.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFashionBrandListBinding;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.fashionshop.model.FashionBrandListModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.CommonFilterModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.CommonPopSortWindow;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FashionBrandListViewModel extends BaseRecyclerViewModel<FashionBrandItemModel, ActivityFashionBrandListBinding> {

    /**
     * Page number sent as nowpage on the next request; starts at 1, is replaced by the server's
     * next page after each successful load, and 0 means the last page has been reached.
     */
    private int mNextPage = 1;
    private String mBrandStyleId;
    /**
     * Created on the first showFilter call and reused afterwards; getShortSortTitle returns an
     * empty string while it is still null.
     */
    private CommonPopSortWindow mfilterPop;
    /**
     * Index of the chosen entry in brand_filter_arr, sent as sort_type; 0 matches the entry
     * preselected when the popup is built.
     */
    private int mSortType = 0;
    private ActivityFashionBrandListBinding mFashionBrandListBinding;
    private Context mContext;

    public FashionBrandListViewModel(ActivityFashionBrandListBinding fashionBrandListBinding, String brandStyleId) {
        super(R.layout.item_fashion_brand_list);
        mFashionBrandListBinding = fashionBrandListBinding;
        mContext = mFashionBrandListBinding.getRoot().getContext();
        mBrandStyleId = brandStyleId;
        initViews();
        // The first load passes false, so the empty-brand layout is left untouched and
        // endLoadingMore rather than endRefreshing is called when it completes.
        loadData(false);
    }

    private void initViews() {

        // Turns the title bar's action text into the sort trigger: the sort label with a down
        // arrow on its right, capped at five ems and cut with an ellipsis if a chosen label is
        // longer.
        mFashionBrandListBinding.titleBarInclude.textAction.setVisibility(View.VISIBLE);
        mFashionBrandListBinding.titleBarInclude.textAction.setTextSize(14);
        mFashionBrandListBinding.titleBarInclude.textAction.setText(mContext.getText(R.string.sort));
        mFashionBrandListBinding.titleBarInclude.textAction.setMaxEms(5);
        mFashionBrandListBinding.titleBarInclude.textAction.setMinLines(1);
        mFashionBrandListBinding.titleBarInclude.textAction.setEllipsize(TextUtils.TruncateAt.END);
        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);
        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablePadding(UITool.dip2px(8));

        // Two columns; the two dividers add 12dp of background-colored spacing in one direction
        // and 5dp in the other.
        setLayoutManager(LayoutManagers.grid(2, LinearLayoutManager.VERTICAL, false));
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, UITool.dip2px(12), ContextCompat.getColor(mContext, R.color.background)));
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, UITool.dip2px(5), ContextCompat.getColor(mContext, R.color.background)));

        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        mFashionBrandListBinding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mFashionBrandListBinding.swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Sends brand style, sort index and page as strings; refresh restarts from page 1, while false
     * requests whatever mNextPage currently holds, so paging callers go through loadMoreData to
     * check it first.
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            mNextPage = 1;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("brand_style_id", mBrandStyleId);
        params.put("sort_type", mSortType + "");
        params.put("nowpage", mNextPage + "");
        RxHttpUtils.createApi(ApiService.class).trendBrandItems(params)
            .compose(CommonTransformer.<FashionBrandListModel>switchSchedulers())
            .subscribe(new CommonObserver<FashionBrandListModel>(mContext) {
                @Override
                protected void onSuccess(FashionBrandListModel brandStyleListModel) {
                    handleBrandList(brandStyleListModel);
                }

                protected void handleBrandList(final FashionBrandListModel model) {
                    // The reply is applied on the UI thread, where the item list and the views
                    // bound to it are changed.
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // A refresh replaces the list: old items and any end footer are
                            // dropped before the new page is added, and the empty layout shows
                            // when the reply carries no items.
                            if (refresh) {
                                mFashionBrandListBinding.swipeRefreshLayout.endRefreshing();
                                FashionBrandListViewModel.this.items.clear();
                                removeFooters();
                                if (model.getItems() == null
                                        || model.getItems().isEmpty()) {
                                    mFashionBrandListBinding.emptyBrandLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mFashionBrandListBinding.emptyBrandLayout.setVisibility(View.GONE);
                                }
                            } else {
                                mFashionBrandListBinding.swipeRefreshLayout.endLoadingMore();
                            }
                            if (model != null && model.success()) {
                                // For example, a reply with nextPage 3 makes the next loadMoreData
                                // request page 3, while nextPage 0 stops further paging and adds
                                // the end-of-list footer.
                                mNextPage = model.getNextPage();
                                if (model.getItems() != null) {
                                    FashionBrandListViewModel.this.items.addAll(model.getItems());
                                }
                                // The end footer is added only on the final page; any other page
                                // removes footers, so the marker appears only once paging has
                                // ended.
                                if (mNextPage == 0) {
                                    addFooter(R.layout.item_empty_brand, new FashionBrandItemModel());
                                } else {
                                    removeFooters();
                                }
                            }
                        }
                    });
                }

                @Override
                protected void onError(String msg) {
                    super.onError(msg);
                    if (refresh) {
                        FashionBrandListViewModel.this.items.clear();
                        mFashionBrandListBinding.swipeRefreshLayout.endRefreshing();
                    } else {
                        mFashionBrandListBinding.swipeRefreshLayout.endLoadingMore();
                    }
                }
            });
    }

    /**
     * Returns whether a request was started: true while mNextPage is positive, false once the
     * server has reported no further page, so the caller can stop its load-more indicator.
     */
    public boolean loadMoreData() {
        if (mNextPage > 0) {
            loadData(false);
            return true;
        }
        return false;
    }

    /**
     * Acts as a toggle: a tap while the popup is open closes it and restores the down arrow;
     * otherwise the popup is built if needed and dropped below the title bar's action button with
     * the arrow flipped up.
     */
    public void showFilter() {
        if (mfilterPop != null && mfilterPop.isShowing()) {
            mfilterPop.dismiss();
            mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);
        } else {
            if (mfilterPop == null) {
                String[] clawler_arr = mContext.getResources().getStringArray(R.array.brand_filter_arr);
                final List<CommonFilterModel<String>> list = new ArrayList<>();
                // Each string in brand_filter_arr becomes one choice; only the first starts
                // selected, matching the initial sort index 0.
                for (int i = 0, len = clawler_arr.length; i < len; i++) {
                    CommonFilterModel<String> filterModel = new CommonFilterModel<>();
                    filterModel.setData(clawler_arr[i]);
                    if (i == 0) {
                        filterModel.setChoose(true);
                    }
                    list.add(filterModel);
                }
                mfilterPop = new CommonPopSortWindow<>(mContext, list, new CommonPopSortWindow.OnShowDataListener<CommonFilterModel<String>>() {
                     @Override
                     public String getShowData(CommonFilterModel<String> data) {
                         return data.getData();
                     }
                }, CommonPopSortWindow.ShowTemplet.BRAND_lIST);
                mfilterPop.setOnPopItemListener(new CommonPopSortWindow.OnPopItemListener<CommonFilterModel<String>>() {
                    @Override
                    public void onItemClick(int position, CommonFilterModel<String> item) {
                        // Tapping the current sort does nothing; otherwise the position becomes
                        // the new sort_type, the title shows its short label, and the refresh
                        // layout starts refreshing, which is where a reload with the new sort has
                        // to come from since no request is made here.
                        if (mSortType == position) return;
                        mSortType = position;
                        mFashionBrandListBinding.titleBarInclude.textAction.setText(getShortSortTitle(item.getData()));
                        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);
                        mFashionBrandListBinding.swipeRefreshLayout.beginRefreshing();
                    }
                });
                // Restores the down arrow however the popup is closed, not only through
                // showFilter.
                mfilterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);
                    }
                });
            }
            mfilterPop.showAsDropDown(mFashionBrandListBinding.titleBarInclude.btnAction);
            mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up_press, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position, View itemView, FashionBrandItemModel item) {
        // Passes the current brand style id along with the tapped brand's name, id and icon.
        BrandGoodsListActivity.start(mContext, item.getBrandName(), item.getBrandId(), item.getBrandIcon(), mBrandStyleId);
    }

    /**
     * Maps a full sort label to the short title-bar text by comparing it with the first four
     * entries of brand_filter_arr: entry 0 gives the generic sort label, 1 the weekly-sales label,
     * 2 the monthly-sales label and 3 the popularity label. Any other string, or a call before the
     * popup exists, yields an empty string; sort must not be null, and the array needs four
     * entries unless an earlier one matches.
     */
    public String getShortSortTitle(String sort) {
        if (mfilterPop == null) return "";
        String[] clawler_arr = mContext.getResources().getStringArray(R.array.brand_filter_arr);
        if (sort.equals(clawler_arr[0])) {
            return mContext.getResources().getString(R.string.sort);
        } else if (sort.equals(clawler_arr[1])) {
            return mContext.getResources().getString(R.string.week_sell);
        } else if (sort.equals(clawler_arr[2])) {
            return mContext.getResources().getString(R.string.month_sell);
        } else if (sort.equals(clawler_arr[3])) {
            return mContext.getResources().getString(R.string.popularity);
        }
        return "";
    }
}
