/*
 * Fills recom_good_item rows from GoodData for CommonAdapter, which is given the row layout, a
 * holder that caches the row's views and a step that binds one item to that holder. Each bound row
 * shows the image, the name and a flash label. It also shows the crazy price with a small yen
 * sign, the shop price struck through, and discount text whose wording depends on the sale type.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.List;

public class RecommendGoodAdapter extends CommonAdapter<SpecialGoodsResponce.GoodData>{

    private boolean mFlash;
    private int screenWidth;

    public RecommendGoodAdapter(Context context, List<SpecialGoodsResponce.GoodData> list, boolean isFlash) {
        super(context, list);
        this.mFlash = isFlash;
        screenWidth = MainApp.getAppInstance().getScreenWidth();
    }

    private boolean isFlashDiscount(SpecialGoodsResponce.GoodData gsItem) {
        // A sale type of 3 selects the flash discount wording; a null item counts as not flash.
        return gsItem != null && gsItem.getSaleType() == 3;
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, int position) {
        return View.inflate(context, R.layout.recom_good_item, null);
    }

    @Override
    public Object buildHolder(View convertView, int position) {
        GoodViewHolder holder = new GoodViewHolder(convertView);
        return holder;
    }

    private String getImageUrl(SpecialGoodsResponce.GoodData item) {
        return item.getImgUrl();
    }

    @Override
    public void bindViewData(Object holder, List<SpecialGoodsResponce.GoodData> data, int position) {
        // The item comes from getItem rather than the data argument. When it is null nothing is
        // bound and the row keeps whatever its views already showed.
        SpecialGoodsResponce.GoodData item = (SpecialGoodsResponce.GoodData) getItem(position);
        if (item != null) {
            GoodViewHolder viewHolder = (GoodViewHolder) holder;
            APIManager.loadUrlImage(getImageUrl(item), viewHolder.goodsImage);
            viewHolder.goodsName.setText(item.getName());
            // The label text is set first and the label is shown only when the flash price is
            // non-empty; an empty price leaves it GONE.
            viewHolder.flashLabel.setText(item.getFlashPrice());
            if (!Util.isEmpty(item.getFlashPrice())) {
                viewHolder.flashLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.flashLabel.setVisibility(View.GONE);
            }

            // Both prices start with the yen sign, which setTextViewSpannabel needs to find. The
            // crazy price gets a 12dp sign, and the shop price an 8dp sign plus a strikethrough.
            setTextViewSpannabel(viewHolder.shopPrice, "\u00a5" + item.getCrazyPrice(), 12, false);
            setTextViewSpannabel(viewHolder.marketPrice, "\u00a5" + item.getShopPrice(), 8, true);

            // This raw text is replaced below whenever the discount is non-empty, by the format
            // string that isFlashDiscount picks.
            viewHolder.discount.setText(item.getDiscount());
            String discount = item.getDiscount();
            if (!TextUtils.isEmpty(discount)) {
                viewHolder.discount.setVisibility(View.VISIBLE);
                if (isFlashDiscount(item)) {
                    viewHolder.discount.setText(String.format(context.getString(R.string.gs_flash_numzhe), discount));
                } else {
                    viewHolder.discount.setText(String.format(context.getString(R.string.gs_numzhe), discount));
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the view's space in the layout.
                viewHolder.discount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Looks each view up once per row, so later binds skip findViewById.
     */
    private class GoodViewHolder {
        ImageView downTag;
        TextView goodsName;
        TextView flashLabel;
        PorterShapeImageView goodsImage;
        TextView discount;
        TextView shopPrice;
        TextView marketPrice;

        public GoodViewHolder(View convertView) {
            downTag = (ImageView) convertView.findViewById(R.id.down_tag);
            goodsName = (TextView) convertView.findViewById(R.id.goods_name_tv);
            flashLabel = (TextView) convertView.findViewById(R.id.flash_label_tv);
            goodsImage = (PorterShapeImageView) convertView.findViewById(R.id.gs_img_iv);
            discount = (TextView) convertView.findViewById(R.id.discount_tv);
            shopPrice = (TextView) convertView.findViewById(R.id.shop_price);
            marketPrice = (TextView) convertView.findViewById(R.id.market_price);
        }
    }

    /**
     * Sizes the span from the start through the yen sign, in dp, and with delete set it strikes
     * through everything after the sign. For "¥59.9", as both callers build it, the sign is at
     * index 0, so span 0..1 covers only the sign and 1..5 covers "59.9".
     */
    private void setTextViewSpannabel(TextView textView, String text, int textSize, boolean delete) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int indexOf = text.indexOf("\u00a5");
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSize, true), 0,
                indexOf + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (delete) {
            spannableStringBuilder.setSpan(new StrikethroughSpan(), indexOf + 1,
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder);
    }
}
