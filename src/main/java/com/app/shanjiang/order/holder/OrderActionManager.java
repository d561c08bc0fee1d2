/*
 * Carries out the user actions available on an order. Cancel, delete and confirm-receipt go
 * through actionOrder, which opens a confirmation dialog. Its confirm button posts the order
 * number to the matching endpoint, and when the server reports success the callback's refreshData
 * is called. The other methods start payment, share a proxy-pay link, open the review screen,
 * refill the order and cart lists to buy again, or open customer-service chat. The confirmation
 * dialog and the progress dialog are each created once and reused. The dialog text must be set
 * through setDialogMessage before actionOrder is called.
 */
package com.app.shanjiang.order.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.PayTools;
import com.qiyukf.unicorn.api.ProductDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderActionManager implements Serializable {
    /**
     * Created on the first showDialog and reused afterwards. The request handlers close it once a
     * cancel, delete or receipt request returns.
     */
    private Dialog dialog;
    private Activity activity;
    /**
     * Non-null only when built through the Fragment constructor. orderBask then starts the
     * activity from the fragment, so the result comes back to the fragment.
     */
    private Fragment fragment;
    /**
     * Text shown in the confirmation dialog. It persists across calls until it is replaced, and
     * when it is null a placeholder prompt is shown instead.
     */
    private String message;
    private OrderActionCallback callback;
    private CustomDialog progressDialog;

    public OrderActionManager(Activity activity, OrderActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public OrderActionManager(Fragment fragment, OrderActionCallback callback) {
        this.fragment = fragment;
        // The activity is read once, here, so the fragment should already be attached; an
        // unattached Fragment returns null from getActivity.
        this.activity=fragment.getActivity();
        this.callback = callback;
    }

    public void setDialogMessage(String message) {
        this.message = message;
    }



    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is built lazily and made non-cancelable, so the user cannot dismiss it while a
     * payment or status query is in progress.
     */
    public CustomDialog getProressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(activity);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }

    /**
     * The click listeners are assigned again on every call, so the confirm button always acts on
     * the latest button and model even though the dialog itself is reused. Confirm does not close
     * the dialog; the request handlers do that.
     */
    private void showDialog(final OrderButton orderButton, final OrderListDataModel model) {
        if (dialog == null) {
            dialog = new CustomDialog(activity, R.style.dialog);
            dialog.setContentView(R.layout.custom_dialog);
        }
        TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
        txt_content.setText(message == null ? "请填空消息提示，不能为空" : message);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only these three buttons start a request. Any other button leaves the dialog
                // open and sends nothing.
                if (OrderButton.CANCEL == orderButton) {
                    cancelOrder(orderButton, model);
                } else if (OrderButton.DELETE == orderButton) {
                    deleteOrder(orderButton, model);
                } else if (OrderButton.CONFIRMATION_RECEIPT == orderButton) {
                    confirmationReceipt(orderButton, model);
                }

            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * The response arrives as a raw string and is parsed as JSON. A "result" of 1 triggers
     * refreshData, and the "message" value is shown as a toast whatever the result.
     */
    public void deleteOrder(final OrderButton orderButton, final OrderListDataModel model) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", model.getOrderNo());
        RxHttpUtils.createApi(ApiService.class).delOrder(params)
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String result) {
                        handleDeleteResult(result);
                    }

                    protected void handleDeleteResult(String result) {
                        dismissDialog();
                        // A body that cannot be parsed, or that lacks "result" or "message", is
                        // swallowed by the empty catch, so no toast and no refresh happen; the
                        // dialog has already been closed above.
                        try {
                            JSONObject json = new JSONObject(result);
                            int resultValue = json.getInt("result");
                            if (resultValue == 1) {
                                if (callback != null) {
                                    callback.refreshData(orderButton, model);
                                }
                            }
                            Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }

                    // The dialog is also closed on this failure path, after the base handling.
                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        dismissDialog();
                    }
                });
    }

    /**
     * Follows the same pattern as deleteOrder, against the cancel endpoint: a JSON "result" of 1
     * means success and the "message" value is always shown.
     */
    public void cancelOrder(final OrderButton orderButton, final OrderListDataModel model) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", model.getOrderNo());
        RxHttpUtils.createApi(ApiService.class).cancelOrder(params)
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String result) {
                        handleCancelResult(result);
                    }

                    protected void handleCancelResult(String result) {
                        dismissDialog();
                        try {
                            JSONObject json = new JSONObject(result);
                            int resultValue = json.getInt("result");
                            if (resultValue == 1) {
                                if (callback != null) {
                                    callback.refreshData(orderButton, model);
                                }

                            }
                            Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        dismissDialog();
                    }
                });
    }

    /**
     * Unlike delete and cancel, the response is a typed BaseBean: success() decides whether to
     * refresh, and a toast appears only when the message is non-empty.
     */
    public void confirmationReceipt(final OrderButton orderButton, final OrderListDataModel model) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", model.getOrderNo());
        RxHttpUtils.createApi(ApiService.class).confirmReceipt(params)
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(activity) {
                    @Override
                    protected void onSuccess(BaseBean result) {
                        handleReceiptResult(result);
                    }

                    protected void handleReceiptResult(BaseBean baseBean) {
                        dismissDialog();
                        if (baseBean.success()) {
                            if (callback != null) {
                                callback.refreshData(orderButton, model);
                            }
                        }
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            Toast.makeText(activity, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The error path here overrides onError, not onFailureClick, and closes the
                    // dialog there.
                    @Override
                    protected void onError(String msg) {
                        super.onError(msg);
                        dismissDialog();
                    }
                }

                );
    }

    /**
     * 查询代付款状态
     */
    public void proxyPayState(final OrderListDataModel model, final OrderButton button) {
        // The shared progress dialog gets the loading text and is passed to the observer together
        // with the activity.
        CustomDialog dialog = getProressDialog();
        dialog.setMessage(activity.getString(R.string.loading));
        StringBuffer stringBuffer = new StringBuffer();
        Map<String, String> params = new HashMap<>();
        params.put("order_no", model.getOrderNo());
        // Schedulers are set explicitly here instead of through CommonTransformer. The request
        // runs on the IO scheduler and the result is delivered on the main thread, where the toast
        // and callback need to run.
        RxHttpUtils.createApi(ApiService.class).getOtherNoPayState(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<BaseBean>(activity, dialog) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                handlePayStateResult(baseBean);
            }

            public void handlePayStateResult(BaseBean baseBean) {
                // A null bean is ignored. Otherwise the server message is shown whether or not the
                // query succeeded, and only success refreshes.
                if (baseBean != null) {
                    if (baseBean.success()) {
                        if (callback != null) {
                            callback.refreshData(button, model);
                        }
                    }
                    Toast.makeText(activity, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 分享代付款
     */
    public void shareProxyPay(final OrderListDataModel model) {
        // onResult closes the confirmation dialog field. closeDialog only resets the progress
        // dialog's text, and share-state updates are ignored.
        otherPay(model, new ShareDialog.ShareDialogCallBack() {
            @Override
            public void onResult(int result) {
                dismissDialog();
            }

            @Override
            public void closeDialog() {
                getProressDialog().setMessage(activity.getString(R.string.loading));
            }

            @Override
            public void shareState(int state) {

            }
        });
    }

    /**
     * Builds the share payload: a fixed logo image, a title from resources, content formatted with
     * the order amount, and the proxy-pay link as the target.
     */
    private void otherPay(final OrderListDataModel model, ShareDialog.ShareDialogCallBack shareCallBack) {
        DataGoods goods = new DataGoods();
        goods.gsImgSmallUrl = "http://static.shop.example/wapsite/default/images/logo.png";
        goods.share_title = activity.getResources().getString(R.string.share_otherpay_title);
        goods.share_content = String.format(activity.getString(R.string.share_otherpay_context), model.getOrderAmount());
        goods.proxyPayUrl = model.getProxyPayUrl();
        // Default share channels are written to the app-wide field when none are set, so later
        // shares anywhere in the app see the same array.
        if (MainApp.getAppInstance().shareState == null) {//默认分享渠道
            MainApp.getAppInstance().shareState = new int[]{1, 3, 6};
        }
        // With an empty proxy-pay URL, no share dialog opens and nothing else happens.
        if (!TextUtils.isEmpty(model.getProxyPayUrl())) {
            new ShareDialog(activity, true, 0, MainApp.getAppInstance().shareState, goods, null, 2, shareCallBack);
        }
    }

    /**
     * The payment id selects the channel: 1 uses the Alipay client, 3 uses WeChat, 2 uses Alipay
     * web, and any other value does nothing. Both fields are parsed first, so a non-numeric value
     * throws NumberFormatException. For example, paymentId "3" with orderAmount "59.90" calls
     * weixinPay with 59.9f.
     */
    public void goPayment(final OrderListDataModel model) {
        int payType = Integer.parseInt(model.getPaymentId());
        float payMoney = Float.parseFloat(model.getOrderAmount());
        if (payType == 1) {//支付宝
            PayTools.alipayClientPay(activity, model.getOrderNo(), getProressDialog(), activity.getString(R.string.wait_pay_list), payType);
        } else if (payType == 3) {//微信
            PayTools.weixinPay(activity, getProressDialog(), model.getOrderNo(), model.getOrderName(),
                    payMoney, activity.getString(R.string.wait_pay_list), payType);
        } else if (payType == 2) {
            PayTools.alipayWebPay(activity, model.getOrderNo(),

                    activity.getString(R.string.wait_pay_list), payType);
        }
    }

    /**
     * from becomes the request code for the result. gsId is added only when the goods id is
     * non-empty, and it must then be numeric.
     */
    public void orderBask(OrderGoodsModel ordergoodsModel, int from) {
        Intent intent = new Intent(activity, ReleaseSingleActivity.class);
        if (!TextUtils.isEmpty(ordergoodsModel.getGoodsId())){
            intent.putExtra("gsId",Integer.parseInt(ordergoodsModel.getGoodsId()));
        }
        intent.putExtra("specId",ordergoodsModel.getSpecId());
        intent.putExtra("isBask", 1);
        intent.putExtra("orderNo", ordergoodsModel.getOrderNo());
        if (fragment != null) {
            fragment.startActivityForResult(intent, from);
        } else {
            activity.startActivityForResult(intent, from);
        }
    }

    /**
     * An item is skipped when it is not on sale (isSale 0) or has no stock. For example, an item
     * with isSale 1 and stock 0 is skipped. num and specId must parse as ints.
     */
    public void buyAgain(OrderListDataModel model) {
        //将本订单中在售且有库存的商品加入下单列表和购物车
       List<OrderGoodsModel> list = model.getGoods();
        for (OrderGoodsModel ordergoods : list) {
            int stockNum = ordergoods.getStocknum();
            if (ordergoods.getIsSale()==0||stockNum<=0){
                continue;
            }
            OrderItem item = new OrderItem();
            item.gsId = ordergoods.getGoodsId();
            item.num = Integer.parseInt(ordergoods.getNum());
            item.specId = Integer.parseInt(ordergoods.getSpecId());
            item.gsImgSmallUrl = ordergoods.getImgUrl();
            MainApp.getAppInstance().addOrderList(item, true);
            MainApp.getAppInstance().addCartList(item, true);
        }
        // The order page opens and the current activity finishes even when no item was added.
        Intent intent = new Intent(activity, OrderNewActivity.class);
        intent.putExtra("fromPage", "订单详情重新购买");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Builds the chat source from the order's group and staff ids and the user's VIP level, then
     * passes the order number, a title and an order summary card to the consult service.
     */
    public void toChatActivity(OrderListDataModel model) {
        ConsultSourceBean consultSource = new ConsultSourceBean();
        consultSource.setGroupId(model.getRGroupId());
        consultSource.setStaffId(model.getRStaffId());
        consultSource.setVipLevel(UserInfoCache.getInstance().getVipLevel(activity));
        String title = activity.getString(R.string.order_detail);
        MainApp.consultService(activity, model.getOrderNo(), title, getProductDetail(model), consultSource);

    }

    private ProductDetail getProductDetail(OrderListDataModel model) {
        ProductDetail.Builder builder = new ProductDetail.Builder();
        ProductDetail productDetail = builder.create();
        builder.setTitle(model.getOrderNo());
        builder.setDesc(new StringBuffer(" 下单时间：").append(Util.getFullDataTime(model.getOrderTime())).toString());
        // Reads the first goods entry, so the order must contain at least one item or this throws
        // IndexOutOfBoundsException.
        builder.setPicture(model.getGoods().get(0).getImgUrl());
        builder.setNote(model.getOrderAmount());
        builder.setShow(1);
        builder.setAlwaysSend(true);
        return productDetail;
    }


    /**
     * 显示dialog提示取消、删除或确认收货
     */
    public void actionOrder(OrderButton orderButton, OrderListDataModel model) {
        // The dialog shown here performs the request only when the user confirms.
        showDialog(orderButton, model);
    }
}
