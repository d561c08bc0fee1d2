/*
 * Builds the cart section for one special: a header with the special's name, a list of event rows
 * with coupon dialogs, and a container for its CartItemView rows. The constructor inflates the
 * section and draws the events through updateSpecialName, which can be called again when the
 * events change. addGoodsView adds goods rows and records each one by its DataGoodsNorms, so
 * updateGoodsDiscount can route refreshed activities to the right row. removeGoodsView drops the
 * whole section from its parent when its last row goes. Closing a coupon dialog saves the events
 * to MainApp and asks EventCallBack to refresh this section.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.BottomDialog;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.model.CartEventBean;
import com.app.shanjiang.model.CartSpecilal;
import com.app.shanjiang.model.EventCouponBean;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 一个专场商品
 */
public class CartSpecialView {
    public Context ctx;
    public ViewGroup view;
    public ViewGroup gsView;
    /**
     * Filled by addGoodsView and read by updateGoodsDiscount; lookups depend on how DataGoodsNorms
     * defines equality.
     */
    private HashMap<DataGoodsNorms, CartItemView> itemViews = new HashMap<>();
    public SpecialDataNorms special;
    /**
     * Holds the coupons of the last titled event that has any, set while the rows are drawn.
     */
    public List<EventCouponBean> coupons;
    /**
     * Set during each updateSpecialName call and opened by the receive button.
     */
    public List<EventCouponBean> options;
    public String specialId;
    private EventCallBack callBack;

    public CartSpecialView(Context ctx, final SpecialDataNorms data, EventCallBack callBack) {
        this.callBack = callBack;
        this.ctx = ctx;
        special = data;
        specialId = data.specialId;

        view = (ViewGroup) View.inflate(this.ctx, R.layout.cart_special_item, null);
        view.setTag(this);
        gsView = (ViewGroup) view.findViewById(R.id.goods_layout);
        View specialTitleLayout = view.findViewById(R.id.special_title_layout);
        // The header appears only for a named special whose id is not "0"; a null id still passes
        // this test.
        if (!Util.isEmpty(data.specialName) && !"0".equals(data.specialId)) {
            specialTitleLayout.setVisibility(View.VISIBLE);
            View arrow_iv = view.findViewById(R.id.arrow_iv);
            // The arrow and the click through to the special's page appear only when the special
            // allows it.
            if (data.action) {//跳转专场详情
                arrow_iv.setVisibility(View.VISIBLE);
                specialTitleLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(ctx, SpecialGoodsActivity.class);
                        intent.putExtra("fromType", CartSpecialView.this.ctx.getString(R.string.shopping_car));
                        intent.putExtra("SpecialGoodsActivity_gsId", data.specialId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ctx.startActivity(intent);
                    }
                });
            } else {
                arrow_iv.setVisibility(View.GONE);
            }
            ((TextView) view.findViewById(R.id.spec_title_tv)).setText(data.specialName);
        } else {
            specialTitleLayout.setVisibility(View.GONE);
        }
        updateSpecialName(data.events);
    }

    /**
     * Scans the list in order and returns false for a null or empty list. Each entry's id must be
     * non-null.
     */
    public boolean existSpecialId(String specialId, List<CartSpecilal> cartSpecilal) {
        if (cartSpecilal == null || cartSpecilal.isEmpty()) {
            return false;
        }
        for (CartSpecilal cart : cartSpecilal) {
            if (cart.getSpecialId().equals(specialId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the event rows without touching the receive button or options.
     */
    public void removeEvents() {
        final ViewGroup eventLayout = (ViewGroup) view.findViewById(R.id.special_event_layout);
        eventLayout.removeAllViews();
        eventLayout.setVisibility(View.GONE);
    }

    /**
     * 是否存在非空的活动标题
     */
    private boolean isEventsTitleEmpty() {
        // Returns true as soon as any event has a non-empty title. special.events must be
        // non-null; updateSpecialName calls this only after its own empty check.
        for (CartEventBean bean : special.events) {
            if (!StringUtils.isEmpty(bean.getTitle())) {
                return true;
            }
        }
        return false;
    }

    public void updateSpecialName(List<CartEventBean> specialEventItems) {
        // Stored first because isEventsTitleEmpty and the loop below read special.events, not the
        // argument.
        special.events = specialEventItems;
        final ViewGroup eventLayout = (ViewGroup) view.findViewById(R.id.special_event_layout);
        eventLayout.removeAllViews();
        options = null;
        // Hidden up front and shown again only if some event in this call has options, so a redraw
        // without options hides it.
        view.findViewById(R.id.receive_tv).setVisibility(View.GONE);
        if (specialEventItems == null || specialEventItems.isEmpty()) {
            view.findViewById(R.id.receive_tv).setVisibility(View.GONE);
            eventLayout.setVisibility(View.GONE);
            return;
        }
        // The event area shows only if at least one event has a title. Untitled events add no row
        // but still feed options.
        if (!isEventsTitleEmpty()) {
            eventLayout.setVisibility(View.GONE);
        } else {
            eventLayout.setVisibility(View.VISIBLE);
        }
        View vitem;
        CouponClickListener couponListener = new CouponClickListener();
        // The first row is 18dp tall, and every later row also gets a 10dp top margin. num counts
        // only rows that are actually added.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(ctx, 18f));
        ViewGroup.LayoutParams partLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(ctx, 18f));
        ((LinearLayout.LayoutParams) partLayoutparams).topMargin = Util.dip2px(ctx, 10f);
        int num = 1;
        for (CartEventBean itemBean : special.events) {
            if (itemBean.getOptions() != null && !itemBean.getOptions().isEmpty()) {
                // options is reset at the start of each call and keeps the last non-empty list
                // of this call. Each event row opens the coupons of the bean in its tag.
                options = itemBean.getOptions();
            }
            if (options != null && !options.isEmpty()) {
                view.findViewById(R.id.receive_tv).setVisibility(View.VISIBLE);
                view.findViewById(R.id.receive_tv).setOnClickListener(couponListener);
            }

            final String eventTitle = itemBean.getTitle();
            if (StringUtils.isEmpty(eventTitle)) {
                continue;
            }
            vitem = View.inflate(ctx, R.layout.cart_event_item, null);
            if (num > 1) {
                vitem.setLayoutParams(partLayoutparams);
            } else {
                vitem.setLayoutParams(params);
            }
            num++;
            vitem.setTag(itemBean);
            eventLayout.addView(vitem);
            View optionArrow = vitem.findViewById(R.id.option_arrow);
            optionArrow.setVisibility(itemBean.isShow() ? View.VISIBLE : View.GONE);
            // Rows without coupons get no click listener, and coupons keeps the last list set in
            // this call.
            if (itemBean.getCoupons() != null && !itemBean.getCoupons().isEmpty()) {
                coupons = itemBean.getCoupons();
                vitem.setOnClickListener(couponListener);
            }
            ImageView mineImageView = (ImageView) vitem.findViewById(R.id.mines_iv);
            String eventLable = itemBean.getLabel();
            // The label is an image URL; when it is absent the icon is hidden.
            if (StringUtils.isEmpty(eventLable)) {
                mineImageView.setVisibility(View.GONE);
            } else {
                mineImageView.setVisibility(View.VISIBLE);
                APIManager.loadUrlImage(eventLable, mineImageView);
            }
            ((TextView) vitem.findViewById(R.id.event_title_tv)).setText(eventTitle);
            TextView prompt_tv = (TextView) vitem.findViewById(R.id.prompt_tv);
            prompt_tv.setText(itemBean.getPrompt());
        }
    }

    /**
     * The caller supplies the params, so the list that builds the sections sets the spacing.
     */
    public void addGoodsView(CartItemView itemView, LinearLayout.LayoutParams params, DataGoodsNorms norm) {
        gsView.addView(itemView.view, params);
        itemViews.put(norm, itemView);
    }

    /**
     * The view passed in must be a child of gsView. viewgroup is the parent list holding this
     * section, which loses the section once it has no goods left.
     */
    public void removeGoodsView(ViewGroup viewgroup, View uizzView) {
        gsView.removeView(uizzView);
        if (gsView.getChildCount() == 0) {
            viewgroup.removeView(view);
        }
    }

    /**
     * Shared by the event rows and the receive button, which it tells apart by view id.
     */
    private class CouponClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            BottomDialog dialog = new BottomDialog(ctx, new BottomDialog.BottomDialogCallBack() {
                @Override
                public void onResult(int optionindex) {

                }

                @Override
                public void closeDialog() {
                    // The dialog may have changed the events, so they are saved under this
                    // special's id before the callback redraws. Nothing is saved when there is no
                    // callback.
                    if (callBack != null) {

                        MainApp.getAppInstance().setEvents(specialId, special.events);
                        callBack.updateEventItem(CartSpecialView.this, specialId);
                    }
                }
            });
            if (v.getId() == R.id.event_layout) {
                dialog.showEventCouponDialog(((CartEventBean) v.getTag()).getCoupons());
            } else if (v.getId() == R.id.receive_tv) {
                dialog.showEventReceiveCouponDialog(options);
            }
        }
    }

    public interface EventCallBack {
        void updateEventItem(CartSpecialView specialView, String specialId);
    }

    /**
     * Matches every refreshed goods against every registered row by goods id and spec id, turning
     * the numeric spec id into text first: spec 7 matches specId "7". Rows with no match keep
     * their discounts.
     */
    public void updateGoodsDiscount(List<GoodsData> goodsDataList) {
        Set<DataGoodsNorms> norms = itemViews.keySet();
        for (GoodsData goodsData : goodsDataList) {
            for (DataGoodsNorms norm : norms) {
                if (norm.goods_id.equals(goodsData.getGoodsId()) && norm.specId.equals(goodsData.getSpecId() + "")) {
                    if (itemViews.get(norm) != null) {
                        itemViews.get(norm).updateDiscout(goodsData.getActivity());
                    }
                }
            }
        }

    }
}
