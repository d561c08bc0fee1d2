/*
 * Drives the mixed trend feed, in which each BaseBinddingViewTypeModel carries a payload and a
 * layout id. That id serves as the view type and, under a GridLayoutManager, decides the column
 * span. onBindBinding sets the model variable, then picks a binder by the binding's class (banner,
 * item-6 template, brand style row, goods cell), and lays out any other layout by hand when its
 * payload is a MallTemplates. The gallery of the banner bound last is kept, so the host can start
 * and stop its auto scroll. Template image clicks and goods cell clicks go to listeners the host
 * sets; with none set, those clicks do nothing.
 */
package com.app.shanjiang.fashionshop.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.app.shanjiang.BR;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.GoodsItemBinding;
import com.app.shanjiang.databinding.HomeTypeItem6Binding;
import com.app.shanjiang.databinding.ItemBrandStyleBinding;
import com.app.shanjiang.databinding.ItemFashionBannerBinding;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.TrendBrandsModel;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.adapter.MallBannerAdapter;
import com.app.shanjiang.mall.adapter.MallRecycleAdapter;
import com.app.shanjiang.mall.fragment.MallTemplateFragment;
import com.app.shanjiang.mall.model.MallBannerBean;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.view.TemplatesView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 潮流精选：banner、模板(0~6)、品牌风格条、商品标题和双列商品。每项按自己的布局显示，
 * 商品占一列，其余占整行。
 */
public class CompeProductsAdapter extends BindingRecyclerViewAdapter<BaseBinddingViewTypeModel> {

    /** banner默认高宽比 */
    private static final float BANNER_RADIO = 0.375f;
    /** banner自动切换间隔(ms) */
    private static final int BANNER_SWITCH_TIME = 4000;
    /**
     * Exclusive upper bound for the low-stock hint in bindGoods, so a stock of 10 or more shows no
     * count.
     */
    private static final int STOCK_NUMER = 10;

    /**
     * Read on every bindBanner call, so a new ratio applies the next time the banner row binds,
     * not to a banner already on screen.
     */
    private String mBannerRatio;
    /**
     * Gallery of the most recently bound banner; bannerStartAutoPlay and bannerStopAutoPlay do
     * nothing while it is still null.
     */
    private MyAdGallery mBannerGallery;
    /**
     * Receives template image clicks; when null, mTemplateClickListener drops the click.
     */
    private MallRecycleAdapter.OnTemplateViewItemClickListener mOnTemplateItemClickListener;
    /**
     * Receives goods cell clicks together with the bound goods bean; when null, goods clicks are
     * dropped.
     */
    private OnViewItemClickListener<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> mOnGoodsItemClickListener;

    /**
     * One listener shared by every template image; it reads the MallTemplateItemBean from the view
     * tag, which bindTemplate sets before attaching this listener.
     */
    private final View.OnClickListener mTemplateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnTemplateItemClickListener != null) {
                mOnTemplateItemClickListener.onTemplateItemClick(v, (MallTemplateItemBean) v.getTag());
            }
        }
    };

    public CompeProductsAdapter(@NonNull ItemViewArg<BaseBinddingViewTypeModel> itemView) {
        super(itemView);
    }

    /**
     * @param bannerRatio "宽:高"，为空时用默认比例
     */
    public void setBannerRatio(String bannerRatio) {
        mBannerRatio = bannerRatio;
    }

    /**
     * Restarts the gallery timer; before the first banner bind there is no gallery and the call
     * does nothing.
     */
    public void bannerStartAutoPlay() {
        if (mBannerGallery != null) {
            mBannerGallery.startTimer();
        }
    }

    /**
     * Stops the gallery timer, with the same do-nothing rule before the first banner bind.
     */
    public void bannerStopAutoPlay() {
        if (mBannerGallery != null) {
            mBannerGallery.stopTimer();
        }
    }

    public void setOnTemplateItemClickListener(MallRecycleAdapter.OnTemplateViewItemClickListener listener) {
        mOnTemplateItemClickListener = listener;
    }

    public void setOnGoodsItemClickListener(OnViewItemClickListener<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> listener) {
        mOnGoodsItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The base result is discarded and the layout id is returned, so each layout gets its own
        // view type and recycled holders are never reused across layouts.
        super.getItemViewType(position);
        return getAdapterItem(position).getLayoutId();
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, BaseBinddingViewTypeModel item) {
        binding.setVariable(BR.model, item);
        Object data = item.getData();
        if (binding instanceof ItemFashionBannerBinding) {
            // Unchecked cast: the banner layout must be paired with a List<MallBannerBean>
            // payload, otherwise a ClassCastException is thrown here.
            bindBanner((ItemFashionBannerBinding) binding, (List<MallBannerBean>) data);
        } else if (binding instanceof HomeTypeItem6Binding) {
            MallTemplateBean.MallTemplates templates = (MallTemplateBean.MallTemplates) data;
            // The item-6 template is filled by the view model the template itself carries, which
            // is given the binding, the items and the event code.
            templates.getBrandTempViewModel().setData((HomeTypeItem6Binding) binding, templates.getItem(), templates.getEventCode());
        } else if (binding instanceof ItemBrandStyleBinding) {
            TrendBrandsModel trendBrandsModel = (TrendBrandsModel) data;
            ((ItemBrandStyleBinding) binding).setViewModel(trendBrandsModel.getViewModel());
            // The view model is set as a binding variable first, and then it is given the binding
            // and the row data to fill in.
            trendBrandsModel.getViewModel().setData((ItemBrandStyleBinding) binding, trendBrandsModel);
        } else if (binding instanceof GoodsItemBinding) {
            bindGoods((GoodsItemBinding) binding, (MallTemplateBean.MallGoodsItemBean.MallGoodsBean) data);
        } else if (data instanceof MallTemplateBean.MallTemplates) {
            // Any other layout whose payload is a MallTemplates is sized and filled by hand in
            // bindTemplate.
            bindTemplate(binding.getRoot(), (MallTemplateBean.MallTemplates) data);
        }
        // Applies the pending variable changes now, so a recycled row shows the new item in this
        // frame instead of briefly showing the old one.
        binding.executePendingBindings();
    }

    private void bindBanner(ItemFashionBannerBinding binding, List<MallBannerBean> banners) {
        final Context context = binding.getRoot().getContext();
        // The default height is the screen width times 0.375; for example, a 1080 px wide screen
        // gives 405 px.
        int height = (int) (MainApp.getAppInstance().getScreenWidth() * BANNER_RADIO);
        if (!Util.isEmpty(mBannerRatio)) {
            // "16:9"：高 = 屏宽 * 9 / 16
            String[] split = mBannerRatio.split(":");
            // With the ratio "16:9" on a 1080 px screen, the height is 1080 * 9 / 16 = 607.5,
            // which truncates to 607 px.
            height = (int) (MainApp.getAppInstance().getScreenWidth() * Float.parseFloat(split[1]) / Float.parseFloat(split[0]));
        }
        // The root's existing layout params are changed in place, and the new height takes effect
        // at the next layout pass.
        binding.getRoot().getLayoutParams().height = height;
        int count = banners.size();
        binding.mallIndicator.setCount(count);
        binding.mallIndicator.setDrawHuan();
        // The indicator is hidden when there are zero banners or one banner, because there is
        // nothing to page through.
        binding.mallIndicator.setVisibility(count <= 1 ? View.GONE : View.VISIBLE);
        mBannerGallery = binding.mallBanner;
        // On a rebind, the existing adapter gets the new list and a refresh; the scroll settings,
        // timer and listeners from the first bind stay as they were.
        if (mBannerGallery.getAdapter() instanceof MallBannerAdapter) {
            ((MallBannerAdapter) mBannerGallery.getAdapter()).setListData(banners);
            ((MallBannerAdapter) mBannerGallery.getAdapter()).notifyDataSetChanged();
            return;
        }
        // On the first bind: set the 4000 ms switch interval and the banner count, attach the
        // adapter, start the timer, then wire the selection and click listeners.
        final MallBannerAdapter bannerAdapter = new MallBannerAdapter(context, banners);
        final ItemFashionBannerBinding bannerBinding = binding;
        mBannerGallery.setScrollProp(BANNER_SWITCH_TIME, count);
        mBannerGallery.setAdapter(bannerAdapter);
        mBannerGallery.startTimer();
        mBannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter maps the gallery position to the index that the indicator
                // highlights.
                bannerBinding.mallIndicator.setSeletion(bannerAdapter.getPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked bean is taken from the gallery's current adapter and opens its
                // target page with the TREND source type.
                MallBannerBean bannerBean = (MallBannerBean) parent.getAdapter().getItem(position);
                CommJumpPage.JumpTo(context, MallTemplateFragment.pageMallBannerData(bannerBean, JumpPageData.FromType.TREND), null);
            }
        });
    }

    /**
     * 模板1~5的图片为type_img1~5，模板0按图片数横排；尺寸都按TemplatesView的规则算
     */
    private void bindTemplate(View root, MallTemplateBean.MallTemplates templates) {
        int tType = templates.getTType();
        List<MallTemplateItemBean> items = templates.getItem();
        // With no items, the method returns before touching layout params, so a recycled view
        // keeps the size and images of its previous template.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Width is the full screen width; height comes from TemplatesView for this type and item
        // list.
        root.setLayoutParams(new RecyclerView.LayoutParams(MainApp.getAppInstance().getScreenWidth(),
                TemplatesView.getLayoutHeight(tType, items)));
        // Type TEMPTYPE holds one ImageView per item, and they are rebuilt only when the child
        // count differs, so a recycled row with the same count reuses its views.
        if (tType == TemplatesView.TEMPTYPE) {
            ViewGroup group = (ViewGroup) root;
            if (group.getChildCount() != items.size()) {
                group.removeAllViews();
                for (int i = 0; i < items.size(); i++) {
                    ImageView imageView = new ImageView(root.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    group.addView(imageView);
                }
            }
        }
        for (int i = 0; i < items.size(); i++) {
            MallTemplateItemBean itemBean = items.get(i);
            // Other types look up fixed slots by index plus one, so the first item goes to
            // type_img1.
            ImageView imageView = tType == TemplatesView.TEMPTYPE ? (ImageView) ((ViewGroup) root).getChildAt(i)
                    : (ImageView) root.findViewById(getTemplateImageId(i + 1));
            if (imageView == null) {
                // A slot that is missing from the layout is skipped, and its item is not shown.
                continue;
            }
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Width and height are computed per image; TEMPTYPE uses getIvHeight instead of
            // deriving the height from the width.
            params.width = TemplatesView.getComImageW(tType, i, items, itemBean);
            // 与MallRecycleAdapter相同，高度按宽度调用getComImageH
            params.height = tType == TemplatesView.TEMPTYPE ? TemplatesView.getIvHeight(tType, items, itemBean)
                    : TemplatesView.getComImageH(tType, params.width, items, itemBean);
            imageView.setLayoutParams(params);
            // An empty URL skips the load, so the view keeps whatever image it held before.
            if (!TextUtils.isEmpty(itemBean.getImgUrl())) {
                APIManager.loadUrlImage(itemBean.getImgUrl(), imageView);
            }
            // This tag is what mTemplateClickListener passes on when the image is clicked.
            imageView.setTag(itemBean);
            imageView.setOnClickListener(mTemplateClickListener);
        }
    }

    /**
     * Maps a one-based slot number to its view id: 1 to 4 map directly, and every other value, 5
     * included, maps to type_img5.
     */
    private int getTemplateImageId(int index) {
        switch (index) {
            case 1:
                return R.id.type_img1;
            case 2:
                return R.id.type_img2;
            case 3:
                return R.id.type_img3;
            case 4:
                return R.id.type_img4;
            default:
                return R.id.type_img5;
        }
    }

    private void bindGoods(GoodsItemBinding binding, final MallTemplateBean.MallGoodsItemBean.MallGoodsBean item) {
        Context context = binding.getRoot().getContext();
        binding.title.setText(item.getGoodsName());
        // The svip price goes through SpannableTextViewUtils with the size argument 10.
        SpannableTextViewUtils.setTextViewSpannabel(binding.flashLabelTv, item.getSvipPrice(), 10);
        int stocknum = 0;
        // A stock string that is null or not a number leaves stocknum at 0, which counts as sold
        // out below.
        try {
            stocknum = Integer.parseInt(item.getStocknum());
        } catch (NumberFormatException e) {
        }
        // Traced examples: "3" hides the sold-out label and shows the hint with 3; "10" shows
        // neither; "0" or "abc" shows only the sold-out label.
        binding.saleNew.setVisibility(stocknum <= 0 ? View.VISIBLE : View.GONE);
        // 库存1~9件时提示剩余件数
        if (stocknum > 0 && stocknum < STOCK_NUMER) {
            binding.gsStockNumberTv.setVisibility(View.VISIBLE);
            binding.gsStockNumberTv.setText(String.format(context.getString(R.string.gs_stock_number), stocknum));
        } else {
            binding.gsStockNumberTv.setVisibility(View.GONE);
        }
        // The current price uses the size argument 12; the market price call passes no size.
        SpannableTextViewUtils.setTextViewSpannabel(binding.shopPrice, "¥" + item.getCrazyPrice(), 12);
        SpannableTextViewUtils.setTextViewSpannabel(binding.marketPrice, "¥" + item.getShopPrice());
        // 图片区域为正方形，边长为半屏宽减15dp
        int goodsHeight = MainApp.getAppInstance().getScreenWidth() / 2 - Util.dip2px(context, 15);
        binding.gsIvLayout.getLayoutParams().height = goodsHeight;
        APIManager.loadUrlImage(item.getImgUrl(), binding.imageView);
        // The label view is shown and loaded only for a non-empty label URL, and hidden otherwise,
        // so a recycled cell drops the old label.
        if (!Util.isEmpty(item.getLabel())) {
            binding.goodsLabel.setVisibility(View.VISIBLE);
            APIManager.loadUrlImage(item.getLabel(), binding.goodsLabel);
        } else {
            binding.goodsLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getSaleNum())) {
            binding.textView5.setVisibility(View.VISIBLE);
            binding.textView5.setText(item.getSaleNum());
        } else {
            // INVISIBLE rather than GONE keeps the space of the sales text, so cells keep the same
            // layout with or without it.
            binding.textView5.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on each bind so that it captures this row's item; the field
        // listener is read at click time, so replacing it later still takes effect.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGoodsItemClickListener != null) {
                    mOnGoodsItemClickListener.onItemViewClick(v, item);
                }
            }
        });
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * this adapter is attached, so the layout manager has to be set before the adapter.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // With a span count of 2, goods cells take one span each, two per row, while every
                // other item takes both spans.
                @Override
                public int getSpanSize(int position) {
                    // 商品占一列，其余占整行
                    return getAdapterItem(position).getLayoutId() == R.layout.goods_item ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }
}
