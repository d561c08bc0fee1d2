/*
 * Shows the user's favorite fashion brands as a paged list with pull-to-refresh, load-more and an
 * optional delete button on every row. The constructor sets up the divider and refresh header and
 * loads page 1; loadData and loadMoreData share mNextPage, which each successful reply replaces,
 * with 0 ending paging. The delete flag set through showDeleteBt is remembered, so pages loaded
 * later get it too. Deleting goes through a confirmation dialog and then the brandCancel request,
 * which removes the row only when the server reports success.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionFavBinding;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.fashionshop.model.BrandFavModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的时尚品牌收藏
 */
public class FashionFavViewModel extends BaseRecyclerViewModel<FashionBrandItemModel, FragmentFashionFavBinding> {

    /**
     * Next page to request; the constructor's refresh load sets it to 1, and 0 after a reply means
     * no more pages.
     */
    private int mNextPage;
    /**
     * Last value given to showDeleteBt, reapplied to rows added by later loads.
     */
    private boolean mShowDeleteBt;
    private FragmentFashionFavBinding mBinding;
    private Activity mActivity;

    public FashionFavViewModel(Activity activity, FragmentFashionFavBinding fashionFavBinding) {
        super(R.layout.item_brand_fav);
        mBinding = fashionFavBinding;
        mActivity = activity;
        setRefreshLayout();
        loadData(true);
    }

    public void setRefreshLayout() {
        // A thin line-colored divider, 0.5dp thick, between favorite rows.
        setItemDecoration(new RecycleViewDivider(mActivity, 0,
                UITool.dip2px(0.5f), mActivity.getResources().getColor(R.color.line_color), UITool.dip2px(123)));
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mActivity, true);
        mBinding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mBinding.swipeRefreshLayout.setEnabled(true);
    }

    public void loadData(final boolean refresh) {
        if (refresh) {
            mNextPage = 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("nowpage", mNextPage + "");
        RxHttpUtils.createApi(ApiService.class).trendBrand(params)
            .compose(CommonTransformer.<BrandFavModel>switchSchedulers())
            .subscribe(new CommonObserver<BrandFavModel>(mActivity) {
                @Override
                protected void onSuccess(BrandFavModel data) {
                    handleFavList(data);
                }

                // Unlike the brand grid, the reply is applied directly in onSuccess without
                // posting to the UI thread.
                protected void handleFavList(BrandFavModel brandFavModel) {
                    // A refresh clears the old rows before adding the new page and toggles the
                    // empty layout on whether the reply held any items.
                    if (refresh) {
                        mBinding.swipeRefreshLayout.endRefreshing();
                        FashionFavViewModel.this.items.clear();
                        if (brandFavModel.getItems() == null
                                || brandFavModel.getItems().isEmpty()) {
                            setEmptyLayout(true);
                        } else {
                            setEmptyLayout(false);
                        }
                    } else {
                        mBinding.swipeRefreshLayout.endLoadingMore();
                    }
                    if (brandFavModel != null && brandFavModel.success()) {
                        mNextPage = brandFavModel.getNextPage();
                        if (brandFavModel.getItems() != null) {
                            FashionFavViewModel.this.items.addAll(brandFavModel.getItems());
                        }
                        // New rows carry no delete flag of their own, so while delete mode is on
                        // the flag is set again across the whole list, old and new rows alike.
                        if (!mShowDeleteBt) return;
                        showDeleteBt(mShowDeleteBt);
                    }
                }

                @Override
                protected void onError(String msg) {
                    super.onError(msg);
                    // mNextPage is not touched, so a retry repeats the page that failed.
                    if (refresh) {
                        FashionFavViewModel.this.items.clear();
                        mBinding.swipeRefreshLayout.endRefreshing();
                    } else {
                        mBinding.swipeRefreshLayout.endLoadingMore();
                    }
                }

                @Override
                public void onFailureClick() {
                    // The retry loads with refresh false, asking again for the page in mNextPage
                    // instead of restarting at page 1.
                    super.onFailureClick();
                    loadData(false);
                }
            });
    }

    /**
     * True only while mNextPage is positive; when it returns false no request is made.
     */
    public boolean loadMoreData() {
        if (mNextPage > 0) {
            loadData(false);
            return true;
        }
        return false;
    }

    /**
     * Asks for confirmation in a custom dialog; confirming starts cancelFavorites for this item
     * and closes the dialog, cancelling only closes it.
     */
    public void showDeleteDialog(final FashionBrandItemModel item) {
        final Dialog dialog = new CustomDialog(mActivity,
                R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt_content = (TextView) dialog
                .findViewById(R.id.txt_content);
        txt_content.setText(mActivity.getString(R.string.fav_brand_delete_hint));

        TextView btn_cancel = (TextView) dialog
                .findViewById(R.id.btn_cancel);
        TextView btn_sure = (TextView) dialog.findViewById(R.id.btn_sure);

        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                cancelFavorites(item);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelFavorites(final FashionBrandItemModel item) {
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", item.getBrandId());
        // Sends the brand id to brandCancel; a successful reply removes the item from the list and
        // shows the empty layout if none remain, a failed one shows the server message as a toast
        // and keeps the row, and a null reply changes nothing.
        RxHttpUtils.createApi(ApiService.class).brandCancel(params)
            .compose(CommonTransformer.<BaseBean>switchSchedulers())
            .subscribe(new CommonObserver<BaseBean>(mContext) {
                @Override
                protected void onSuccess(BaseBean model) {
                    handleCancelResult(model);
                }

                protected void handleCancelResult(BaseBean model) {
                    if (model != null) {
                        if (model.success()) {
                            FashionFavViewModel.this.items.remove(item);
                            if (FashionFavViewModel.this.items == null
                                    || FashionFavViewModel.this.items.isEmpty()) {
                                setEmptyLayout(true);
                            }
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                }
            });
    }

    @Override
    public void onItemClick(View view, int position, View itemView, FashionBrandItemModel item) {
        // No brand style id is passed here, only the brand's name, id and icon.
        BrandGoodsListActivity.start(mActivity, item.getBrandName(), item.getBrandId(), item.getBrandIcon(), null);
    }

    private void setEmptyLayout(boolean isShow) {
        mBinding.noDataLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the flag on every row currently in the list and stores it for rows that later pages
     * add.
     */
    public void showDeleteBt(boolean showDeleteBt) {
        mShowDeleteBt = showDeleteBt;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setShowDeleteBt(mShowDeleteBt);
        }
    }
}
