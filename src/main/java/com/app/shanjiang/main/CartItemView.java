/*
 * Builds and drives one cart row for a goods spec. The constructor looks up the stored cart record
 * for the goods id, spec id and bargain flag, inflates the row, and wires the check box, the minus
 * and plus buttons and the delete button. Selection, quantity and removal changes are written to
 * the record and reported through CartItemCallBack, which owns the totals and any list changes;
 * the row itself only redraws its own widgets. The owning CartSpecialView can later refresh the
 * stock hint through updateGoodsStockNum and the discount rows through updateDiscout.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.CartItemActivityView;

import java.util.List;

/**
 * 单个购物车商品
 */

public class CartItemView {
    Context ctx;
    CartItemCallBack callBack;
    DataGoodsNorms norm;
    public View view;
    OrderItem item;
    TextView tvPrice;
    ImageView imgCheck;
    TextView tv_color, tv_size, edit;
    public String goodsSpecId;
    public CartSpecialView specialView;
    public String specialId;//专场Id
    /**
     * When true, quantity changes update the in-memory record only and are not written through
     * MainApp.updateCartGsItem.
     */
    private boolean mBargain;
    /**
     * Threshold for the low-stock hint: a stock of 5 shows it and a stock of 6 hides it.
     */
    private static final int STOCK_NUM = 5;//剩余库存

    /**
     * Redraws the check box from item.isSele, tells the callback, then asks it to recount.
     * Unselecting clears the discount rows, but selecting does not rebuild them; that waits for a
     * later updateDiscout call.
     */
    public void updateIsCheck() {
        imgCheck.setImageResource(!item.isSele ? R.drawable.comment_noselecte : R.drawable.comment_selecte);
        LinearLayout ll_activitys = (LinearLayout) view.findViewById(R.id.ll_activitys);
        if (!item.isSele) {
            ll_activitys.removeAllViews();
        }
        if (callBack != null) {
            callBack.onItemSelected(item);
        }
        countAllPrice();
    }

    /**
     * Replaces the discount rows with one CartItemActivityView per coupon, so an empty list leaves
     * the area blank. The list must not be null.
     */
    public void updateDiscout(List<GoodsData.ActivityCoupon> activityCoupons) {
        LinearLayout ll_activitys = (LinearLayout) view.findViewById(R.id.ll_activitys);
        ll_activitys.removeAllViews();
        if (activityCoupons.size() > 0) {
            for (GoodsData.ActivityCoupon item : activityCoupons) {
                CartItemActivityView cartItemActivityView = new CartItemActivityView(ctx);
                cartItemActivityView.setData(item);
                ll_activitys.addView(cartItemActivityView);
            }
        }
    }

    /**
     * The last row of a section hides its bottom divider.
     */
    public void setSeparateLine(boolean isLast) {
        view.findViewById(R.id.line_bot).setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    public CartItemView(Context ctx, DataGoodsNorms norm, CartItemCallBack callBack, CartSpecialView specialView,
                        String specialId, boolean bargain, boolean disableBtnDel) {
        mBargain = bargain;
        this.specialId = specialId;
        this.specialView = specialView;
        // Key passed to every callback, made by appending the spec id to the goods id.
        this.goodsSpecId = norm.goods_id + norm.specId;

        this.ctx = ctx;
        this.callBack = callBack;
        this.norm = norm;
        // Without a stored cart record the constructor stops here and leaves view and every widget
        // field null. The other methods all use view, so such an object cannot be used further.
        item = MainApp.getDbCartGoodsBean(norm.goods_id, norm.specId, bargain);
        if (item == null) {
            return;
        }

        view = View.inflate(this.ctx, R.layout.cart_item, null);
        // The tag lets code that holds only the row view get back to this object.
        view.setTag(this);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ctx, GoodsDetailActivity.class);
                intent.putExtra("GoodsDetailActivity_gsId", item.gsId);
                intent.putExtra("cart_goods_resource", item.source);
                intent.putExtra("fromPage", "购物车");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ctx.startActivity(intent);
            }
        });
        // Copied into a final local so the minus-button listener can read the minimum order
        // quantity.
        final int buydownNum = norm.buydown_num;
        // 加载图片
        APIManager.loadUrlImage(item.gsImgSmallUrl, (ImageView) view.findViewById(R.id.imageView1));
        // 商品名称
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(norm.goods_name);
        // 商品价格
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        // The shown price is the spec's unit price; the quantity argument does not change it.
        setPriceText(tvPrice, norm.getPrice(item.specId), item.num);

        imgCheck = (ImageView) view.findViewById(R.id.checkbox1);
        imgCheck.setImageResource(!item.isSele ? R.drawable.comment_noselecte : R.drawable.comment_selecte);
        tv_color = (TextView) view.findViewById(R.id.textView_color);
        tv_size = (TextView) view.findViewById(R.id.textView_size);
        TextView stock_tv = (TextView) view.findViewById(R.id.stock_tv);
        stock_tv.setText(ctx.getString(R.string.inventory_tension));
        // Same rule as updateGoodsStockNum, applied to the stock known when the row is built.
        if (norm.stock_num <= STOCK_NUM) {
            stock_tv.setVisibility(View.VISIBLE);
        } else {
            stock_tv.setVisibility(View.GONE);
        }
        // 颜色尺码
        // 尺码
        if (norm.sizes != null && norm.sizes.length > 0) {
            tv_size.setText(ctx.getString(R.string.order_size) + norm.getSize(item.specId));
            tv_size.setVisibility(Util.isEmpty(norm.getSize(item.specId)) ? View.GONE : View.VISIBLE);
        }
        // 颜色
        if (norm.colors != null && norm.colors.length > 0) {
            tv_color.setText(ctx.getString(R.string.order_color) + norm.getColor(item.specId));
            tv_color.setVisibility(Util.isEmpty(norm.getColor(item.specId)) ? View.GONE : View.VISIBLE);
        }
        imgCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The callback may veto the toggle. It is told before the flag flips, and
                // updateIsCheck then reports the new state.
                if (callBack != null && !callBack.canToggleSelect()) {
                    return;
                }
                if (callBack != null) {
                    callBack.onToggleSelected();
                }
                item.isSele = !item.isSele;
                updateIsCheck();
            }
        });
        edit = (TextView) view.findViewById(R.id.editText1);
        edit.setText(String.valueOf(item.num));
        edit.setOnKeyListener(null);
        view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                String s = edit.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The field only holds numbers set by this class, but non-numeric text would make
                // parseInt throw.
                int ii = Integer.parseInt(s);
                // Decrement is allowed only above buydown_num. With a minimum of 2, a count of 3
                // drops to 2, and at 2 the minimum-quantity toast shows instead.
                if (ii > buydownNum) {
                    edit.setText(String.valueOf(--ii));
                    item.num = ii;
                    if (!mBargain) {
                        MainApp.getAppInstance().updateCartGsItem(item);
                    }
                    countAllPrice();
                } else {
                    Toast.makeText(ctx, "" + buydownNum + "件起售", Toast.LENGTH_SHORT).show();
                }
            }
        });
        view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                String s = edit.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int ii = Integer.parseInt(s);
                // The limit checks use the count MainApp reports for this goods id, not the number
                // in the field.
                int goodsNumById = MainApp.getAppInstance().countnumById(item.gsId);

                int buyupNum = norm.buyup_num;

                // Example: with buyup_num 3 and stock 10, a count of 2 increments, while a count
                // of 3 shows the purchase-limit toast. Because the limit test comes first, only
                // the limit toast appears when both limits are reached.
                if (goodsNumById < buyupNum && goodsNumById < norm.stock_num) {
                    edit.setText(String.valueOf(++ii));
                    item.num = ii;
                    if (!mBargain) {
                        MainApp.getAppInstance().updateCartGsItem(item);
                    }
                    countAllPrice();
                } else if (goodsNumById >= buyupNum) {
                    Toast.makeText(ctx, "限购" + buyupNum + "件", Toast.LENGTH_SHORT).show();
                } else if (goodsNumById >= norm.stock_num) {
                    Toast.makeText(ctx, "库存紧张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Bundled goods keep a fixed quantity. The buttons become invisible but keep their space,
        // and the field loses its box background.
        if (norm.collocation) {
            // 搭配商品
            view.findViewById(R.id.button1).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.button2).setVisibility(View.INVISIBLE);
            edit.setBackground(null);
        }
        if (disableBtnDel) {
            view.findViewById(R.id.btn_del).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.btn_del).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                    showDialog();
                }
            });
        }

        //显示商品优惠
        LinearLayout ll_activitys = (LinearLayout) view.findViewById(R.id.ll_activitys);
        ll_activitys.removeAllViews();
        // Fills the discount rows the same way as updateDiscout, using the activities in norm, and
        // skips this when they are null.
        if (this.norm.activity != null && this.norm.activity.size() > 0) {
            for (GoodsData.ActivityCoupon item : this.norm.activity) {
                CartItemActivityView cartItemActivityView = new CartItemActivityView(ctx);
                cartItemActivityView.setData(item);
                ll_activitys.addView(cartItemActivityView);
            }
        }
    }

    void setPriceText(TextView tv, float price, int num) {
        if (tv == null) {
            return;
        }

        StringBuilder sbPrice = new StringBuilder();
        String prefix = "¥";
        sbPrice.append(prefix).append(Util.floatTrans(price));
        int ppLen = sbPrice.indexOf(prefix);
        SpannableStringBuilder style = new SpannableStringBuilder(sbPrice.toString());
        // ppLen is 0 because the prefix starts the string, so only the yuan sign is drawn at 11dp;
        // the amount keeps the view's own text size.
        style.setSpan(new AbsoluteSizeSpan(11, true), 0, ppLen + 1, 33);
        tv.setText(style);
    }

    /**
     * Only forwards to onCountChanged; the callback does the summing.
     */
    void countAllPrice() {
        if (callBack != null) {
            callBack.onCountChanged(specialView, specialId, this, goodsSpecId);
        }
    }

    /**
     * The callback does the removal itself; without one the delete button does nothing.
     */
    void showDialog() {
        if (callBack != null) {//删除事件
            callBack.onItemRemove(specialView, specialId, this, goodsSpecId);
        }
    }

    /**
     * Every call passes enough for the receiver to locate this row within its section.
     */
    interface CartItemCallBack {
        void onItemSelected(OrderItem item);

        void onCountChanged(CartSpecialView specialView, String specialId, CartItemView cartItem, String goodsSpecId);

        /**
         * Checked before every check-box toggle; returning false leaves the selection unchanged.
         */
        boolean canToggleSelect();

        void onToggleSelected();

        void onItemRemove(CartSpecialView specialView, String specialId, CartItemView cartItemView, String goodsSpecId);
    }

    /**
     * Stores the new stock in norm, which the plus button reads, so later increments are capped by
     * the refreshed number. It then redraws the low-stock hint.
     */
    public void updateGoodsStockNum(GoodsData data) {
        norm.stock_num = data.getStocknum();
        TextView stock_tv = (TextView) view.findViewById(R.id.stock_tv);
        if (norm.stock_num <= STOCK_NUM) {
            stock_tv.setVisibility(View.VISIBLE);
        } else {
            stock_tv.setVisibility(View.GONE);
        }
    }
}
