/*
 * Takes a referrer phone number from the input field and checks it. It asks the user to confirm in
 * a dialog, then sends it to the server as "phone_no". On a successful reply the activity is
 * finished with RESULT_OK. The server's message is shown as a toast whether or not the reply was
 * successful.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityReferrerBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class ReferrerViewModel extends BaseViewModel<ActivityReferrerBinding> {

    /**
     * The confirmation dialog is created on the first valid number and reused for later attempts.
     */
    private Dialog mReferrerPhoneDialog;
    private ActivityReferrerBinding mBinding;
    private Activity mActivity;

    public ReferrerViewModel(ActivityReferrerBinding binding) {
        super(binding);
        mBinding = binding;
        // The binding root's context is cast to Activity, so the binding must be inflated with an
        // Activity context; any other context fails here with a ClassCastException.
        mActivity = (Activity)mBinding.getRoot().getContext();
    }

    public void checkReferrerPhone() {
        final String phone = mBinding.referrerEt.getText().toString();
        // An empty field and a badly formatted number get different toasts, and neither opens the
        // dialog.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity.getString(R.string.not_empty_phone));
        } else if (StringUtils.isPhoneNum(phone)) {
            // Building the dialog and attaching its cancel listener happen once, because the same
            // dialog instance is kept.
            if(mReferrerPhoneDialog == null){
                mReferrerPhoneDialog = new CustomDialog(mActivity, R.style.dialog);

                mReferrerPhoneDialog.setContentView(R.layout.custom_dialog);
                mReferrerPhoneDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mReferrerPhoneDialog.dismiss();
                    }
                });
            }
            // The message and the confirm listener are set again on every call, so a reused dialog
            // shows and submits the number just entered rather than the one from its first
            // showing.
            TextView tv_mess = (TextView) mReferrerPhoneDialog.findViewById(R.id.txt_content);
            tv_mess.setText(String.format(mActivity.getString(R.string.add_recommend_people_hint),phone));
            mReferrerPhoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent before the dialog is dismissed. The captured final phone
                    // is the value read when this dialog was shown.
                    addReferrer(phone);
                    mReferrerPhoneDialog.dismiss();
                }
            });
            mReferrerPhoneDialog.show();
        } else {
            ToastUtils.showToast(mActivity.getString(R.string.input_phonenum_hint));
        }
    }

    public void addReferrer(String recommendPhone) {
        Map<String,String> params = new HashMap<>();
        params.put("phone_no",recommendPhone);
        RxHttpUtils.createApi(ApiService.class).referrerMobile(params).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mActivity) {
            @Override
            protected void onSuccess(Object o) {
                handleReferrerResult((BaseBean) o);
            }

            protected void handleReferrerResult(BaseBean result){
                // A null result does nothing. On success the activity sets RESULT_OK with an empty
                // Intent and finishes, and the message toast is still shown after that.
                if(result != null){
                    if(result.success()){
                        mActivity.setResult(Activity.RESULT_OK,new Intent());
                        mActivity.finish();
                    }
                    ToastUtils.showToast(result.getMessage());
                }
            }
        });
    }
}
