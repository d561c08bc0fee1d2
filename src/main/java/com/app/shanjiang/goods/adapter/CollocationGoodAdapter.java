/*
 * ListView adapter that shows collocation goods as cards with a sized image, a price column and a
 * buy button. Rows are recycled through a view holder kept in the view's tag. Each bind recomputes
 * image size, margins and button offset from one shared width, fills prices and image, and styles
 * the buy button by the goods' buy flag. Button taps are forwarded to an optional
 * BuyOnClickListener with the row position, only for goods that can be bought.
 */
package com.app.shanjiang.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UITool;

import java.util.List;

public class CollocationGoodAdapter extends BaseAdapter {

  private Context mContext;
  private List<CollocationGoodsDetailBean> datas;
  private BuyOnClickListener buyOnClickListener;

  public CollocationGoodAdapter(Context mContext , List<CollocationGoodsDetailBean> datas) {
    this.mContext = mContext;
    this.datas = datas;
  }

  public BuyOnClickListener getBuyOnClickListener() {
    return buyOnClickListener;
  }

  public void setBuyOnClickListener(BuyOnClickListener buyOnClickListener) {
    this.buyOnClickListener = buyOnClickListener;
  }

  @Override public int getCount() {
    // A null list and an empty list both give zero rows.
    return datas != null && !datas.isEmpty() ? datas.size() : 0;
  }

  @Override public CollocationGoodsDetailBean getItem(int position) {
    // No bounds or null checks here, so callers pass positions below getCount.
    return datas.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    CollocationViewHolder viewHolder;
    if(convertView == null){
      convertView = LayoutInflater.from(mContext).inflate(R.layout.item_conllocation_goods, null);
      viewHolder = new CollocationViewHolder(convertView);
      convertView.setTag(viewHolder);
    }else{
      viewHolder = (CollocationViewHolder) convertView.getTag();
    }

    // Image and price column are sized from the same arguments, so both stay the same width on
    // every bind.
    viewHolder.goodsImage.setLayoutParams(UIHelper.getReportPicParams(53,2.5));
    int width = UIHelper.getReportWidth(53,2.5);
    viewHolder.priceLayout.getLayoutParams().width = width;
    LinearLayout.LayoutParams imgparams = (LinearLayout.LayoutParams) viewHolder.goodsImage.getLayoutParams();
    // The last item gets no right margin
    int sidePadding = 20;
    // Margins are reset on every bind because a recycled view may still carry the zero margin of a
    // former last row.
    if(position==datas.size()-1){
      sidePadding = 0;
    }
    imgparams.setMargins(0, 0, UITool.dip2px(mContext,  sidePadding), 0);
    viewHolder.goodsImage.setLayoutParams(imgparams);
    final CollocationGoodsDetailBean goods = getItem(position);
    // For null goods the recycled texts and image are left unchanged.
    if (goods != null) {
      // The crazy price goes through the money format string; the markup price is shown as given.
      viewHolder.shopPriceTv.setText(String.format(mContext.getString(R.string.money), goods.getCrazyPrice()));
      viewHolder.markupPriceTv.setText(goods.getMarkupPrice());
      APIManager.loadUrlImage(goods.getImgUrl(), viewHolder.goodsImage);
    }

    LinearLayout.LayoutParams imgbtn = (LinearLayout.LayoutParams) viewHolder.buyBtn.getLayoutParams();
    // The left margin centres the button in the column. For example, a 300 px column and a 70 dip
    // button converting to 210 px give (300 - 210) / 2 = 45 px.
    imgbtn.setMargins((width - Util.dip2px(null, 70f)) / 2, 0, 0, 0);
    viewHolder.buyBtn.setTag(goods);
    // A new listener is set on each bind so it captures this row's goods and position, replacing
    // the one left by the recycled row.
    viewHolder.buyBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (buyOnClickListener != null && goods.isBuy()) {
          buyOnClickListener.onClick(v, position);
        }
      }
    });
    // Buyable goods get the red rounded background; others get the reminder style with gray text.
    if (goods.isBuy()) {
      viewHolder.buyBtn.setBackgroundResource(R.drawable.radius_red);
      viewHolder.buyBtn.setTextColor(Color.parseColor("#4c4c4c"));
    } else {
      viewHolder.buyBtn.setBackgroundResource(R.drawable.sale_reminded_selector);
      viewHolder.buyBtn.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
    }
    return convertView;
  }

  /**
   * Callback for a tap on a buyable item's button, given the row position.
   */
  public interface BuyOnClickListener {
    void onClick(View v, int position);
  }

  private class CollocationViewHolder {
    private ImageView goodsImage;
    private TextView buyBtn;
    private TextView shopPriceTv;
    private TextView markupPriceTv;
    private LinearLayout priceLayout;
    private LinearLayout itemGoodsLayout;

    public CollocationViewHolder(View convertView) {
      buyBtn = (TextView) convertView.findViewById(R.id.buy_btn);
      goodsImage = (ImageView) convertView.findViewById(R.id.goods_iv);
      priceLayout = (LinearLayout) convertView.findViewById(R.id.price_layout);
      shopPriceTv = (TextView) convertView.findViewById(R.id.shop_price_tv);
      // setFlags replaces every paint flag, so antialiasing is turned back on right after the
      // strikethrough is set.
      shopPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      shopPriceTv.getPaint().setAntiAlias(true);
      markupPriceTv = (TextView) convertView.findViewById(R.id.markup_price_tv);
      itemGoodsLayout = (LinearLayout) convertView.findViewById(R.id.item_goods_layout);
    }
  }
}
