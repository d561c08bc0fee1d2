/*
 * Fills a horizontal strip of brands for one style from a TrendBrandsModel. The strip holds at
 * most ten brands, and a "more" footer item is appended when the model has more than that. Tapping
 * the footer and pulling left past the end of the bound PullLeftEndView both open the full brand
 * list for the style, while tapping a brand opens its goods list. setData is the entry point: it
 * stores the binding, context, style id and title that the click handlers later read. It clears
 * earlier items first, so a rebound row does not pile up entries.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemBrandStyleBinding;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.fashionshop.activity.FashionBrandListActivity;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.fashionshop.model.TrendBrandsModel;
import com.app.shanjiang.fashionshop.widget.PullLeftEndView;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * @Description: 品牌款式分类 ViewModel
 */
public class BrandStyleViewModel extends BaseRecyclerViewModel<BaseBinddingViewTypeModel<FashionBrandItemModel>, ItemBrandStyleBinding> implements PullLeftEndView.onPullLeftEndListener {
    private String mBrandStyleId, mTitleName;
    private Context mContext;
    //品牌原始数量
    private final int FAPSHION_BRAND_LIMIT = 10;

    private ItemBrandStyleBinding mBrandStyleBinding;

    public BrandStyleViewModel() {
        super(R.layout.item_fashion_brand_style);
        setLayoutManager(LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false));
    }

    public void setData(ItemBrandStyleBinding binding, TrendBrandsModel trendBrandsModel) {
        // Must be assigned before clearData, which reaches into this binding to detach the
        // pull-left listener.
        this.mBrandStyleBinding = binding;
        clearData();

        mContext = binding.getRoot().getContext();
        mBrandStyleId = trendBrandsModel.getBrandStyleId();
        mTitleName = trendBrandsModel.getTitle();
        // This local list shadows the inherited items field, which is why the field is written as
        // this.items below.
        List<FashionBrandItemModel> items = trendBrandsModel.getItems();
        // Flags the last brand of the full list, not the last one shown. With 12 brands, index 11
        // is flagged while only indexes 0 to 9 are displayed.
        if (items != null && items.size() > 0) {
            items.get(items.size() - 1).setLastOne(true); //终止Item不显示线条
        }
        // A null list leaves the strip empty, with no footer and no pull-left listener.
        if (items == null) {
            mHasMore = false;
            return;
        }
        // The number shown is the smaller of the size and ten: 7 brands show all 7, while 12
        // brands show 10.
        int mIndex = items.size() > FAPSHION_BRAND_LIMIT ? FAPSHION_BRAND_LIMIT : items.size();
        for (int i = 0; i < mIndex; i++) {
            BaseBinddingViewTypeModel<FashionBrandItemModel> brandItemmodel = new BaseBinddingViewTypeModel<>(items.get(i), R.layout.item_fashion_brand_style);
            this.items.add(brandItemmodel);
        }
        // More only counts when there are strictly more than ten, so exactly ten brands show all
        // ten and get no footer.
        mHasMore = items.size() > FAPSHION_BRAND_LIMIT;
        if (mHasMore) {
            // The footer is a FashionBrandItemModel built with true and laid out as
            // item_more_brand; onItemClick tells it apart through isFootersModel. The pull
            // listener is registered only here, so the gesture works only when more brands exist.
            BaseBinddingViewTypeModel<FashionBrandItemModel> brandItemmodel = new BaseBinddingViewTypeModel<>(new FashionBrandItemModel(true), R.layout.item_more_brand);
            this.items.add(brandItemmodel);
            mBrandStyleBinding.pullLeftendview.setOnPullLeftEndListener(this);
        }

    }


    /**
     * The footer opens FashionBrandListActivity with the style id and title. Any other item opens
     * BrandGoodsListActivity with the brand's name, id and icon plus the style id.
     */
    @Override
    public void onItemClick(View view, int position, View view1, BaseBinddingViewTypeModel<FashionBrandItemModel> fashionBrandItemModel) {
        if (fashionBrandItemModel.getData().isFootersModel()) {
            FashionBrandListActivity.start(mContext, mBrandStyleId, mTitleName);
        } else {
            BrandGoodsListActivity.start(mContext, fashionBrandItemModel.getData().getBrandName(),
                    fashionBrandItemModel.getData().getBrandId(),
                    fashionBrandItemModel.getData().getBrandIcon(), mBrandStyleId);
        }
    }

    /**
     * Set by setData to whether the style has more than ten brands.
     */
    private boolean mHasMore = false;

    /**
     * Leads to the same screen as tapping the footer.
     */
    @Override
    public void onPullLeftEnd() {
        FashionBrandListActivity.start(mContext, mBrandStyleId, mTitleName);
    }

    /**
     * 防止重复加载 清空footers
     */
    public void clearData() {
        removeFooters();
        items.clear();
        // Unregisters the pull listener, so a strip of ten or fewer brands does not keep the one
        // set by an earlier bind.
        mBrandStyleBinding.pullLeftendview.setOnPullLeftEndListener(null);
    }
}
