/*
 * Runs the fashion home page. The constructor wires the refresh layout, a two-column grid and a
 * scroll listener, then requests trendHome. A successful reply is flattened into one list of typed
 * items in a fixed order: banner, template rows by type, brand-style rows, a goods title, then the
 * goods, each paired with its layout. Template type 6 rows and brand rows get their own child view
 * models. While scrolling, the floating buttons slide in once the last visible position passes 15
 * and slide out below it. A position indicator shows how far into the goods list the user has
 * scrolled out of the total.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentCompeProductsBinding;
import com.app.shanjiang.fashionshop.adapter.BindingAdapterItem;
import com.app.shanjiang.fashionshop.adapter.CompeProductsAdapter;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.CompeProductsModel;
import com.app.shanjiang.fashionshop.model.TrendBrandsModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * @Description: 时尚综合主页
 */

public class CompeProductsViewModel extends BaseRecyclerViewModel<BindingAdapterItem, FragmentCompeProductsBinding> {
    /**
     * Serves as the context for the request observer.
     */
    private AnalysisActivity mActivity;
    private FragmentCompeProductsBinding mCompeproductsBinding;
    /**
     * True while the floating buttons are slid in. It lets the slide animations start only when
     * the threshold is crossed, not on every scroll event.
     */
    private boolean itemLoad = false;
    //统计
    private RequestParams analysisParams = new RequestParams();

    /**
     * Binding and activity are stored before initViews and loadData, since both use them.
     */
    public CompeProductsViewModel(AnalysisActivity activity, FragmentCompeProductsBinding binding) {
        super(R.layout.goods_item);
        this.mCompeproductsBinding = binding;
        mActivity = activity;
        initViews();
        loadData(true);
    }

    private void initViews() {
        // The 200 ms delay gives the buttons time to be laid out, because getTop and getHeight
        // return 0 before layout. It calls startFobAction on whatever view model the binding
        // holds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mCompeproductsBinding.getViewModel().startFobAction();
            }
        }, 200);


        mCompeproductsBinding.compeProductsRv.addOnScrollListener(new ScrollHandler());
        BGASDJJRefreshViewHolder bgaRefreshViewHolder = new BGASDJJRefreshViewHolder(mCompeproductsBinding.getRoot().getContext(), false);
        mCompeproductsBinding.swipeRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        mCompeproductsBinding.swipeRefreshLayout.setEnabled(true);
        setLayoutManager(LayoutManagers.grid(2, LinearLayoutManager.VERTICAL, false));
        mCompeproductsBinding.compeProductsRv.setHasFixedSize(true);
        mCompeproductsBinding.compeProductsRv.setItemAnimator(new NoAlphaItemAnimator());
    }

    /**
     * When refresh is true, existing items are cleared before the reply is added; when it is
     * false, the reply is appended.
     */
    public void loadData(final boolean refresh) {
        RxHttpUtils
                .createApi(ApiService.class)
                .trendHome()
                .compose(CommonTransformer.<CompeProductsModel>switchSchedulers())
                .subscribe(new CommonObserver<CompeProductsModel>(mActivity) {
            @Override
            protected void onSuccess(CompeProductsModel data) {
                showResult(data);
            }

            protected void showResult(CompeProductsModel data) {
                // The refresh indicator stops for every reply, even a null or failed one. On
                // refresh, items are cleared before the null check, so a null reply leaves the
                // page empty.
                mCompeproductsBinding.swipeRefreshLayout.endRefreshing();
                if (refresh) items.clear();
                if (null == data) {
                    return;
                }
                if (data.success()) {
                    showData(data);
                    // The loading view is marked complete only when success() holds.
                    mCompeproductsBinding.loading.loadingCompleted();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                super.onError(errorMsg);
                // A failed request clears the items whatever the refresh flag was.
                items.clear();
                mCompeproductsBinding.swipeRefreshLayout.endRefreshing();
            }
        });
    }

    /**
     * Builds the items in a fixed order (banner, templates, brand rows, goods title, goods), and
     * each entry carries the layout the adapter will inflate for it.
     */
    private void showData(CompeProductsModel data) {

        if (data.getBanners() != null && data.getBanners().size() > 0) {
            // Casts the adapter to CompeProductsAdapter, so that adapter must be attached before a
            // reply with banners arrives. The ratio goes to the adapter, and the whole banner list
            // becomes a single item.
            CompeProductsAdapter adapter = (CompeProductsAdapter) mCompeproductsBinding.compeProductsRv.getAdapter();
            adapter.setBannerRatio(data.getBannerRatio());
            items.add(new BaseBinddingViewTypeModel(data.getBanners(), R.layout.item_fashion_banner));
        }
        if (data.getTemplates() != null) {
            for (MallTemplateBean.MallTemplates templates : data.getTemplates()) {
                // tType 0 to 5 map to home_type_item through home_type_item5, type 6 also gets a
                // child view model, and any other value is skipped.
                switch (templates.getTType()) {
                    case 0:
                        items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates>(templates, R.layout.home_type_item));
                        break;

                    case 1:
                        items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates>(templates, R.layout.home_type_item1));
                        break;

                    case 2:
                        items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates>(templates, R.layout.home_type_item2));
                        break;

                    case 3:
                        items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates>(templates, R.layout.home_type_item3));
                        break;
                    case 4:
                        items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates>(templates, R.layout.home_type_item4));
                        break;
                    case 5:
                        items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates>(templates, R.layout.home_type_item5));
                        break;
                    case 6:
                        //品牌时尚
                        BrandTemplatesViewModel brandTemplatesViewModel = new BrandTemplatesViewModel(JumpPageData.FromType.TREND,null);
                        templates.setBrandTempViewModel(brandTemplatesViewModel);
                        items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates>(templates, R.layout.home_type_item6));
                        break;
                    default:
                        break;
                }
            }
        }

        if (data.getTrendBrands() != null) {
            for (TrendBrandsModel trendBrandsModel : data.getTrendBrands()) {
                // Each trend brand gets a new BrandStyleViewModel, which its row fills through
                // setData.
                trendBrandsModel.setViewModel(new BrandStyleViewModel());
                items.add(new BaseBinddingViewTypeModel<TrendBrandsModel>(trendBrandsModel, R.layout.item_brand_style));
            }
        }
        //商品列表
        if (data.getGoodsList() != null) {
            data.getGoodsList().setFaShionShop(true);
            items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean>(data.getGoodsList(), R.layout.mall_type_title));
            // The item count after the title is stored on every goods item. With a banner, three
            // templates, two brand rows and the title, the count is 7, so each good stores 7.
            int index = items.size();
            for (MallTemplateBean.MallGoodsItemBean.MallGoodsBean item : data.getGoodsList().getItems()) {
                item.setPosition(index);
                // Every good also stores the same total, used by the position indicator.
                item.setGoodsTotal(data.getGoodsList().getItems().size());
                items.add(new BaseBinddingViewTypeModel<MallTemplateBean.MallGoodsItemBean.MallGoodsBean>(item, R.layout.goods_item));

            }

        }

    }

    /**
     * 右边浮动
     */
    public void startFobAction() {
        // Puts the like button at the container's top, and the list-top button and count indicator
        // two slots lower, one slot being button height plus bottom margin. With top 100, height
        // 40 and margin 10, the like button sits at 100 and the other two at 200.
        int top = mCompeproductsBinding.floatingActionIc.listTopAcion.getTop();
        int height = mCompeproductsBinding.floatingActionIc.listTopBtn.getHeight();
        int marginBottom = getMarginBottom(mCompeproductsBinding.floatingActionIc.listTopBtn);
        ViewHelper.setTranslationY(mCompeproductsBinding.floatingActionIc.likeBtn, top);//收藏
        int togethor = height + marginBottom;
        ViewHelper.setTranslationY(mCompeproductsBinding.floatingActionIc.listTopBtn, top + togethor * 2); // top
        ViewHelper.setTranslationY(mCompeproductsBinding.floatingActionIc.gsGridviewIndexRelay, top + togethor * 2); // 数目
    }


    /**
     * Returns 0 when the view's layout params carry no margins.
     */
    private int getMarginBottom(View view) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int bottomMargin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return bottomMargin;
    }

    /**
     * Showing animates to translationY 0. Hiding pushes the button down by its own height plus
     * bottom margin over 200 ms.
     */
    private void listNumber(boolean show, View btn) {
        int hihgt = 0;
        if (!show) {
            hihgt = btn.getHeight() + getMarginBottom(btn);
        }
        ViewPropertyAnimator.animate(btn).setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(hihgt);
    }

    /**
     * Like the overload above, except the hide distance comes from listTopBtn, so the count
     * indicator moves by the same amount as the list-top button.
     */
    private void listNumber(boolean show, View btn, View listTopBtn) {
        int hihgt = 0;
        if (!show) {
            hihgt = listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        }
        ViewPropertyAnimator.animate(btn).setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(hihgt);
    }


    /**
     * Hiding shifts the like button by the list-top button's height plus margin, for example 50
     * with height 40 and margin 10. Showing returns it to 0.
     */
    private void myLike(boolean show, View likeBtn, View listTopBtn) {
        int hihgt = 0;
        if (!show) {
            hihgt = listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        }
        ViewPropertyAnimator.animate(likeBtn).setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .translationY(hihgt);
    }

    private class ScrollHandler extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动停止
                // At rest, the count indicator hides and the list-top button comes back, undoing
                // what updateGoodsPostionValue may have swapped while scrolling.
                mCompeproductsBinding.floatingActionIc.gsGridviewIndexRelay.setVisibility(View.GONE);
                mCompeproductsBinding.floatingActionIc.listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Assumes the grid layout manager set in initViews.
            GridLayoutManager mLayoutManager = (GridLayoutManager) mCompeproductsBinding.compeProductsRv.getLayoutManager();
            int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            // Buttons slide in when the last visible position is 16 or more. itemLoad makes each
            // direction animate only once per crossing.
            if (lastVisibleItem > 15) {
                if (!itemLoad) {
                    itemLoad = true;
                    myLike(true, mCompeproductsBinding.floatingActionIc.likeBtn, mCompeproductsBinding.floatingActionIc.listTopBtn);
                    listNumber(true, mCompeproductsBinding.floatingActionIc.listTopBtn);
                    listNumber(true, mCompeproductsBinding.floatingActionIc.gsGridviewIndexRelay, mCompeproductsBinding.floatingActionIc.listTopBtn);
                }
            } else {
                if (itemLoad) {
                    itemLoad = false;
                    myLike(false, mCompeproductsBinding.floatingActionIc.likeBtn, mCompeproductsBinding.floatingActionIc.listTopBtn);
                    listNumber(false, mCompeproductsBinding.floatingActionIc.listTopBtn);
                    listNumber(false, mCompeproductsBinding.floatingActionIc.gsGridviewIndexRelay, mCompeproductsBinding.floatingActionIc.listTopBtn);
                }
            }
            // Runs on every scroll event, whether or not the threshold was crossed.
            updateGoodsPostionValue(lastVisibleItem);
        }

    }

    /**
     * 更新商品位置指示
     */
    private void updateGoodsPostionValue(int position) {
        // Position 0 has no item before it to look up.
        if (position <= 0) return;
        CompeProductsAdapter adapter = (CompeProductsAdapter) mCompeproductsBinding.compeProductsRv.getAdapter();
        // Reads the adapter item just before the last visible position.
        BaseBinddingViewTypeModel item = adapter.getAdapterItem(position - 1);
        if (item != null && item.getData() instanceof MallTemplateBean.MallGoodsItemBean.MallGoodsBean) {
            // With last visible position 10, the item at 9 is a good storing 7, so the indicator
            // reads 3.
            final int value = position - ((MallTemplateBean.MallGoodsItemBean.MallGoodsBean) item.getData()).getPosition();
            mCompeproductsBinding.floatingActionIc.gsGridviewIndexText.setText(String.valueOf(value));
            mCompeproductsBinding.floatingActionIc.gsGridviewTotalText.setText(String.valueOf(((MallTemplateBean.MallGoodsItemBean.MallGoodsBean) item.getData()).getGoodsTotal()));
            mCompeproductsBinding.floatingActionIc.gsGridviewIndexRelay.setVisibility(View.VISIBLE);
            mCompeproductsBinding.floatingActionIc.listTopBtn.setVisibility(View.GONE);

        } else {
            // When the item is not a good, the list-top button shows in place of the indicator.
            mCompeproductsBinding.floatingActionIc.gsGridviewIndexRelay.setVisibility(View.GONE);
            mCompeproductsBinding.floatingActionIc.listTopBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks are not handled at this level.
     */
    @Override
    public void onItemClick(View view, int position, View view1, BindingAdapterItem bindingAdapterItem) {

    }

    /**
     * Returns the same RequestParams instance on every call, so callers all fill one shared set of
     * analytics parameters.
     */
    public RequestParams getAnalysisParams() {
        return analysisParams;
    }


}
