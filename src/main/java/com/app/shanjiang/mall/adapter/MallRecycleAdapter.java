/*
 * Feeds a RecyclerView mall page from a list of MallTemplateDataBean rows, with any header views
 * added by addHeaderView placed in front of them. getItemViewType sorts each row into a title,
 * brand, down-brand, goods or template kind. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it after removing the header offset from the position. The four-argument
 * constructor registers a per-tick callback on MainApp that counts down sale times in the startEnd
 * range and rewrites the text of down-brand holders recorded in viewHolderMap. It stays registered
 * until stopTime is called. Click listeners are read when holders are constructed, so they must be
 * set before the list creates its first holders.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.HomeTypeItem6Binding;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandTemplatesViewModel;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.mall.model.MallTemplateDataBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.view.TemplatesView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面布局Recyclerview适配器
 */

public class MallRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values below 200 are fixed row kinds. From 200 up, the last digit carries an image count.
     * 1050 to 1055 are the six fixed template subtypes. Header rows after the first are -position.
     */
    public static final int ITEM_TYPE_HEADER = 100;
    public static final int ITEM_TYPE_FOOTER = 101;
    public static final int ITEM_TYPE_CONTENT_TITLE = 103;
    public static final int ITEM_TYPE_CONTENT_BRAND = 104;
    public static final int ITEM_TYPE_CONTENT_DOWN_BRAND = 105;
    public static final int ITEM_TYPE_CONTENT_GOODS = 106;
    public static final int ITEM_TYPE_CONTENT_BRAND_MORE = 107;
    /**
     * Base of the generic template kinds: a row's type is this plus its image count, so 200 itself
     * only comes back for a template with an empty item list.
     */
    public static final int ITEM_TYPE_CONTENT_TEMPLATES = 200;
    public static final int ITEM_TYPE_CONTENT_TEMPLATES_TYPE1 = 1050;
    public static final int ITEM_TYPE_CONTENT_TEMPLATES_TYPE2 = 1051;
    public static final int ITEM_TYPE_CONTENT_TEMPLATES_TYPE3 = 1052;
    public static final int ITEM_TYPE_CONTENT_TEMPLATES_TYPE4 = 1053;
    public static final int ITEM_TYPE_CONTENT_TEMPLATES_TYPE5 = 1054;
    public static final int ITEM_TYPE_CONTENT_TEMPLATES_TYPE6 = 1055;

    /**
     * Kept equal to headerView.size() by addHeaderView. Every adapter position below it is a
     * header, and content positions are shifted down by it.
     */
    private int mHeaderCount = 0;  //头部View个数
    /**
     * Threshold in seconds: a positive sale time below it shows the ending text, and one at or
     * above it shows the other text.
     */
    private long time = (long) 86400;  // 一天的秒数
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnBrandViewItemClickListener mOnBrandItemClickListener;
    private OnGoodsViewItemClickListener mOnGoodsItemClickListener;
    private OnTemplateViewItemClickListener mOnTemplateItemClickListener;
    //header View集合
    private List<View> headerView = new ArrayList<>(1);
    //数据实体集合
    private List<MallTemplateDataBean> data;
    //倒计时是时间范围起始坐标
    private int[] startEnd;

    /**
     * Maps a data index to the down-brand holder that was last bound to it, so the countdown can
     * change the visible text without a rebind. Only onBindViewHolder writes to it.
     */
    private Map<Integer, RecyclerView.ViewHolder> viewHolderMap = new HashMap<>();

    /**
     * Passed into every BrandTemplatesViewModel built for brand-style template rows.
     */
    private UserDialogFragment.Sex sex;

    /**
     * The one-second listener of the countdown, registered by computingTime until stopTime.
     */
    private MainApp.UpdateTimeInterface bargainTime;

    /**
     * Sets only the context: data, startEnd and the inflater stay unset and no countdown starts.
     * The four-argument constructor runs this first.
     */
    public MallRecycleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 初始化适配器
     *
     * @param context  上下文
     * @param startEnd 倒计时是时间范围
     * @param datas    Adapter数据
     */
    public MallRecycleAdapter(Context context, int[] startEnd, List<MallTemplateDataBean> datas, UserDialogFragment.Sex sex) {
        this(context);
        this.data = datas;
        this.startEnd = startEnd;
        this.sex = sex;
        mLayoutInflater = LayoutInflater.from(context);
        // Registers the countdown at once, so every adapter built this way keeps a listener on
        // MainApp until stopTime is called.
        computingTime(startEnd);
    }


    /**
     * 单品砍掉的倒计时
     *
     * @param startEnd
     */
    private void computingTime(final int[] startEnd) {
        // refreshBargainTime returns the registered listener. It is kept in bargainTime so
        // stopTime can remove that same instance.
        bargainTime = MainApp.getAppInstance().refreshBargainTime(new MainApp.RefreshViewTimeCallBack() {
            @Override
            public void callback() {
                // Equal ends are treated as no range: nothing ticks, not even the single index
                // both ends name.
                if (startEnd[0] == startEnd[1]) return;
                // Both ends are inclusive data indices. For example, {3, 7} visits indices 3, 4,
                // 5, 6 and 7.
                for (int i = startEnd[0]; i <= startEnd[1]; i++) {
                    final MallTemplateDataBean item = getItem(i);
                    if (item == null) continue;
                    final long saleTime = item.getSaleTime();
                    if (saleTime <= 0) {
                        continue;
                    }
                    // A row with no recorded holder continues before the decrement, so its sale
                    // time only counts down while a holder is stored for its index. The cast
                    // relies on onBindViewHolder storing only down-brand holders.
                    BrandDownViewHolder brandDownViewHolder = (BrandDownViewHolder) viewHolderMap.get(i);
                    if (brandDownViewHolder == null) continue;
                    if (item.getSaleTime() > 0) {
                        // One second per tick. For example, 86400 becomes 86399, which is below
                        // time, so the text switches to the ending string on this tick.
                        item.setSaleTime(saleTime - 1);
                        brandDownViewHolder.likeTv.setVisibility(View.VISIBLE);
                        if (item.getSaleTime() < time) {
                            brandDownViewHolder.likeTv.setText(mContext.getResources().getText(R.string.mall_brand_time_end));
                        } else {
                            brandDownViewHolder.likeTv.setText(mContext.getResources().getText(R.string.dianzan_flashing));
                        }
                    } else {
                        brandDownViewHolder.likeTv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Removes the countdown's listener, which otherwise runs each second for as long as the app.
     */
    public void stopTime() {
        // After this, no row's sale time changes and the down-brand texts stay as last written.
        MainApp.getAppInstance().removeUpdateTimeInterface(bargainTime);
    }

    /**
     * 设置子项点击监听接口
     *
     * @param onBrandItemCilckListener 监听接口
     */
    public void setOnBrandItemClickListener(OnBrandViewItemClickListener onBrandItemCilckListener) {
        // Brand holders read this field in their constructors. Holders created before it is set
        // keep no click handler.
        this.mOnBrandItemClickListener = onBrandItemCilckListener;
    }

    /**
     * 设置商品子项点击监听接口
     *
     * @param onGoodsItemCilckListener 监听接口
     */
    public void setOnGoodsItemClickListener(OnGoodsViewItemClickListener onGoodsItemCilckListener) {
        // Read by GoodsViewHolder's constructor, so it must be set before goods holders are
        // created.
        this.mOnGoodsItemClickListener = onGoodsItemCilckListener;
    }

    /**
     * 设置模板类子项点击监听
     *
     * @param onTemplateItemCilckListener
     */
    public void setOnTemplateItemClickListener(OnTemplateViewItemClickListener onTemplateItemCilckListener) {
        // Template holders attach their image click handler only if this is set when they are
        // constructed.
        this.mOnTemplateItemClickListener = onTemplateItemCilckListener;
    }

    public void addHeaderView(View view) {
        headerView.add(view);
        // No change notification is sent here. getItemCount and the offset in onBindViewHolder
        // read the updated count.
        mHeaderCount = headerView.size();
    }

    /**
     * 获取子项个数
     */
    public int getContentItemCount() {
        // Zero for both a null list and an empty one.
        if (data == null || data.isEmpty()) return 0;
        return data.size();
    }

    /**
     * 获取当前位置得Item
     *
     * @param position
     * @return
     */
    public MallTemplateDataBean getItem(int position) {
        // Returns null only when there is no data. An index outside the list throws from List.get.
        if (this.data == null || data.isEmpty()) return null;
        return data.get(position);
    }

    /**
     * 获取数据集合
     *
     * @return
     */
    public List<MallTemplateDataBean> getDatas() {
        return data;
    }

    /**
     * 设置数据集合
     * @param data
     */
    public void setDatas(List<MallTemplateDataBean> data) {
        this.data = data;
        // Full refresh. The header count is unchanged, so the headers stay in front of the new
        // rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Headers are counted even when there is no data, so a list of headers alone still shows.
        return getContentItemCount() + mHeaderCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With three headers, positions 0, 1 and 2 give 100, -1 and -2. onCreateViewHolder turns
        // -k back into headerView index k.
        if (mHeaderCount != 0 && position < mHeaderCount) { //头部View
            return position == 0 ? ITEM_TYPE_HEADER : -position;
        } else { //内容View
            // getItem returns null on empty data. Null fails the instanceof check and falls
            // through to the goods type at the end.
            Object item = getItem(position - mHeaderCount);
            if (item instanceof MallTemplateDataBean) {
                MallTemplateDataBean bean = (MallTemplateDataBean) item;
                if (bean.getType() == 1) {//标题
                    return ITEM_TYPE_CONTENT_TITLE;
                } else if (bean.getType() == 2) {//品牌
                    // isMore is checked before isZanBrand, so a brand row with both flags becomes
                    // the more row.
                    if (bean.isMore()) {  //查看更多品牌
                        return ITEM_TYPE_CONTENT_BRAND_MORE;
                    }
                    if (bean.isZanBrand())
                        return ITEM_TYPE_CONTENT_DOWN_BRAND;
                    else
                        return ITEM_TYPE_CONTENT_BRAND;
                } else if (bean.getType() == 3) {//模板
                    if (bean.gettType() == 1) {//模板1
                        return ITEM_TYPE_CONTENT_TEMPLATES_TYPE1;
                    } else if (bean.gettType() == 2) {//模板2
                        return ITEM_TYPE_CONTENT_TEMPLATES_TYPE2;
                    } else if (bean.gettType() == 3) {//模板3
                        return ITEM_TYPE_CONTENT_TEMPLATES_TYPE3;
                    } else if (bean.gettType() == 4) {//模板4
                        return ITEM_TYPE_CONTENT_TEMPLATES_TYPE4;
                    } else if (bean.gettType() == 5) {//模板5
                        return ITEM_TYPE_CONTENT_TEMPLATES_TYPE5;
                    } else if (bean.gettType() == 6) {//模板6
                        return ITEM_TYPE_CONTENT_TEMPLATES_TYPE6;
                    } else {
                        // Any other template subtype is encoded as 200 plus its image count.
                        // onCreateViewHolder takes 200 off again, so 3 images give type 203 and a
                        // holder with 3 image views.
                        return ITEM_TYPE_CONTENT_TEMPLATES + bean.getTemplateItem().size();
                    }
                } else if (bean.getType() == 4) {//单品
                    return ITEM_TYPE_CONTENT_GOODS;
                }
            }
        }
        // Rows of any other type, and null items, also get the goods layout.
        return ITEM_TYPE_CONTENT_GOODS;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //GridLayoutManager
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span sizes are set only for a GridLayoutManager. Other layout managers keep their own
        // sizing.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Types that are not listed, such as negative header types and generic
                    // template types above 200, reach the default and span the full width.
                    int itemViewType = getItemViewType(position);
                    switch (itemViewType) {
                        case ITEM_TYPE_CONTENT_TITLE:
                        case ITEM_TYPE_CONTENT_TEMPLATES:
                        case ITEM_TYPE_HEADER:
                        case ITEM_TYPE_CONTENT_TEMPLATES_TYPE1:
                        case ITEM_TYPE_CONTENT_TEMPLATES_TYPE2:
                        case ITEM_TYPE_CONTENT_TEMPLATES_TYPE3:
                        case ITEM_TYPE_CONTENT_TEMPLATES_TYPE4:
                        case ITEM_TYPE_CONTENT_TEMPLATES_TYPE5:
                        case ITEM_TYPE_CONTENT_TEMPLATES_TYPE6:
                            return gridLayoutManager.getSpanCount();
                        case ITEM_TYPE_CONTENT_BRAND:
                        case ITEM_TYPE_CONTENT_DOWN_BRAND:
                        case ITEM_TYPE_CONTENT_BRAND_MORE:
                            return 1;
                        case ITEM_TYPE_FOOTER:
                            return gridLayoutManager.getSpanCount();
                        case ITEM_TYPE_CONTENT_GOODS:
                            // Goods rows take two spans and brand rows one. For example, with a
                            // span count of 4, two goods cards or four brand cells share a row.
                            return 2;
                        default:
                            break;
                    }
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders wrap views supplied through addHeaderView and are never bound from data.
        if (position < mHeaderCount) {
            return;
        }
        // From here on, position is a data index. It is the same key that viewHolderMap and
        // computingTime use.
        position -= mHeaderCount;  //得到实际的position
        MallTemplateDataBean item = getItem(position);
        if (holder instanceof TitleViewHolder) { //品牌制造商标题
            // The icon is requested only when a URL is set.
            if (!Util.isEmpty(item.getTitleIcon())) {
                APIManager.loadUrlImage(item.getTitleIcon(), ((TitleViewHolder) holder).iconIv);
            }
            ((TitleViewHolder) holder).titleTv.setText(item.getTemplateTitle());
            ((TitleViewHolder) holder).separate.setVisibility(item.isHideSeparate() ? View.GONE : View.VISIBLE);
            // A hidden separator goes with a white background, and a visible one with the grey
            // background.
            if (item.isHideSeparate()) {
                holder.itemView.setBackgroundResource(R.color.white);
            } else {
                holder.itemView.setBackgroundResource(R.color.mall_grey);
            }
        } else if (holder instanceof BrandViewHolder) {
            // The tag is set before the early return, so the click listener still receives the
            // bean when the image URL or brand id is missing.
            holder.itemView.setTag(item);
            if (Util.isEmpty(item.getImageUrl()) || item.getBrandId() == null) return;
            String imageUrl = item.getImageUrl();
            APIManager.loadUrlImage(imageUrl, ((BrandViewHolder) holder).brandImageIv);
            ((BrandViewHolder) holder).downLabelIv.setVisibility(item.isDown() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof BrandDownViewHolder) {
            // The key is the data index after the header offset is removed, which matches the
            // index range ticked in computingTime. A recycled holder first drops the index it held.
            viewHolderMap.values().remove(holder);
            viewHolderMap.put(position, holder);
            holder.itemView.setTag(item);
            if (Util.isEmpty(item.getImageUrl()) || item.getBrandId() == null) return;
            String imageUrl = item.getImageUrl();
            APIManager.loadUrlImage(imageUrl, ((BrandDownViewHolder) holder).brandImageIv);
            ((BrandDownViewHolder) holder).downProjress.setMax(item.getMax());
            ((BrandDownViewHolder) holder).downProjress.setProgress(item.getLikeNum());
            ((BrandDownViewHolder) holder).cutPirceTv.setText(item.getCutPrice());
            long saleTime = item.getSaleTime();
            // A positive sale time shows the countdown text and hides the bar. Otherwise, likes at
            // or above max show the complete text, and anything short of that shows the bar.
            if (item.getSaleTime() > 0) {
                if (saleTime < time) {
                    ((BrandDownViewHolder) holder).likeTv.setText(mContext.getResources().getText(R.string.mall_brand_time_end));
                } else {
                    ((BrandDownViewHolder) holder).likeTv.setText(mContext.getResources().getText(R.string.dianzan_flashing));
                }
                ((BrandDownViewHolder) holder).likeTv.setVisibility(View.VISIBLE);
                ((BrandDownViewHolder) holder).downProjress.setVisibility(View.GONE);
            } else {
                if (item.getLikeNum() >= item.getMax()) {
                    ((BrandDownViewHolder) holder).likeTv.setText(mContext.getString(R.string.dianzan_complete));
                    ((BrandDownViewHolder) holder).likeTv.setVisibility(View.VISIBLE);
                    ((BrandDownViewHolder) holder).downProjress.setVisibility(View.GONE);
                } else {
                    ((BrandDownViewHolder) holder).downProjress.setVisibility(View.VISIBLE);
                    ((BrandDownViewHolder) holder).likeTv.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof CurrencyTemplateViewHolder) {//通用模板
            ((CurrencyTemplateViewHolder) holder).itemView.setTag(item);
            ((CurrencyTemplateViewHolder) holder).bindViewData((CurrencyTemplateViewHolder) holder, item);
        } else if (holder instanceof TemplateViewHolder) {
            ((TemplateViewHolder) holder).itemView.setTag(item);
            ((TemplateViewHolder) holder).bindViewData((TemplateViewHolder) holder, item);
        } else if (holder instanceof BrandStyleTemplateViewHolder) {
            ((BrandStyleTemplateViewHolder) holder).bindBrandStyleTempData(item);
        } else if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            goodsViewHolder.itemView.setTag(item);
            // Receives the data index so the padding can be chosen from the row's offset to the
            // item's stored position.
            bindGoodsViewItemData(goodsViewHolder, position, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first header row uses the first view passed to addHeaderView; later rows use negative types.
        if (viewType < 0) {
            return new HeaderViewHolder(headerView.get(-viewType));
        }
        switch (viewType) {
            case ITEM_TYPE_HEADER://头部View
                // The first header row always uses the first view that was added.
                return new HeaderViewHolder(headerView.get(0));
            case ITEM_TYPE_CONTENT_BRAND://品牌
                return new BrandViewHolder(mLayoutInflater.inflate(R.layout.mall_brand_item,
                        parent,
                        false));
            // Brand and more-brand rows share BrandViewHolder and differ only in their layout.
            case ITEM_TYPE_CONTENT_BRAND_MORE: //浏览更多品牌
                return new BrandViewHolder(mLayoutInflater.inflate(R.layout.mall_brand_more,
                        parent,
                        false));
            // Only this holder kind is stored in viewHolderMap when bound.
            case ITEM_TYPE_CONTENT_DOWN_BRAND://下跌品牌
                return new BrandDownViewHolder(mLayoutInflater.inflate(R.layout.mall_down_brand_item,
                        parent,
                        false));
            case ITEM_TYPE_CONTENT_TITLE://标题
                return new TitleViewHolder(mLayoutInflater.inflate(R.layout.mall_type_title, parent, false));
            case ITEM_TYPE_CONTENT_GOODS://产品
                return new GoodsViewHolder(mLayoutInflater.inflate(R.layout.goods_item, parent, false));
            case ITEM_TYPE_CONTENT_TEMPLATES_TYPE1://模板1
                return new TemplateViewHolder(mLayoutInflater.inflate(R.layout.home_type_item1, parent, false));
            case ITEM_TYPE_CONTENT_TEMPLATES_TYPE2://模板2
                return new TemplateViewHolder(mLayoutInflater.inflate(R.layout.home_type_item2, parent, false));
            case ITEM_TYPE_CONTENT_TEMPLATES_TYPE3://模板3
                return new TemplateViewHolder(mLayoutInflater.inflate(R.layout.home_type_item3, parent, false));
            case ITEM_TYPE_CONTENT_TEMPLATES_TYPE4://模板4
                return new TemplateViewHolder(mLayoutInflater.inflate(R.layout.home_type_item4, parent, false));
            case ITEM_TYPE_CONTENT_TEMPLATES_TYPE5://模板5
                return new TemplateViewHolder(mLayoutInflater.inflate(R.layout.home_type_item5, parent, false));
            case ITEM_TYPE_CONTENT_TEMPLATES_TYPE6://品牌制造模板
                // Inflated through data binding so the holder can set a model on the generated
                // binding.
                return new BrandStyleTemplateViewHolder((HomeTypeItem6Binding) DataBindingUtil.inflate(mLayoutInflater, R.layout.home_type_item6, parent, false));
            // Reached by every type not listed above. getItemViewType produces these only for
            // generic templates. Negative header types never get here because of the earlier
            // check.
            default://通用处理
                // viewType减去模板基数作为图片个数
                return new CurrencyTemplateViewHolder(mLayoutInflater.inflate(R.layout.home_type_item, parent, false), viewType - ITEM_TYPE_CONTENT_TEMPLATES);
        }
    }

    /**
     * Treats the argument as seconds and formats it as hh:mm:ss with two-digit fields. For
     * example, 3725 gives hour 1, minutes (3725 - 3600) / 60 = 2 and seconds 5, so 01:02:05. Under
     * an hour, the first field is 00. Hours are not capped, so 90000 gives 25:00:00.
     */
    public String getTimeText(long ms) {
        StringBuffer sb = new StringBuffer();

        long hour = ms / (60 * 60);
        if (hour > 0) {
            sb.append(appendValue(hour));
            sb.append(":");
            sb.append(appendValue((ms - hour * 60 * 60) / 60));
            sb.append(":");
        } else {
            sb.append(appendValue(0));
            sb.append(":");
            sb.append(appendValue((ms / 60)));
            sb.append(":");
        }
        sb.append(appendValue((ms % 60)));
        return sb.toString();
    }

    /**
     * Pads values below ten with one leading zero, so 7 gives 07. Larger values are written in
     * full.
     */
    private String appendValue(long value) {
        if (value < 10)
            return "0" + value;
        else return String.valueOf(value);
    }


    private void bindGoodsViewItemData(GoodsViewHolder goodsViewHolder, int position, MallTemplateDataBean item) {
        goodsViewHolder.itemView.setTag(item);
        // pos is the row's offset from item.getPosition(). Even offsets get left padding only, odd
        // offsets get left and right, and only offsets 0 and 1 get top padding. For example, pos 0
        // is padded left, top and bottom, and pos 3 left, right and bottom.
        int pos = position - item.getPosition();
        if (pos % 2 == 0) {
            if (pos == 0)
                goodsViewHolder.itemView.setPadding(goodsViewHolder.padding, goodsViewHolder.padding, 0, goodsViewHolder.padding);
            else
                goodsViewHolder.itemView.setPadding(goodsViewHolder.padding, 0, 0, goodsViewHolder.padding);
        } else {
            if (pos == 1)
                goodsViewHolder.itemView.setPadding(goodsViewHolder.padding, goodsViewHolder.padding, goodsViewHolder.padding, goodsViewHolder.padding);
            else
                goodsViewHolder.itemView.setPadding(goodsViewHolder.padding, 0, goodsViewHolder.padding, goodsViewHolder.padding);
        }
        // The image area takes the height the holder computed from the screen width, so every
        // goods card has the same image height.
        goodsViewHolder.goodsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, goodsViewHolder.goodsHeight));
        goodsViewHolder.titleNameTv.setText(item.getGoodsName());
        SpannableTextViewUtils.setTextViewSpannabel(goodsViewHolder.flastLabelTv, item.getSvipPrice(), 10);
        // saleNewTv shows only when stock is zero or below. The stock count shows only for 1 to 9
        // units, that is, below STOCK_NUMER.
        goodsViewHolder.saleNewTv.setVisibility(item.getStocknum() <= 0 ? View.VISIBLE : View.GONE);
        if (item.getStocknum() > 0 && item.getStocknum() < goodsViewHolder.STOCK_NUMER) {
            goodsViewHolder.stockNumTv.setVisibility(View.VISIBLE);
            goodsViewHolder.stockNumTv.setText(String.format(goodsViewHolder.itemView.getContext().getString(R.string.gs_stock_number), item.getStocknum()));
        } else {
            goodsViewHolder.stockNumTv.setVisibility(View.GONE);
        }
        StringBuilder sb = new StringBuilder();
        // The price text must be numeric: Float.parseFloat throws on null or non-numeric input.
        // The formatted value gets a leading yuan sign.
        sb.append("¥").append(Util.floatTrans(Float.parseFloat(item.getCrazyPrice())));
        SpannableTextViewUtils.setTextViewSpannabel(goodsViewHolder.shopPriceTv, sb.toString(), 12);
        sb.setLength(0);  //重置长度
        sb.reverse();
        sb.append("¥").append(Util.floatTrans(Float.parseFloat(item.getShopPrice())));
        SpannableTextViewUtils.setTextViewSpannabel(goodsViewHolder.marketPriceTv, sb.toString());
        // The main image only needs a non-null URL. The label also needs a non-empty URL and is
        // hidden otherwise.
        if (item.getImageUrl() != null)
            APIManager.loadUrlImage(item.getImageUrl(), goodsViewHolder.goodsImg);
        ImageView finalGoodsLabelIv = goodsViewHolder.goodsLabelIv;
        if (!Util.isEmpty(item.getLabel())) {
            finalGoodsLabelIv.setVisibility(View.VISIBLE);
            APIManager.loadUrlImage(item.getLabel(), finalGoodsLabelIv);
        } else {
            finalGoodsLabelIv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getSaleNum())) {
            goodsViewHolder.saleNumTv.setVisibility(View.VISIBLE);
            goodsViewHolder.saleNumTv.setText(item.getSaleNum());
        } else {
            // INVISIBLE rather than GONE keeps the space of the sale count, so cards with and
            // without it keep the same height.
            goodsViewHolder.saleNumTv.setVisibility(View.INVISIBLE);
        }
    }

    //品牌制造商类型
    public class BrandStyleTemplateViewHolder extends RecyclerView.ViewHolder {

        public HomeTypeItem6Binding mBinding;

        /**
         * The binding's root becomes the item view, and the binding is kept so each bind can set a
         * new model on it.
         */
        public BrandStyleTemplateViewHolder(HomeTypeItem6Binding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        private void bindBrandStyleTempData(MallTemplateDataBean item) {
            // Each bind builds a fresh wrapper and view model from the row's template items and
            // title, using the adapter's sex. The wrapper is set as the binding model with view
            // type 0 before the view model receives the binding, the items and the event code.
            MallTemplateBean.MallTemplates mallTemplates = new MallTemplateBean.MallTemplates();
            mallTemplates.setItem(item.getTemplateItem());
            mallTemplates.setBrandTempViewModel(new BrandTemplatesViewModel(JumpPageData.FromType.MALL, sex));
            mallTemplates.setTitle(item.getTemplateTitle());
            BaseBinddingViewTypeModel model = new BaseBinddingViewTypeModel(mallTemplates, 0);
            mBinding.setModel(model);
            mallTemplates.getBrandTempViewModel().setData(mBinding, mallTemplates.getItem(), item.getEventCode());
        }
    }

    //Holder定义
    //头部holder
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    //标题Holder
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView titleTv;
        View separate;

        public TitleViewHolder(View itemView) {
            super(itemView);
            separate = itemView.findViewById(R.id.title_separate);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            // setTextSize with a bare number uses scaled pixels, so every title gets 11sp text
            // regardless of the layout.
            titleTv.setTextSize(11);
            iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
        }


    }

    //品牌Holder
    public class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView downLabelIv; //在销商标
        ImageView brandImageIv; //品牌图片

        public BrandViewHolder(View view) {
            super(view);
            downLabelIv = (ImageView) view.findViewById(R.id.down_label);
            brandImageIv = (ImageView) view.findViewById(R.id.brand_image_iv);
            // Cells are a quarter of the screen width wide and about 0.72 of that width tall.
            int width = MainApp.getAppInstance().getScreenWidth() / 4;
            view.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (width * 0.7222222f)));
            // The handler reads the bean from the tag that onBindViewHolder sets, so a click gets
            // the row currently shown.
            if (mOnBrandItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnBrandItemClickListener.onBrandItemClick(v, (MallTemplateDataBean) v.getTag());
                    }
                });
            }
        }
    }

    //下跌品牌Holder
    public class BrandDownViewHolder extends RecyclerView.ViewHolder {
        TextView likeTv;
        ImageView brandImageIv; //品牌图片
        ProgressBar downProjress;
        TextView cutPirceTv;  //砍价

        public BrandDownViewHolder(View view) {
            super(view);
            likeTv = (TextView) view.findViewById(R.id.like_tv);
            cutPirceTv = (TextView) view.findViewById(R.id.cut_price_tv);
            brandImageIv = (ImageView) view.findViewById(R.id.brand_image_iv);
            downProjress = (ProgressBar) view.findViewById(R.id.down_projress);
            int width = MainApp.getAppInstance().getScreenWidth() / 4;
            // Same quarter-width cell as plain brands but taller. For example, a 1080-pixel screen
            // gives 270 by 230 pixels.
            view.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (width * 0.85333335f)));
            if (mOnBrandItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnBrandItemClickListener.onBrandItemClick(v, (MallTemplateDataBean) v.getTag());
                    }
                });
            }
        }
    }
    //产品Holder

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stock counts from 1 up to one below this value are shown as a number on the card.
         */
        private final int STOCK_NUMER = 10;
        public int padding;
        public int goodsHeight;
        private LinearLayout goodsLayout;
        private PorterShapeImageView goodsImg;
        private TextView shopPriceTv;
        private TextView marketPriceTv;
        private ImageView goodsLabelIv;
        private TextView titleNameTv;
        private TextView saleNumTv;
        private TextView flastLabelTv;
        private TextView saleNewTv;
        private TextView stockNumTv;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.mall_grey));
            // 5 dp in pixels, used by bindGoodsViewItemData for the card padding.
            padding = Util.dip2px(itemView.getContext(), 5);
            // Half the screen width less 15 dp, used as the height of the image area.
            goodsHeight = (MainApp.getAppInstance().getScreenWidth() / 2 - Util.dip2px(itemView.getContext(), 15));
            titleNameTv = (TextView) itemView.findViewById(R.id.title);
            saleNumTv = (TextView) itemView.findViewById(R.id.textView5);
            saleNewTv = (TextView) itemView.findViewById(R.id.sale_new);
            stockNumTv = (TextView) itemView.findViewById(R.id.gs_stock_number_tv);
            shopPriceTv = (TextView) itemView.findViewById(R.id.shop_price);
            marketPriceTv = (TextView) itemView.findViewById(R.id.market_price);
            flastLabelTv = (TextView) itemView.findViewById(R.id.flash_label_tv);
            goodsLabelIv = (ImageView) itemView.findViewById(R.id.goods_label);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.gs_iv_layout);
            goodsImg = (PorterShapeImageView) itemView.findViewById(R.id.imageView);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Attached only if a goods listener was set before this holder was built. It reads the
            // bean from the item view's tag.
            if (mOnGoodsItemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnGoodsItemClickListener.onGoodsItemClick(v, (MallTemplateDataBean) v.getTag());
                    }
                });
            }
        }
    }

    /**
     * 模板图片点击监听类
     */
    public class TemplateImageOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Attached only when this listener is non-null. The tag is the MallTemplateItemBean
            // that bindViewData put on the image.
            mOnTemplateItemClickListener.onTemplateItemClick(v, (MallTemplateItemBean) v.getTag());
        }
    }

    //模板类型的Holder
    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        /**
         * One-based image slots for getItemImageView. TEMPTYPE, which is 0, means no slot.
         */
        public static final int TEMPTYPE = 0;
        public static final int TEMPTYPE1 = 1;
        public static final int TEMPTYPE2 = 2;
        public static final int TEMPTYPE3 = 3;
        public static final int TEMPTYPE4 = 4;
        public static final int TEMPTYPE5 = 5;
        private ImageView imv1, imv2, imv3, imv4, imv5;

        public TemplateViewHolder(View view) {
            super(view);
            // findViewById returns null for any slot the inflated layout lacks, which the checks
            // below allow for.
            this.imv1 = (ImageView) view.findViewById(R.id.type_img1);
            this.imv2 = (ImageView) view.findViewById(R.id.type_img2);
            this.imv3 = (ImageView) view.findViewById(R.id.type_img3);
            this.imv4 = (ImageView) view.findViewById(R.id.type_img4);
            this.imv5 = (ImageView) view.findViewById(R.id.type_img5);

            TemplateImageOnClickListener listener = new TemplateImageOnClickListener();
            if (mOnTemplateItemClickListener != null) {
                if (imv1 != null) {
                    imv1.setOnClickListener(listener);
                }
                if (imv2 != null) {
                    imv2.setOnClickListener(listener);
                }
                if (imv3 != null) {
                    imv3.setOnClickListener(listener);
                }
                if (imv4 != null) {
                    imv4.setOnClickListener(listener);
                }
                if (imv5 != null) {
                    imv5.setOnClickListener(listener);
                }
            }
        }

        /**
         * Slots 1 to 5 map to the five image views. Zero and any other number give null.
         */
        public ImageView getItemImageView(int pos) {
            switch (pos) {
                case TEMPTYPE1:
                    return imv1;
                case TEMPTYPE2:
                    return imv2;
                case TEMPTYPE3:
                    return imv3;
                case TEMPTYPE4:
                    return imv4;
                case TEMPTYPE5:
                    return imv5;
                case TEMPTYPE:
                default:
                    return null;
            }
        }

        private void bindViewData(TemplateViewHolder holder, MallTemplateDataBean item) {
            int tTemplateType = item.gettType();
            int screenW = MainApp.getAppInstance().getScreenWidth();
            List<MallTemplateItemBean> templateItemBeanList = item.getTemplateItem();
            int comImageH, comImageW;
            // The row height, and the size of each image below, come from TemplatesView using the
            // template subtype and the whole item list.
            int layoutHeight = TemplatesView.getLayoutHeight(tTemplateType, templateItemBeanList);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenW, layoutHeight);
            int size = templateItemBeanList.size();
            for (int i = 0; i < size; i++) {
                MallTemplateItemBean itemBean = templateItemBeanList.get(i);
                comImageW = TemplatesView.getComImageW(tTemplateType, i, templateItemBeanList, itemBean);
                comImageH = TemplatesView.getComImageH(tTemplateType, i, templateItemBeanList, itemBean);
                // List index i uses slot i + 1, so the first item fills type_img1. Only the first
                // five items have a slot.
                ImageView imageView = holder.getItemImageView(i + 1);
                // An image is requested when either the URL or the wh text is non-empty.
                if (!TextUtils.isEmpty(itemBean.getImgUrl()) || !TextUtils.isEmpty(itemBean.getWh()))
                    APIManager.loadUrlImage(itemBean.getImgUrl(), imageView);
                holder.itemView.setLayoutParams(layoutParams);
                imageView.getLayoutParams().width = comImageW;
                imageView.getLayoutParams().height = comImageH;
                // The tag carries the item bean to TemplateImageOnClickListener.
                imageView.setTag(itemBean);
            }
        }
    }

    //通用模板Holder
    public class CurrencyTemplateViewHolder extends RecyclerView.ViewHolder {
        public List<ImageView> imgList;

        /**
         * size is the image count decoded from the view type. The holder builds that many image
         * views and appends them to the root, which must be a ViewGroup.
         */
        public CurrencyTemplateViewHolder(View view, int size) {
            super(view);
            imgList = new ArrayList<>(1);
            TemplateImageOnClickListener listener = new TemplateImageOnClickListener();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(view.getContext());
                // Each image starts with the default drawable until a URL is loaded into it.
                imageView.setImageResource(R.drawable.ic_default);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imgList.add(imageView);
                ((ViewGroup) view).addView(imageView);
                if (mOnTemplateItemClickListener != null) {
                    imageView.setOnClickListener(listener);
                }
            }
        }

        /**
         * Throws for an index at or beyond the count fixed at creation. Rows share a view type
         * only when they have the same image count, so the bound list always fits.
         */
        public ImageView getCurrentImageView(int pos) {
            return imgList.get(pos);
        }

        public void bindViewData(CurrencyTemplateViewHolder holder, MallTemplateDataBean item) {
            int tTemplateType = item.gettType();
            int screenW = MainApp.getAppInstance().getScreenWidth();
            List<MallTemplateItemBean> templateItemBeanList = item.getTemplateItem();
            int comImageH;
            int layoutHeight = TemplatesView.getLayoutHeight(tTemplateType, templateItemBeanList);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenW, layoutHeight);
            // The row spans the full screen width, and its height comes from TemplatesView.
            holder.itemView.setLayoutParams(layoutParams);
            int size = templateItemBeanList.size();
            for (int i = 0; i < size; i++) {
                MallTemplateItemBean itemBean = templateItemBeanList.get(i);
                ImageView imageView = holder.getCurrentImageView(i);
                // Width depends on the template subtype, while height is computed with 0 in place
                // of the subtype.
                int ivWidth = TemplatesView.getIvWidth(tTemplateType, templateItemBeanList, itemBean);
                comImageH = TemplatesView.getIvHeight(0, templateItemBeanList, itemBean);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ivWidth, comImageH);
                imageView.setLayoutParams(layoutParams1);
                if (!TextUtils.isEmpty(itemBean.getImgUrl()) || !TextUtils.isEmpty(itemBean.getWh()))
                    APIManager.loadUrlImage(itemBean.getImgUrl(), imageView);
                imageView.setTag(itemBean);
            }
        }
    }

    /**
     * 品牌子项点击监听接口
     */
    public interface OnBrandViewItemClickListener {
        /**
         * Receives the clicked cell and the row bean taken from its tag.
         */
        void onBrandItemClick(View view, MallTemplateDataBean data);
    }

    /**
     * 单品的子项点击监听接口
     */
    public interface OnGoodsViewItemClickListener {
        /**
         * Receives the clicked goods card and the row bean taken from its tag.
         */
        void onGoodsItemClick(View view, MallTemplateDataBean data);
    }

    /**
     * 模板类的子项点击监听接口
     */
    public interface OnTemplateViewItemClickListener {
        /**
         * Receives the clicked image and the single template item bound to it.
         */
        void onTemplateItemClick(View view, MallTemplateItemBean data);
    }

}
