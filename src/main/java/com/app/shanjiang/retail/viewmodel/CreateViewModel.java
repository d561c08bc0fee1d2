/*
 * Drives the retail-shop creation screen: the constructor reads the member type from the launching
 * intent, asks the server whether an invite code is required, and sets up the agreement text and
 * bindings. Submitting goes through checkSubmit, which requires the invite code only when its
 * field is visible, and then createShop, which also requires the agreement checkbox before posting
 * the request. The create button is disabled at the start of each submit and turned back on along
 * each path that keeps the user on this screen. A successful creation stores the new shop id,
 * publishes an event, opens the shop screen and closes this one.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCreateRetailBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class CreateViewModel extends BaseViewModel<ActivityCreateRetailBinding> {

    private AppCompatActivity mActivity;
    /**
     * Member type from the caller; it stays 0 when the intent has no memberType extra. It decides
     * whether the invite-code response changes the form, and it is pushed to the layout binding.
     */
    private int memberType;

    public CreateViewModel(ActivityCreateRetailBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        this.mActivity = activity;
        // getParams must run first, because both the invite-code response handler and initView
        // read memberType.
        getParams(intent);
        isShowInviteCode();
        initView();
    }

    private void initView() {
        //设置状态栏颜色
        StatusBarUtils.transparencyBar(mActivity);
        ((RelativeLayout.LayoutParams) binding.btnBack.getLayoutParams()).setMargins(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        //部分协议文字点击事件
        SpannableString spanString = new SpannableString("我已阅读、理解并接受《示例商城买手分销店铺注册协议》的全部内容。");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebviewActivity.start(mActivity, "https://activity.retail.example/" +
                        "index.php/Active/protocol", "协议");
            }
        };
        // Offsets 11 to 25, with the end excluded, cover exactly the agreement title between the 《
        // and 》 brackets, so only the title text opens the agreement page.
        spanString.setSpan(span, 11, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would not receive taps; the highlight
        // colour is what the span shows while it is pressed.
        binding.btnLookXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnLookXieyi.setHighlightColor(Color.parseColor("#179AEE"));
        binding.btnLookXieyi.setText(spanString);

        binding.setMemberType(memberType);
        binding.executePendingBindings();
    }

    private void getParams(Intent intent) {
        // The extra is read only when it is present, so the getIntExtra default is never used
        // here.
        if (intent != null && intent.hasExtra("memberType")) {
            memberType = intent.getIntExtra("memberType", MemberTypeEnum.NON.getValue());
        }
    }

    /**
     * 返回
     */
    public void back() {
        mActivity.finish();
    }

    public void toBuySvip() {
        MemberCenterActivity.start(mActivity, memberType);
        // The creation screen is closed after the member center opens, so going back does not
        // return to this form.
        mActivity.finish();
    }

    /**
     * 创建店铺
     **/
    public void checkSubmit() {
        // Disabled first so repeated taps cannot send several create requests; each failure path
        // below enables it again.
        binding.btnCreate.setEnabled(false);
        String code = binding.etCode.getText().toString();
        // The invite code is mandatory only while its field is shown, and handleInviteCodeResponse
        // decides that.
        if (binding.etCode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(R.string.retail_toast_yaoqingma);
                binding.btnCreate.setEnabled(true);
            } else {
                createShop();
            }
        } else {
            createShop();
        }
    }

    /**
     * 判断是否显示邀请码
     */
    private void isShowInviteCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        RxHttpUtils.createApi(ApiService.class)
                .isShowInviteCode(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {

                    @Override
                    protected void onSuccess(Object data) {
                        handleInviteCodeResponse((BaseResponce) data);
                    }

                    protected void handleInviteCodeResponse(BaseResponce bean) {
                        // Only SVIP members have their form changed; for any other type the
                        // response is ignored and the field keeps its layout visibility. A data
                        // value of "1" shows the code field with one prompt, and any other value
                        // hides it and shows the other prompt.
                        if (MemberTypeEnum.SVIP.getValue() == memberType) {
                            //判断是否显示邀请码提示
                            if ("1".equals(bean.getData())) {
                                binding.etCode.setVisibility(View.VISIBLE);
                                binding.tvKey.setText(R.string.retail_prompt_svip_1);
                            } else {
                                binding.etCode.setVisibility(View.GONE);
                                binding.tvKey.setText(R.string.retail_prompt_svip_2);
                            }
                        }
                    }
                });

    }

    private void createShop() {
        if (!binding.cbBtn.isChecked()) {
            ToastUtils.showToast("请勾选买手分销店铺注册协议");
            binding.btnCreate.setEnabled(true);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        // An empty code field, including a hidden one, is sent as "1" instead of an empty string.
        params.put("code", TextUtils.isEmpty(binding.etCode.getText()
                .toString()) ? "1" : binding.etCode.getText().toString());
        RxHttpUtils.createApi(ApiService.class)
                .createRetailShop(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {

                    @Override
                    protected void onSuccess(Object data) {
                        handleShopCreated((BaseResponce) data);
                    }

                    protected void handleShopCreated(BaseResponce bean) {
                        // A result of "1" marks success. The response data is taken as the new
                        // shop id, saved to shared preferences, and passed to RetailActivity with
                        // first set to true.
                        if ("1".equals(bean.getResult())) {
                            EventPublish.sendEvent(new Event<String>(65568));
                            SpUtil.setParam(mActivity, "mkf_shop_id", bean.getData(), "com.app.shanjiang.main.user");
                            mActivity.startActivity(new Intent(mActivity, RetailActivity.class).putExtra("shopId", bean.getData()).
                                    putExtra("first", true));
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                        // Enabled again on both branches, so a rejected request lets the user
                        // retry.
                        binding.btnCreate.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Request failures also give the button back, after the base observer has
                        // handled the error.
                        binding.btnCreate.setEnabled(true);
                    }
                });
    }


}
