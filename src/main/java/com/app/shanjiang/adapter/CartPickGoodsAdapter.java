/*
 * Fills a two-column goods grid on top of CommonAdapter. buildConvertView inflates the goods_item
 * layout, buildHolder looks up its views once into a CartPickGoodsHolder, and bindViewData writes
 * one GoodsModel into that holder. The image area is sized from the screen width in the
 * constructor and column padding is chosen by position parity. Stock labels, prices and sales text
 * are shown or cleared from the model's values.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.GoodsModel;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.StringUtils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.List;

public class CartPickGoodsAdapter extends CommonAdapter<GoodsModel> {


    private int padding = 0;
    /**
     * Only stock counts from 1 to 9 show the remaining-stock label.
     */
    private final int STOCK_NUMER = 10;
    private int goodsHeight;
    private Context mContext;

    public CartPickGoodsAdapter(Context context, List<GoodsModel> list) {
        super(context, list);
        mContext = context;
        padding = Util.dip2px(context, 5.0F);
        // Half the screen width minus one padding, e.g. a 1080px screen with 5dp converted to 15px
        // gives an image area 525px tall.
        goodsHeight = MainApp.getAppInstance().getScreenWidth() / 2 - padding;
    }


    @Override
    public View buildConvertView(LayoutInflater inflater, int pos) {
        View view = inflater.inflate(R.layout.goods_item, null);
        return view;
    }

    @Override
    public Object buildHolder(View view, int pos) {
        CartPickGoodsHolder holder = new CartPickGoodsHolder();
        holder.imageLayout = (LinearLayout) view.findViewById(R.id.gs_iv_layout);
        holder.goodsViewLayout = (FrameLayout) view.findViewById(R.id.goods_view_layout);
        holder.titleView = (TextView) view.findViewById(R.id.title);
        holder.saleNumView = (TextView) view.findViewById(R.id.textView5);
        holder.saleNewView = (TextView) view.findViewById(R.id.sale_new);

        holder.stockNumberView = (TextView) view.findViewById(R.id.gs_stock_number_tv);
        holder.shopPriceView = (TextView) view.findViewById(R.id.shop_price);
        holder.marketPriceView = (TextView) view.findViewById(R.id.market_price);
        holder.flashLabel = (TextView) view.findViewById(R.id.flash_label_tv);
        holder.goodsLabel = (ImageView) view.findViewById(R.id.goods_label);
        holder.goodsImage = (PorterShapeImageView) view.findViewById(R.id.imageView);
        return holder;
    }


    @Override
    public void bindViewData(Object viewHolder, List<GoodsModel> list, int pos) {
        CartPickGoodsAdapter.CartPickGoodsHolder holder = (CartPickGoodsAdapter.CartPickGoodsHolder) viewHolder;
        GoodsModel model = list.get(pos);

        // Even positions form the left column and get left and top padding only. Odd positions
        // also get right padding, so the gap between columns and each outer edge all get one
        // padding.
        if (pos % 2 == 0) {
            holder.goodsViewLayout.setPadding(padding, padding, 0, 0);
        } else {
            holder.goodsViewLayout.setPadding(padding, padding, padding, 0);
        }
        holder.imageLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, goodsHeight));
        holder.titleView.setText(model.getGoodsName());
        SpannableTextViewUtils.setTextViewSpannabel(holder.flashLabel, model.getSvipPrice(), 10);

        // This label shows only when stock is zero or negative, so it never appears together with
        // the stock-count label below.
        holder.saleNewView.setVisibility(model.getStocknum() <= 0 ? View.VISIBLE : View.GONE);
        // Example: stock 3 shows the label with 3 formatted into gs_stock_number, while stock 10
        // or 0 hides it.
        if (model.getStocknum() > 0 && model.getStocknum() < STOCK_NUMER) {
            holder.stockNumberView.setVisibility(View.VISIBLE);
            holder.stockNumberView.setText(String.format(mContext.getString(R.string.gs_stock_number), model.getStocknum()));
        } else {
            holder.stockNumberView.setVisibility(View.GONE);
        }
        StringBuilder sb = new StringBuilder("¥");
        if (!StringUtils.isEmpty(model.getCrazyPrice())) {
            // Float.parseFloat throws NumberFormatException if the price string is not a number,
            // so only the emptiness check guards this call.
            sb.append(Util.floatTrans(Float.parseFloat(model.getCrazyPrice())));
            SpannableTextViewUtils.setTextViewSpannabel(holder.shopPriceView, sb.toString(), 12);
            sb.setLength(0);
            sb.reverse();
        } else {
            holder.shopPriceView.setText("");
        }
        if (!StringUtils.isEmpty(model.getShopPrice())) {
            // start from an empty builder so the currency sign is not doubled
            sb.setLength(0);
            sb.append("¥");
            sb.append(Util.floatTrans(Float.parseFloat(model.getShopPrice())));
            SpannableTextViewUtils.setTextViewSpannabel(holder.marketPriceView, sb.toString());
        } else {
            holder.marketPriceView.setText("");
        }
        if (model.getImgUrl() != null)
            APIManager.loadUrlImage(model.getImgUrl(), holder.goodsImage);

        if (!TextUtils.isEmpty(model.getSaleNum())) {
            holder.saleNumView.setVisibility(View.VISIBLE);
            holder.saleNumView.setText(model.getSaleNum());
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so rows with and without sales
            // text keep the same height.
            holder.saleNumView.setVisibility(View.INVISIBLE);
        }
    }

    class CartPickGoodsHolder {
        LinearLayout imageLayout;
        FrameLayout goodsViewLayout;
        TextView titleView;
        TextView saleNumView;
        TextView saleNewView;
        TextView stockNumberView;
        TextView shopPriceView;
        TextView marketPriceView;
        ImageView goodsLabel;
        ImageView goodsImage;

        TextView flashLabel;
    }
}
