package com.app.shanjiang.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.model.SpecialGoods;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * RecyclerView adapter for a grid of shop goods with an optional footer row after the last item.
 * When hasFooter is set, the count grows by one and the last position reports the footer type,
 * which gets a footer holder and no binding. Item rows show name, discount, struck-through shop
 * price, flash and VIP prices with a smaller currency sign, and stock hints, and open the goods
 * detail screen on tap. When attached to a GridLayoutManager, the footer spans the full row.
 */
public class SpecialProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SpecialGoods.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int ITEM = 0;
    private int FOOTER = 1;
    /**
     * Toggling this does not notify the RecyclerView; the new row count is seen on the next
     * refresh.
     */
    private boolean hasFooter = false;

    public SpecialProductAdapter(Context context, List<SpecialGoods.ListBean> data) {
        mContext = context;
        mDatas = data;
        mLayoutInflater = LayoutInflater.from(context);
    }


    public boolean isHasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        if(null == mDatas) return 0;
        return hasFooter ? mDatas.size() + 1 : mDatas.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position but the last is an item; the last is the footer only when hasFooter is
        // true. With 6 goods and a footer, positions 0 to 5 are items and 6 is the footer.
        if (position < getItemCount() - 1) {
            return ITEM;
        } else {
            return hasFooter ? FOOTER : ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows skip binding and stay as inflated.
        if (ITEM == getItemViewType(position)) {
            GoodsViewHolder itemViewHolder = (GoodsViewHolder) holder;
            // Item positions equal list indexes because the footer, when present, comes after all
            // goods.
            final SpecialGoods.ListBean goods = mDatas.get(position);
            APIManager.loadUrlImage(goods.getImgUrl(),itemViewHolder.goodsImage);
            itemViewHolder.nameTv.setText(goods.getGoodsName());
            itemViewHolder.discountTv.setText(goods.getDiscount() + "闪折");
            // setFlags replaces every paint flag, so antialiasing is restored on the next line.
            itemViewHolder.shopPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemViewHolder.shopPriceTv.getPaint().setAntiAlias(true);
            // This plain VIP text is replaced below by the spanned version.
            itemViewHolder.vipPriceTv.setText(goods.getVipPrice());

            itemViewHolder.shopPriceTv.setText("¥" + goods.getShopPrice());

            StringBuilder flashPriceMsg = new StringBuilder();
            flashPriceMsg.append("¥").append(goods.getFlashPrice());

            SpannableStringBuilder spanFlashPr = new SpannableStringBuilder(flashPriceMsg.toString());
            // The sign is added first, so index is 0 and the span covers only the first character:
            // the sign is drawn at 12 dip while the digits keep the view's text size.
            int index = flashPriceMsg.indexOf("¥");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            spanFlashPr.setSpan(ass, 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemViewHolder.flashPriceTv.setText(spanFlashPr);

            StringBuilder vipPriceMsg = new StringBuilder();
            vipPriceMsg.append("¥").append(goods.getVipPrice());

            SpannableStringBuilder spanVipPri = new SpannableStringBuilder(vipPriceMsg.toString());
            int indexVip = vipPriceMsg.indexOf("¥");
            // Same for the VIP price, with the sign at 9 dip.
            AbsoluteSizeSpan assVip = new AbsoluteSizeSpan(9, true);
            spanVipPri.setSpan(assVip, 0, indexVip + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemViewHolder.vipPriceTv.setText(spanVipPri);

            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("fromPage", "商详店铺");
                    intent.putExtra("GoodsDetailActivity_gsId", goods.getGoodsId());
                    // SINGLE_TOP reuses the detail activity when it is already on top of the stack
                    // instead of starting another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }
            });

            // Stock arrives as a string and is parsed on each check, so a non-numeric value throws
            // NumberFormatException. Stock of zero or less shows the sale_new label.
            itemViewHolder.saleNewTv.setVisibility(Integer.parseInt(goods.getStock()) >0 ? View.INVISIBLE:View.VISIBLE);
            // Only stock from 1 to 9 shows the remaining-count text, e.g. stock 3 shows it with 3;
            // stock 10 or more hides it.
            if(Integer.parseInt(goods.getStock()) > 0 && Integer.parseInt(goods.getStock()) < 10){
                itemViewHolder.stockNumberTv.setVisibility(View.VISIBLE);
                itemViewHolder.stockNumberTv.setText("仅剩"+goods.getStock()+"件");
            }else {
                itemViewHolder.stockNumberTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ITEM inflates the footer layout.
        if (viewType == ITEM) {
            View itemView = mLayoutInflater.inflate(R.layout.item_shop_goods, parent, false);
            return new GoodsViewHolder(itemView);
        } else {
            View footerView = mLayoutInflater.inflate(R.layout.item_goods_shop_footer, parent, false);
            return new FooterViewHolder(footerView);
        }
    }


    // Holder for the footer row at the end of the list
    class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FooterViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv);
        }
    }

    // Holder for a regular goods item
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView shopPriceTv;
        TextView discountTv;
        TextView flashPriceTv;
        TextView vipPriceTv;
        TextView stockNumberTv;
        TextView saleNewTv;
        ImageView goodsImage;

        public GoodsViewHolder(View convertView) {
            super(convertView);
            nameTv = (TextView) convertView.findViewById(R.id.tv_name);
            shopPriceTv = (TextView) convertView.findViewById(R.id.tv_shopPrice);
            discountTv = (TextView) convertView.findViewById(R.id.tv_discount);
            flashPriceTv = (TextView) convertView.findViewById(R.id.tv_flashPrice);
            vipPriceTv = (TextView) convertView.findViewById(R.id.tv_vipPrice);
            stockNumberTv = (TextView) convertView.findViewById(R.id.gs_stock_number_tv);
            saleNewTv = (TextView) convertView.findViewById(R.id.sale_new);
            goodsImage = (ImageView) convertView.findViewById(R.id.imageView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; other layout managers are left as they are.
        if(manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;

            // The footer spans the whole row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Item rows take one span each, so with a span count of 2 the footer takes 2.
                    return getItemViewType(position) == FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
