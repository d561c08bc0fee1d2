/*
 * Fills a two-column product grid from a list of DataGoods, inflating goods_item and binding name,
 * stock notes, prices, discount labels, images and keyword highlighting. A recycled view is reused
 * when its tagged DataGoods is the same object or has the same gsSaleType; otherwise a new view is
 * inflated. Padding depends on the column and on the first row. The constructor derives gsw from
 * half the screen width, and both the image container height and the asynchronous bottom-icon
 * scaling depend on it. The list is held by reference, so callers change it and then call refresh,
 * loadMore or notifyDataSetChanged.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class GoodAdapter extends ImageLoaderAdapter {
    private static final String TAG = "GoodAdapter";
    /**
     * The low-stock label shows only when the stock count is above 0 and below this value.
     */
    private int STOCK_NUMER = 10;
    protected Context context;
    protected List<DataGoods> goods;
    protected int padding;
    /**
     * When true, down_tag is shown only for flash-sale items; when false, its visibility is left
     * untouched.
     */
    private boolean mall;

    public GoodAdapter(Context context, List<DataGoods> list) {
        this.context = context;
        goods = list;
        padding = Util.dip2px(this.context, 5);
        int temPadding = Util.dip2px(this.context, 15);

        // Example: screen width 1080 and temPadding 45 give gsw = 540 - 45 = 495; gs_height and
        // gs_height_f scale the same width by hh_ww and hh_ww_f.
        gsw = MainApp.getAppInstance().getScreenWidth() / 2 - temPadding;

        gs_height = (int) ((MainApp.getAppInstance().getScreenWidth() / 2 - temPadding) * hh_ww);

        gs_height_f = (int) ((MainApp.getAppInstance().getScreenWidth() / 2 - temPadding) * hh_ww_f);
    }

    public GoodAdapter(Context context, List<DataGoods> list, boolean mall) {
        this(context, list);
        this.mall = mall;
    }

    /**
     * A flash sale means gsSaleType 3; a null item counts as not flash.
     */
    private boolean isFlashDiscount(DataGoods item) {
        if (item != null) {
            return item.gsSaleType == 3 ? true : false;
        } else {
            return false;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * refresh and loadMore only redraw, so the list must already have been changed through the
     * reference given to the constructor.
     */
    public void refresh() {
        super.notifyDataSetChanged();
    }

    public void loadMore() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int pos) {
        return goods.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * There is one view type per column: even positions form the left column and odd positions the
     * right.
     */
    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    /**
     * Reuses v only when its tag is a DataGoods. Even positions get left padding and odd ones
     * right padding, and positions 0 and 1 also get top padding. The same item object returns v as
     * is, and an item with the same gsSaleType is rebound in place. Any other case inflates a
     * fresh view.
     */
    @Override
    public View rebuildView(int position, View v, ViewGroup parent) {
        DataGoods item = goods.get(position);

        if (v.getTag() instanceof DataGoods) {
            if (position % 2 == 0) {
                if (position == 0)
                    v.setPadding(padding, padding, 0, padding);
                else
                    v.setPadding(padding, 0, 0, padding);
            } else {
                if (position == 1)
                    v.setPadding(0, padding, padding, padding);
                else
                    v.setPadding(0, 0, padding, padding);
            }

            DataGoods tempItem = (DataGoods) v.getTag();
            if (tempItem == item) {
                v.setTag(item);
                return v;
            } else if (tempItem.gsSaleType == item.gsSaleType) {
                setView(v, item);
                return v;
            }
        }
        return initView(position, v, parent);
    }

    /**
     * Re-tagging keeps the next rebuildView comparison against the item now shown.
     */
    void setView(View v, DataGoods item) {
        setGmItem(v, item, false);
        v.setTag(item);
    }

    /**
     * Always inflates a new goods_item view, ignoring the v passed in, and applies the same
     * padding rules as rebuildView.
     */
    @Override
    public View initView(int position, View v, ViewGroup parent) {
        DataGoods item = goods.get(position);
        int pos = position % 2;

        v = View.inflate(context, R.layout.goods_item, null);
        boolean strikethrough = !Util.isEmpty(item.flashPrice);

        if (!strikethrough) {
            v.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        } else {
            v.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        }

        if (pos == 0) {
            if (position == 0) {
                v.setPadding(padding, padding, 0, padding);
            } else {
                v.setPadding(padding, 0, 0, padding);
            }
        } else {
            if (position == 1) {
                v.setPadding(0, padding, padding, padding);
            } else {
                v.setPadding(0, 0, padding, padding);
            }
        }

        setGmItem(v, item, true);
        v.setTag(item);
        return v;
    }

    /**
     * Resizes the text up to and including the first ¥ to size dip. Example: "¥12.5" gives pos 0,
     * so only the sign changes; with no ¥, pos is -1 and the span is empty.
     */
    @SuppressWarnings("deprecation")
    private void setTextViewSpannabel(TextView textView, String temp, int size) {
        SpannableStringBuilder style = new SpannableStringBuilder(temp);
        int pos = temp.indexOf("¥");
        style.setSpan(new AbsoluteSizeSpan(size, true), 0, pos + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    /**
     * Strikes through everything after the first ¥ and draws the sign at 8 dip; used for the
     * market price.
     */
    @SuppressWarnings("deprecation")
    private void setTextViewSpannabel(TextView textView, String temp) {
        SpannableStringBuilder style = new SpannableStringBuilder(temp);
        int pos = temp.indexOf("¥");
        style.setSpan(new AbsoluteSizeSpan(8, true), 0, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new StrikethroughSpan(), pos + 1, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    /**
     * @param v        子view
     * @param item     商品信息
     */
    private void setGmItem(final View v, DataGoods item, boolean isLoad) {
        TextView tvVip = (TextView) v.findViewById(R.id.flash_label_tv);
        SpannableTextViewUtils.setTextViewSpannabel(tvVip, item.svipPrice, 10);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(item.gsName);
        View saleView = v.findViewById(R.id.sale_new);
        // The sale_new overlay is shown only when the stock count is 0 or below.
        saleView.setVisibility(item.gsStockNum > 0 ? View.INVISIBLE : View.VISIBLE);
        TextView gsStockNumberTv = (TextView) v.findViewById(R.id.gs_stock_number_tv);
        if (item.gsStockNum > 0 && item.gsStockNum < STOCK_NUMER) {
            gsStockNumberTv.setVisibility(View.VISIBLE);
            gsStockNumberTv.setText(String.format(context.getString(R.string.gs_stock_number), item.gsStockNum));
        } else {
            gsStockNumberTv.setVisibility(View.GONE);
        }

        setDiscountIndoLayout(v, item);

        TextView shop_price = (TextView) v.findViewById(R.id.shop_price);
        String gs_low_price = "¥" + Util.floatTrans(item.gsLowPrice);
        setTextViewSpannabel(shop_price, gs_low_price, 12);

        TextView market_price = (TextView) v.findViewById(R.id.market_price);
        String m_p = "¥" + Util.floatTrans(item.gsHighPrice);
        this.setTextViewSpannabel(market_price, m_p);

        LinearLayout gs_iv_layout = (LinearLayout) v
                .findViewById(R.id.gs_iv_layout);

        PorterShapeImageView iv = (PorterShapeImageView) v.findViewById(R.id.imageView);

        // The image container's height is fixed at gsw for every cell.
        LinearLayout.LayoutParams tempLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, gsw);
        gs_iv_layout.setLayoutParams(tempLP);

        // With no URL the drawable is cleared, so a recycled view drops its previous image.
        if (item.gsImgUrl2 != null) {
            APIManager.loadUrlImage(item.gsImgUrl2, iv);
        } else {
            iv.setImageDrawable(null);
        }

        ImageView goodsLabel = (ImageView) gs_iv_layout.findViewById(R.id.goods_label);
        if (Util.isEmpty(item.iconLabel)) {
            goodsLabel.setVisibility(View.GONE);
        } else {
            goodsLabel.setVisibility(View.VISIBLE);
            APIManager.loadUrlImage(item.iconLabel, goodsLabel);
        }

        // Only the first occurrence of key is highlighted. Each piece is HTML-escaped before the
        // font tag is added, so markup characters in the name show as text. Example: name "Red
        // Dress" with key "Dress" gives index 4, and "Dress" is shown red after "Red ".
        if (item.key != null) {
            if (item.gsName.contains(item.key)) {
                int index = item.gsName.indexOf(item.key);
                int klen = item.key.length();
                String t2 = TextUtils.htmlEncode(item.gsName.substring(0, index)) + "<font color=#FF0000>" +
                        TextUtils.htmlEncode(item.gsName.substring(index, index + klen)) + "</font>" +
                        TextUtils.htmlEncode(item.gsName.substring(index + klen, item.gsName.length()));
                Spanned spann = Html.fromHtml(t2);
                TextView textView = (TextView) v.findViewById(R.id.title);
                textView.setText(spann);
            }
        }

        TextView discountTv = (TextView) v.findViewById(R.id.textView5);

        // subtractPrice takes priority over gsDiscount; with neither, the label turns INVISIBLE
        // and so still keeps its space.
        if (item.subtractPrice != null && item.subtractPrice.length() > 0) {
            discountTv.setVisibility(View.VISIBLE);
            discountTv.setText(context.getString(R.string.gs_again_discount) + item.subtractPrice);
        } else if (!TextUtils.isEmpty(item.gsDiscount)) {//折扣
            discountTv.setVisibility(View.VISIBLE);
            if (isFlashDiscount(item)) {
                discountTv.setText(String.format(context.getString(R.string.gs_flash_numzhe), item.gsDiscount));
            } else {
                discountTv.setText(String.format(context.getString(R.string.gs_numzhe), item.gsDiscount));
            }
        } else {
            discountTv.setVisibility(View.INVISIBLE);
        }

        if (mall) {
            v.findViewById(R.id.down_tag).setVisibility(isFlashDiscount(item) ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * With salePoints present, shows the rich discount layout with texts, colors and a downloaded
     * bottom icon. Otherwise the layout is hidden, and discountInfo is shown as plain text when it
     * has content. The layout is tagged with item so that the image callback can tell whether the
     * view was rebound meanwhile.
     */
    private void setDiscountIndoLayout(final View v, final DataGoods item) {
        final TextView discountInfoTv = (TextView) v.findViewById(R.id.discount_info_tv);
        final RelativeLayout discountInfoRela = (RelativeLayout) v.findViewById(R.id.discount_info_rela);
        discountInfoRela.setTag(item);
        if (!TextUtils.isEmpty(item.salePoints)) {
            discountInfoRela.setVisibility(View.VISIBLE);
            discountInfoTv.setVisibility(View.GONE);
            final LinearLayout realityLayout = (LinearLayout) v.findViewById(R.id.reality_layout);
            final TextView discountContent = (TextView) v.findViewById(R.id.discount_content);
            final ImageView bottomIcon = (ImageView) v.findViewById(R.id.bottom_icon);
            final TextView realityLabel = (TextView) v.findViewById(R.id.reality_label);
            final TextView realityMoney = (TextView) v.findViewById(R.id.reality_money);
            discountContent.setText(SpannableTextViewUtils.getPriceBoldStyle(item.salePoints, 13));
            realityMoney.setText(SpannableTextViewUtils.getPriceBoldStyle("¥" + item.buyPrice, 17));
            realityLabel.setText(item.priceLabel);
            // A color string that Color.parseColor cannot read is logged, and any colors after the
            // failing one are skipped.
            try {
                if (!TextUtils.isEmpty(item.priceColor)) {
                    realityMoney.setTextColor(Color.parseColor(item.priceColor));
                    realityLabel.setTextColor(Color.parseColor(item.priceColor));
                }

                if (!TextUtils.isEmpty(item.pointColor)) {
                    discountContent.setTextColor(Color.parseColor(item.pointColor));
                }

            } catch (Exception e) {
                Logger.e("parseColor error");
            }

            APIManager.loadUrlImage(context, item.bottomIcon, new SimpleTarget() {
                public void applyBottomIcon(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> l) {
                    // The bitmap arrives asynchronously; if the view now shows another item, it is
                    // dropped.
                    if (discountInfoRela.getTag() != item) {
                        return;
                    }
                    bottomIcon.setImageBitmap(resource);
                    float realHeight = resource.getHeight();
                    float realWidth = resource.getWidth();
                    // The icon is scaled to width gsw. Example: a 300 x 60 bitmap gives rate 0.2,
                    // and with gsw 495, destHeight is 99 for both the icon and its container.
                    float bitmapRate = realHeight / realWidth;
                    float destHeight = gsw * bitmapRate;

                    int destHeightInt = (int) destHeight;
                    bottomIcon.getLayoutParams().height = destHeightInt;

                    ViewGroup.LayoutParams discountInfoRelaParams = discountInfoRela.getLayoutParams();
                    discountInfoRelaParams.height = (int) (destHeight);

                    // Bottom margins and the price block width come from Util.getYScale and
                    // Util.getXScale, using the real and scaled sizes with base values 8, 4 and
                    // 110.
                    int realMarginBottom = Util.getYScale(realHeight, destHeight, 8);
                    RelativeLayout.LayoutParams discountContentParams = (RelativeLayout.LayoutParams) discountContent.getLayoutParams();
                    discountContentParams.setMargins(Util.dip2px(context, 10), 0, 0, realMarginBottom);

                    ViewGroup.LayoutParams realityLayoutParams = realityLayout.getLayoutParams();
                    realityLayoutParams.width = Util.getXScale(realWidth, gsw, 110);
                    RelativeLayout.LayoutParams realityLayoutParams2 = (RelativeLayout.LayoutParams) realityLayout.getLayoutParams();
                    realityLayoutParams2.width = Util.getXScale(realWidth, gsw, 110);
                    int realityMarginBottom = Util.getYScale(realHeight, destHeight, 4);
                    realityLayoutParams2.setMargins(0, 0, 0, realityMarginBottom);
                }

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    applyBottomIcon((Bitmap) resource, transition);
                }
            });
        } else {
            discountInfoRela.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.discountInfo)) {
                discountInfoTv.setText(item.discountInfo);
                discountInfoTv.setVisibility(View.VISIBLE);
            } else {
                discountInfoTv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Example: a count of 1 gives (4 - 1) * 17 / 2 = 25 after integer division; a count of 4 or
     * more gives 0.
     */
    public int getRealityPriceRightPadding(String price) {
        int count = SpannableTextViewUtils.getNumberCount(price);
        if (count > 4) {
            return 0;
        } else {
            return ((4 - count) * 17) / 2;
        }

    }

    /**
     * Returns the live list the adapter draws from, not a copy.
     */
    @Override
    public List dataProvider() {
        return goods;
    }

    public Context getContext() {
        return context;
    }
}
