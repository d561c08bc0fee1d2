/*
 * Builds a full-width dialog with a row for each payment type cached on MainApp, and keeps the
 * tapped row's payId in selectPayType. The buy click chains two requests: createUserOrder with
 * member_type and year_type, then the Alipay or WeChat pay call for the returned order number.
 * MemberPayment handles the pay response, and only its success callback shows a toast, refreshes
 * the user type, posts event 65544 and dismisses. The progress dialog is created on the first buy
 * click and reused after that.
 */
package com.app.shanjiang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemMemberPaymentBinding;
import com.app.shanjiang.databinding.MemberPaymentPupwindowBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.user.common.SynchronizeUserInfo;
import com.app.shanjiang.user.member.MemberPayment;
import com.app.shanjiang.user.member.PaymentCallback;
import com.app.shanjiang.user.model.MemberOrderBean;
import com.app.shanjiang.user.model.MemberPayDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 续费弹窗（RenewalsFragment 选中档位后弹出）：显示档位说明和价格，列出支付方式（默认选第一种），
 * 点购买后下会员订单并按所选方式支付（1 支付宝，3 微信）。支付宝支付成功后刷新会员信息并关闭弹窗；
 * 微信的结果由 WXPayEntryActivity 处理
 */
public class MemberPayDialog extends Dialog implements ViewOnClickListener {

    private final Context mContext;

    private final String memberType;

    private final String yearType;

    private final MemberPaymentPupwindowBinding binding;

    private int selectPayType;

    private CustomDialog progressDialog;

    public MemberPayDialog(Context context, String memberType, String yearType, String explain, String price) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.memberType = memberType;
        this.yearType = yearType;
        // The layout is inflated with no parent, so the window itself is widened to match its
        // parent's width.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.member_payment_pupwindow, null, false);
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        MemberPayDetailBean model = new MemberPayDetailBean();
        model.setPrice(price);
        binding.setModel(model);
        binding.setListener(this);
        if (!TextUtils.isEmpty(explain)) {
            // explain is parsed as HTML, so tags in it format the text. An empty value keeps the
            // layout's own text.
            binding.memberRenewTv.setText(Html.fromHtml(explain));
        }
        binding.buyBtn.setBackgroundColor(context.getResources().getColor(R.color.yellow_bg));
        binding.paymentPupWindow.setVisibility(View.VISIBLE);
        binding.paymentCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.executePendingBindings();
        // When no payment types are cached, no rows are added and selectPayType stays 0. The buy
        // click then does nothing.
        PayTypeResponce payment = MainApp.getAppInstance().getPayment();
        if (payment != null && payment.getData() != null) {
            addPaymentView(payment.getData());
        }
    }

    /**
     * 每种支付方式一行，点哪行选哪种
     */
    private void addPaymentView(List<PayTypeResponce.PayData> payDataList) {
        final LinearLayout layout = binding.paymentLayout;
        for (PayTypeResponce.PayData payData : payDataList) {
            ItemMemberPaymentBinding paymentBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_member_payment, layout, true);
            // Only ids 1 and 3 get an icon. A row with any other id keeps the layout's default
            // image and can still be selected.
            if (payData.getPayId() == 1) {
                paymentBinding.payIcon.setImageResource(R.drawable.alipay);
            } else if (payData.getPayId() == 3) {
                paymentBinding.payIcon.setImageResource(R.drawable.wechatpay);
            }
            paymentBinding.setModel(payData);
            // The row's tag holds its PayData; selectPayType reads the id back from this tag.
            paymentBinding.getRoot().setTag(payData);
            paymentBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPayType(layout, view);
                }
            });
        }
        if (layout.getChildCount() > 0) {
            selectPayType(layout, layout.getChildAt(0));
        }
    }

    private void selectPayType(LinearLayout layout, View selected) {
        // Records the id, then refreshes the check mark on every row so that only the tapped row
        // shows as selected.
        selectPayType = ((PayTypeResponce.PayData) selected.getTag()).getPayId();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View row = layout.getChildAt(i);
            ((ImageView) row.findViewById(R.id.pay_check_btn)).setImageResource(
                    row == selected ? R.drawable.comment_selecte : R.drawable.comment_noselecte);
        }
    }

    /**
     * 购买按钮
     */
    @Override
    public void onClick(View view) {
        // Any id other than 1 or 3, including the initial 0 when no row was ever selected, ends
        // the click without a request.
        if (selectPayType != 1 && selectPayType != 3) {
            return;
        }
        if (progressDialog == null) {
            // Built once and non-cancelable. It is passed only to the pay request's observer, not
            // to the order request's.
            progressDialog = CustomDialog.createDialog(mContext);
            progressDialog.setCancelable(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("member_type", memberType);
        params.put("year_type", yearType);
        // A null order response is ignored, and a failed one shows the server message in a long
        // toast.
        RxHttpUtils.createApi(ApiService.class)
                .createUserOrder(params)
                .compose(CommonTransformer.<MemberOrderBean>switchSchedulers())
                .subscribe(new CommonObserver<MemberOrderBean>(mContext) {
                    @Override
                    protected void onSuccess(MemberOrderBean response) {
                        if (response == null) {
                            return;
                        }
                        if (response.success()) {
                            pay(response.getOrderNo());
                        } else {
                            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void pay(String orderNo) {
        // pay is called only from the order request's success path, after onClick has created
        // progressDialog, so it is set here.
        progressDialog.setMessage(mContext.getString(R.string.submit_pay));
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        // selectPayType is read again at this point, not captured at click time. A value of 1
        // picks the Alipay endpoint, and any other value picks the WeChat one.
        ApiService api = RxHttpUtils.createApi(ApiService.class);
        (selectPayType == 1 ? api.memberAliPay(params) : api.memberAWxPay(params))
                .compose(CommonTransformer.<PayReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(mContext, progressDialog) {
                    @Override
                    protected void onSuccess(PayReturnResponce response) {
                        if (response == null) {
                            return;
                        }
                        if (!response.success()) {
                            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // MemberPayment receives the same pay type and the server's payment data.
                        // Only a true result reaches onPaySuccess; false does nothing here.
                        new MemberPayment(mContext, new PaymentCallback() {
                            @Override
                            public void execute(boolean success) {
                                if (success) {
                                    onPaySuccess();
                                }
                            }
                        }).payment(selectPayType, response);
                    }
                });
    }

    private void onPaySuccess() {
        Toast.makeText(mContext, mContext.getString(R.string.buy_success), Toast.LENGTH_SHORT).show();
        SynchronizeUserInfo.loadUserType(mContext);
        EventPublish.sendEvent(new Event<>(65544));
        // Skips dismiss only for an Activity context that is already finishing. A non-Activity
        // context always dismisses.
        if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
            dismiss();
        }
    }
}
