/*
 * Shows a single bottom-anchored dialog whose rows are rebuilt for one of four lists: payment
 * method, order discount options, event coupons to choose, or coupons to receive. Every show
 * method clears the row container, adds one TextView per entry through addRow and then shows the
 * same Dialog, so all calls reuse one window and one title view. Choices are written straight onto
 * the passed objects or kept in orderType. Only the payment-method choice is reported through
 * onResult, and every dismissal ends in closeDialog, whether it comes from the close button or
 * follows a choice.
 */
package com.app.shanjiang.data;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.DataPromotion;
import com.app.shanjiang.model.EventCouponBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部选择弹窗：订单支付方式(自己付款/找人代付)、订单优惠、购物车活动优惠券的选择和领取。
 * 选择结果直接记在传入的数据上(isSele、userChoose)，关闭时回调closeDialog由页面读取。
 */
public class BottomDialog {

    private Context context;
    private BottomDialogCallBack callBack;
    private Dialog dialog;
    private TextView titleTv;
    private LinearLayout listLayout;
    /** 当前的支付方式，0自己付款，1找人代付 */
    private int orderType;

    /**
     * The layout is set once. The title, list container and close button are looked up here and
     * reused by every show method.
     */
    public BottomDialog(Context context, BottomDialogCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.bottom_dialog);
        titleTv = (TextView) dialog.findViewById(R.id.bottom_dialog_title);
        listLayout = (LinearLayout) dialog.findViewById(R.id.bottom_dialog_list);
        dialog.findViewById(R.id.bottom_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This listener is registered once, so closeDialog runs after a payment-method pick as
        // well as after the close button or any other dismissal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (BottomDialog.this.callBack != null) {
                    BottomDialog.this.callBack.closeDialog();
                }
            }
        });
        // Pins the window to the bottom edge at full screen width and uses the anim_pop_bottombar
        // window animation.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.anim_pop_bottombar);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * 选择支付方式，选中后回调onResult(支付方式)
     *
     * @param isFirst 第一次打开时默认自己付款
     */
    public void showOrderTypeDialog(boolean isFirst) {
        // When isFirst is false the previous orderType is kept, so reopening marks the method
        // picked last time. It is 0 anyway before the first pick, because the field defaults to 0.
        if (isFirst) {
            orderType = 0;
        }
        titleTv.setText(R.string.bottom_dialog_order_type);
        listLayout.removeAllViews();
        String[] types = context.getResources().getStringArray(R.array.bottom_dialog_order_types);
        for (int i = 0; i < types.length; i++) {
            final int type = i;
            // A row's index in the string array is the value stored in orderType and passed to
            // onResult.
            addRow(types[i], i == orderType, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderType = type;
                    if (callBack != null) {
                        // onResult runs before dismiss, so the caller already has the new type
                        // when closeDialog arrives.
                        callBack.onResult(type);
                    }
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * 订单优惠的选项，单选，再点一次已选中的取消
     */
    public void showDiscountDialog(final DataPromotion dataPromotion) {
        titleTv.setText(dataPromotion.title != null ? dataPromotion.title : context.getString(R.string.bottom_dialog_discount));
        final List<DataPromotion.Option> options = dataPromotion.options;
        listLayout.removeAllViews();
        if (options != null) {
            for (final DataPromotion.Option option : options) {
                addRow(option.title, option.isSele, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is read before every option is cleared, which makes
                        // tapping the selected row deselect it. For example, with B selected,
                        // tapping B gives select=false and nothing stays selected, while tapping A
                        // clears B and selects A.
                        boolean select = !option.isSele;
                        for (DataPromotion.Option item : options) {
                            item.isSele = false;
                        }
                        option.isSele = select;
                        // Redraws the rows from the updated flags while the dialog stays open. The
                        // caller reads isSele from the options.
                        showDiscountDialog(dataPromotion);
                    }
                });
            }
        }
        dialog.show();
    }

    /**
     * 活动优惠券，单选，再点一次已选中的取消
     */
    public void showEventCouponDialog(final List<EventCouponBean> coupons) {
        titleTv.setText(R.string.bottom_dialog_coupon);
        listLayout.removeAllViews();
        if (coupons != null) {
            for (final EventCouponBean coupon : coupons) {
                addRow(coupon.getTitle(), coupon.isUserChoose(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the same toggle as the discount list: with coupon X chosen,
                        // tapping X clears every userChoose flag and leaves none chosen.
                        boolean choose = !coupon.isUserChoose();
                        for (EventCouponBean item : coupons) {
                            item.setUserChoose(false);
                        }
                        coupon.setUserChoose(choose);
                        showEventCouponDialog(coupons);
                    }
                });
            }
        }
        dialog.show();
    }

    /**
     * 可领取的优惠券，点击即领取，结果以服务端的提示显示
     */
    public void showEventReceiveCouponDialog(List<EventCouponBean> options) {
        titleTv.setText(R.string.bottom_dialog_receive_coupon);
        listLayout.removeAllViews();
        if (options != null) {
            for (final EventCouponBean coupon : options) {
                // Receive rows are never marked selected, and tapping one leaves the dialog open,
                // so each tap sends another request.
                addRow(coupon.getTitle() + "  " + context.getString(R.string.bottom_dialog_receive), false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                receiveCoupon(coupon.getCouponId());
                            }
                        });
            }
        }
        dialog.show();
    }

    /**
     * Sends the coupon id as coupon_id to the receive-coupon API on the schedulers chosen by
     * CommonTransformer. On success the server's message, if there is one, is shown as a short
     * toast, and the dialog rows do not change.
     */
    private void receiveCoupon(String couponId) {
        Map<String, String> params = new HashMap<>();
        params.put("coupon_id", couponId);
        RxHttpUtils.createApi(ApiService.class).getReceiveCoupon(params)
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        if (bean != null && bean.getMessage() != null) {
                            Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds one full-width row. A selected row gets title_color text and the platform checkbox
     * icon at its right end; other rows use main_text_color and no icon.
     */
    private void addRow(CharSequence text, boolean selected, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(context.getResources().getColor(selected ? R.color.title_color : R.color.main_text_color));
        // Converts 15dp to pixels for the current screen and uses it on all four sides; for
        // example, a density of 2.0 gives 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? android.R.drawable.checkbox_on_background : 0, 0);
        row.setOnClickListener(listener);
        listLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Implemented by the page that opens the dialog. A null callback is allowed, and both calls
     * are then skipped.
     */
    public interface BottomDialogCallBack {
        /**
         * 选中的结果(支付方式)
         */
        void onResult(int result);

        /**
         * 弹窗关闭
         */
        void closeDialog();
    }
}
