/*
 * Shows the user's favorite goods as a list in which each distinct sale time gets one title row
 * ahead of its goods. The constructor starts a single fetch. The response is flattened into title
 * and goods rows, each position is given the layout of its row type, and the rows are appended to
 * the shared items list. A long press on a goods row opens a confirm dialog that asks the server
 * to delete the favorite. On success it removes the row plus any title left with no goods under
 * it, then reassigns layouts for every position. The change field holds a delete-mode flag that
 * deleteAction toggles and notifyTabSelectChange mirrors in the parent title bar icon.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.databinding.FragmentFavoriteGoodsBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.adapter.FavoriteGoodsAdapter;
import com.app.shanjiang.user.model.FavoriteGoodsBean;
import com.app.shanjiang.user.model.FavoriteGoodsListBean;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Rows are FavoriteGoodsTransBean values held in items; a row uses the layout passed to super
 * unless setSpecialView overrides the layout for its position.
 */
public class FavoriteGoodsViewModel extends BaseRecyclerViewModel<FavoriteGoodsTransBean, FragmentFavoriteGoodsBinding> {
    private ActivityFavorBinding parentBinding;
    private FragmentFavoriteGoodsBinding binding;
    /**
     * Holds 0 in normal mode and 1 in delete mode; only deleteAction changes it.
     */
    private int change;
    private Context mContext;

    /**
     * Row kinds stored through FavoriteGoodsTransBean.setType; getId returns 1 for TITLE and 2 for
     * GOODS, and every row check compares against these ids.
     */
    public enum ViewType {
        TITLE(1),
        GOODS(2);
        private int type;

        ViewType(int type) {
            this.type = type;
        }

        public int getId() {
            return type;
        }
    }


    /**
     * Maps each sale time to the first favorite seen with it, so a title row is made only once per
     * sale time; nothing here clears it, so it carries over across loads of this instance.
     */
    private ArrayMap<String, FavoriteGoodsBean> viewTypeMap = new ArrayMap<>();


    /**
     * Order matters: notifyTabSelectChange runs while items is still empty, so the title bar
     * action button starts hidden, and only then does the fetch begin.
     */
    public FavoriteGoodsViewModel(ActivityFavorBinding parentBinding, FragmentFavoriteGoodsBinding binding) {
        super(R.layout.item_favorite_goods);
        this.parentBinding = parentBinding;
        this.binding = binding;
        mContext = binding.getRoot().getContext();
        initViewPage();
        loginFavoriteGoods();
    }

    private void initViewPage() {
        notifyTabSelectChange();
    }

    /**
     * Shows the loading view, then fetches the whole favorite list once; both the success path and
     * the error path end the loading view.
     */
    private void loginFavoriteGoods() {
        beginLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getFavoriteGoodsList()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object objectBean) {
                        handleFavoriteGoodsList((FavoriteGoodsListBean) objectBean);

                    }

                    protected void handleFavoriteGoodsList(FavoriteGoodsListBean listBean) {
                        endRefreshing();
                        // A null or unsuccessful response leaves the list, the empty layout and
                        // the title bar untouched.
                        if (listBean != null && listBean.success()) {
                            List<FavoriteGoodsTransBean> transGoodsBeans = transformationData(listBean);
                            // Layouts are assigned to the positions the new rows will occupy,
                            // counting on from the rows already in items, before the rows
                            // themselves are appended.
                            int size = items.size();
                            int length = size + transGoodsBeans.size();
                            for (int i = size; i < length; i++) {
                                FavoriteGoodsTransBean itemBean = transGoodsBeans.get(i);
                                if (itemBean.getType() == ViewType.TITLE.getId()) {
                                    setSpecialView(i, R.layout.item_favorite_title);
                                } else if (itemBean.getType() == ViewType.GOODS.getId()) {
                                    setSpecialView(i, R.layout.item_favorite_goods);
                                }
                            }
                            // An empty result shows the empty layout instead of appending
                            // anything.
                            if (transGoodsBeans != null && !transGoodsBeans.isEmpty()) {
                                items.addAll(transGoodsBeans);
                                setEmptyLayout(false);
                            } else {
                                setEmptyLayout(true);
                            }
                            // The title bar is refreshed only while the first tab is selected, so
                            // the action button of another tab is not overwritten.
                            if (parentBinding.favorTabLayout.getCurrentTab() == 0) {
                                notifyTabSelectChange();
                            }
                        }
                    }


                    @Override
                    protected void onError(String errorMsg) {
                        endRefreshing();
                    }
                });
    }

    /**
     * Flattens the server list in order, inserting a TITLE row before the first goods of each new
     * non-empty sale time. Example: sale times A, A, B give TITLE A, GOODS, GOODS, TITLE B, GOODS,
     * which is five rows. A favorite with an empty sale time gets a goods row but no title.
     */
    private List<FavoriteGoodsTransBean> transformationData(FavoriteGoodsListBean listBean) {
        List<FavoriteGoodsTransBean> transList = new ArrayList<>();
        MainApp.getAppInstance().getScreenWidth();
        for (FavoriteGoodsBean itemBean : listBean.getData()) {
            if (!TextUtils.isEmpty(itemBean.getSaleTime())) {
                FavoriteGoodsBean bean = viewTypeMap.get(itemBean.getSaleTime());
                if (bean == null) {
                    FavoriteGoodsTransBean titleBean = new FavoriteGoodsTransBean();
                    titleBean.setType(ViewType.TITLE.getId());
                    titleBean.setSaleTime(itemBean.getSaleTime());
                    transList.add(titleBean);
                    viewTypeMap.put(itemBean.getSaleTime(), itemBean);
                }
            }
            // Copies the favorite's fields into a GOODS row; any field not copied here stays unset
            // on the row.
            FavoriteGoodsTransBean goodsBean = new FavoriteGoodsTransBean();
            goodsBean.setType(ViewType.GOODS.getId());
            goodsBean.setSaleTime(itemBean.getSaleTime());
            goodsBean.setCollectId(itemBean.getCollectId());
            goodsBean.setCrazyPrice(itemBean.getCrazyPrice());
            goodsBean.setGoodsId(itemBean.getGoodsId());
            goodsBean.setName(itemBean.getName());
            goodsBean.setStatus(itemBean.getStatus());
            goodsBean.setStatusText(itemBean.getStatusText());
            goodsBean.setColor(itemBean.getColor());
            goodsBean.setSkuSize(itemBean.getSkuSize());
            goodsBean.setImgUrl(itemBean.getImgUrl());
            transList.add(goodsBean);
        }
        return transList;
    }

    public void beginLoading() {
        binding.loading.beginLoading();
    }

    public void endRefreshing() {
        binding.loading.loadingCompleted();
    }

    private void setEmptyLayout(boolean isShow) {
        binding.emptyLayoutInclude.emptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only GOODS rows open the delete dialog and consume the long press; title rows and a null
     * bean return false.
     */
    @Override
    public boolean onItemLongClick(int position, View itemView, FavoriteGoodsTransBean bean) {
        if (bean != null && bean.getType() == ViewType.GOODS.getId()) {
            showDeleteDialog(bean);
            return true;
        }
        return false;
    }

    /**
     * Finds a row by identity, not by equals, so two favorites with equal fields are never
     * confused; returns -1 when that exact object is no longer in the list.
     */
    private int getPosition(FavoriteGoodsTransBean bean) {
        List<FavoriteGoodsTransBean> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == bean) {
                return i;
            }
        }
        return -1;
    }

    public void showDeleteDialog(FavoriteGoodsTransBean bean) {
        final Dialog dialog = new CustomDialog(mContext, R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView content = (TextView) dialog.findViewById(R.id.txt_content);
        content.setText(mContext.getString(R.string.favorite_delete_hint));
        TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView sure = (TextView) dialog.findViewById(R.id.btn_sure);
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at click time rather than when the dialog opens,
                // because the list may change while the dialog is showing.
                int position = getPosition(bean);
                cancelFavorites(bean.getGoodsId(), position);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The row at the position is captured now, but it is removed only after the server reports
     * success.
     */
    public void cancelFavorites(String id, final int position) {
        // An out-of-range position captures null, so the success handler then matches no row and
        // leaves the list as it is.
        final FavoriteGoodsTransBean removedBean = position >= 0 && position < items.size() ? items.get(position) : null;
        RxHttpUtils.createApi(ApiService.class)
                .delFavorite(id)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object objectBean) {
                        handleDeleteResult((BaseBean) objectBean);
                    }

                    protected void handleDeleteResult(BaseBean responseBean) {
                        if (responseBean != null && responseBean.success()) {
                            // The captured row is located again, since other rows may have been
                            // removed while the request was in flight.
                            int index = getPosition(removedBean);
                            if (index < 0) {
                                return;
                            }
                            items.remove(index);
                            int removedCount = 1;
                            // If the removed goods row was the last one under its title, the title
                            // goes too. This is the case when the row before it is a title and the
                            // row now at index is another title or the end of the list. Example:
                            // rows T,G,T,G with index 1 deleted leave T,T,G, so the title at 0 is
                            // removed as well, index becomes 0 and removedCount becomes 2.
                            if (index > 0 && items.get(index - 1).getType() == ViewType.TITLE.getId()
                                    && (index == items.size() || items.get(index).getType() == ViewType.TITLE.getId())) {
                                index--;
                                items.remove(index);
                                removedCount = 2;
                            }
                            // The row layouts are kept by position, so the rows after the removed
                            // one take the layouts of their own types again.
                            clearSpecialViews();
                            for (int i = 0; i < items.size(); i++) {
                                setSpecialView(i, items.get(i).getType() == ViewType.TITLE.getId() ? R.layout.item_favorite_title : R.layout.item_favorite_goods);
                            }
                            // Reports the removed range first, then marks every later row as
                            // changed so their bindings pick up their new positions.
                            binding.goodsRecyler.getAdapter().notifyItemRangeRemoved(index, removedCount);
                            if (index < items.size()) {
                                binding.goodsRecyler.getAdapter().notifyItemRangeChanged(index, items.size() - index);
                            }
                            // Shows the empty layout once the last row, together with its title,
                            // is gone.
                            if (items.isEmpty()) {
                                setEmptyLayout(true);
                            }
                        }
                    }

                });
    }

    // AspectJ join point for the startActivity call in onItemClick
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();
    }

    /**
     * Builds the static part of the join point once, when the class is initialized, so that
     * onItemClick can reuse it on every click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FavoriteGoodsViewModel.java", FavoriteGoodsViewModel.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 257);
    }

    /**
     * Opens the goods detail page, with the goods id and a source-page extra, unless the row's
     * status text equals a fixed label; rows with that label get a toast instead.
     */
    @Override
    public void onItemClick(View view, int position, View itemView, FavoriteGoodsTransBean item) {
        if (item != null) {
            if (!"已下架".equals(item.getStatusText())) {
                Intent mIntent = new Intent(mContext, GoodsDetailActivity.class);
                mIntent.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
                mIntent.putExtra("fromPage", "喜欢");
                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Object context = mContext;
                // The join point is handed to PageAspect before the activity starts, so the aspect
                // sees the call together with this context and intent.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, mIntent);
                PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint);
                mContext.startActivity(mIntent);
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.favorite_goods_no_sale), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Each call flips change and the adapter's delete flag, swaps the title bar icon and rebinds
     * every row; unlike notifyTabSelectChange, it always makes the action button visible, even
     * when the list is empty.
     */
    public void deleteAction() {
        parentBinding.titleBarLayout.btnAction.setVisibility(View.VISIBLE);
        parentBinding.titleBarLayout.textAction.setVisibility(View.GONE);
        if (change == 0) {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.img_back);
            FavoriteGoodsAdapter adapter = (FavoriteGoodsAdapter) binding.goodsRecyler.getAdapter();
            adapter.setDelete(true);
            adapter.notifyDataSetChanged();
            change = 1;
        } else {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.collection_del);
            FavoriteGoodsAdapter adapter = (FavoriteGoodsAdapter) binding.goodsRecyler.getAdapter();
            adapter.setDelete(false);
            adapter.notifyDataSetChanged();
            change = 0;
        }
    }

    /**
     * Hides the action button while there are no rows and shows it otherwise. The icon follows
     * change: collection_del in normal mode and img_back in delete mode, matching what
     * deleteAction set last.
     */
    public void notifyTabSelectChange() {
        if (items == null || items.isEmpty()) {
            parentBinding.titleBarLayout.btnAction.setVisibility(View.INVISIBLE);
            parentBinding.titleBarLayout.textAction.setVisibility(View.GONE);
        } else {
            parentBinding.titleBarLayout.btnAction.setVisibility(View.VISIBLE);
            parentBinding.titleBarLayout.textAction.setVisibility(View.GONE);
        }
        if (change == 0) {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.collection_del);
        } else {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.img_back);
        }
    }
}
