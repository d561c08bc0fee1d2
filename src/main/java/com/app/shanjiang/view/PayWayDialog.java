/*
 * Shows a bottom-anchored dialog that lists payment methods, one row per PayData, with a check
 * image marking the selected row. The constructor builds the window in initViews and then the rows
 * in showData; both read the app-wide cur_pos to seed the initial choice. mPayId holds the current
 * choice and is shared by the row clicks, the confirm button and dismiss. Each of these reports
 * mPayId to the OnPayWayChooseListener, along with a name looked up in the list and an icon
 * resource chosen from the id.
 */
package com.app.shanjiang.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogPayWayBinding;
import com.app.shanjiang.databinding.ItemMemberPaymentBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.PayTypeResponce;

import java.util.List;

public class PayWayDialog extends Dialog implements ViewOnClickListener {

    private DialogPayWayBinding mBinding;
    private Context mContext;
    private OnPayWayChooseListener mOnPayWayChooseListener;

    private List<PayTypeResponce.PayData> mPayDataList;

    //当前点击支付方式
    private int mPayId;

    /**
     * Receives the chosen id, its name from getPayNameIdByPayId and its drawable from
     * getPayIconResIdByPayId; it may be called several times per dialog.
     */
    public interface OnPayWayChooseListener{
        void OnPayWayChoose(int payId,String payTypeName,int payIconRes);
    }

    /**
     * The list is kept by reference and read again on every name lookup, so changes the caller
     * makes later show up in reported names.
     */
    public PayWayDialog(@NonNull Context context, List<PayTypeResponce.PayData> payDataList , OnPayWayChooseListener onPayWayChooseListener) {
        super(context, R.style.Dialog_Notice);
        this.mContext = context;
        this.mPayDataList = payDataList;
        this.mOnPayWayChooseListener = onPayWayChooseListener;
        // initViews must run first: showData adds rows into mBinding.paymentLayout, which only
        // exists after binding.
        initViews();
        showData();
    }

    private void initViews() {
        // Fallback choice; showData overwrites it when a row's id matches mSelectType.
        mPayId = MainApp.getAppInstance().cur_pos;
        View contentView = View.inflate(mContext, R.layout.dialog_pay_way, null);
        mBinding = DataBindingUtil.bind(contentView);
        mBinding.setListener(this);
        // The content is made as wide as the screen so the bottom-gravity window spans the full
        // width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MainApp.getAppInstance().getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setContentView(mBinding.getRoot(), params);
        Window window = getWindow();
        window.setWindowAnimations(R.style.anim_pop_bottombar);
        window.setGravity(Gravity.BOTTOM);
    }

    //用于选中支付类型
    private  int mSelectType = MainApp.getAppInstance().cur_pos == 0 ? 3 : MainApp.getAppInstance().cur_pos;;

    /**
     * mSelectType is a field initializer, so it is already set here; a cur_pos of 0 becomes 3. For
     * example, with cur_pos 0 and rows with ids 1 and 3, row 3 gets the selected image and mPayId
     * becomes 3. Ids other than 1 and 3 keep the layout's default icon.
     */
    private void showData() {
        // With no data there are no rows, and mPayId stays at cur_pos.
        if (mPayDataList == null || mPayDataList.isEmpty()) return;

        for (PayTypeResponce.PayData payData : mPayDataList) {
            ItemMemberPaymentBinding childBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.item_member_payment,
                    mBinding.paymentLayout,
                    true);
            int payId = payData.getPayId();

            if (payId == 1){
                childBinding.payIcon.setImageResource(R.drawable.alipay);
            }else if (payId == 3){
                childBinding.payIcon.setImageResource(R.drawable.wechatpay);
            }

            if (mSelectType == payId) {
                ImageView payCheckIV = childBinding.payCheckBtn.findViewById(R.id.pay_check_btn);
                payCheckIV.setImageResource(R.drawable.comment_selecte);
                mPayId = payData.getPayId();
            } else {
                ImageView payCheckIV = childBinding.payCheckBtn.findViewById(R.id.pay_check_btn);
                payCheckIV.setImageResource(R.drawable.comment_noselecte);
            }

            childBinding.setModel(payData);
            // The tag lets the click handler recover this row's PayData from the clicked view.
            childBinding.getRoot().setTag(payData);
            childBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayTypeResponce.PayData itemData = (PayTypeResponce.PayData) v.getTag();
                    if (itemData != null) {
                        mPayId = itemData.getPayId();
                        LinearLayout paymentLayout = mBinding.paymentLayout;
                        int childCount = paymentLayout.getChildCount();
                        // Every row's check image is reset so that only the clicked row appears
                        // selected.
                        for (int i = 0; i < childCount; i++) {
                            View childView = paymentLayout.getChildAt(i);
                            if (v != childView) {
                                ImageView payCheckIV = childView.findViewById(R.id.pay_check_btn);
                                payCheckIV.setImageResource(R.drawable.comment_noselecte);
                            }else{
                                ImageView payCheckIV = childView.findViewById(R.id.pay_check_btn);
                                payCheckIV.setImageResource(R.drawable.comment_selecte);
                            }
                        }
                    }
                    // Reports the choice on every row click, even before confirm.
                    if(mOnPayWayChooseListener != null) mOnPayWayChooseListener.OnPayWayChoose(mPayId, getPayNameIdByPayId(mPayId), getPayIconResIdByPayId(mPayId));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm reports the choice, and dismiss then reports it again.
            case R.id.confir_tv:
                if (mOnPayWayChooseListener != null)
                    mOnPayWayChooseListener.OnPayWayChoose(mPayId, getPayNameIdByPayId(mPayId), getPayIconResIdByPayId(mPayId));
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Closing by any route, such as touching outside, still passes the current mPayId to the
        // listener.
        if(mOnPayWayChooseListener != null)
            mOnPayWayChooseListener.OnPayWayChoose(mPayId, getPayNameIdByPayId(mPayId), getPayIconResIdByPayId(mPayId));
        super.dismiss();
    }

    /*根据方式id获取对应的名称*/
    public String getPayNameIdByPayId(int payId){
        // Returns the first matching name. It returns an empty string when the list is null or no
        // id matches.
        if (mPayDataList == null) return "";
        for (PayTypeResponce.PayData paytyItem:mPayDataList) {
            if (payId == paytyItem.getPayId()) {
                return paytyItem.getPayName();
            }
        }
        return "";
    }

    /**
     * Any id other than 1, including 0 or unknown ids, gets the wechatpay drawable.
     */
    public int getPayIconResIdByPayId(int payId){
        if(payId == 1){
            return R.drawable.alipay;
        }else{
            return R.drawable.wechatpay;
        }
    }

}
