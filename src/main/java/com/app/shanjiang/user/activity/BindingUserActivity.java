/*
 * Lets a user who signed in through another login bind a phone number. start() passes the login
 * response as an extra, and the view model is built from the binding and this intent. Clicks are
 * routed to the view model for requesting a code, submitting the binding, clearing the phone input
 * and toggling password visibility. The protocol link opens a promotion page instead, and the view
 * model is released in onDestroy.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBindingUserBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.viewmodel.BindingUserViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * 功能：绑定用户手机号  Activity.
 */

public class BindingUserActivity extends BindingBaseActivity<ActivityBindingUserBinding> {

    /**
     * putExtra only accepts a LoginResponce that is Serializable or Parcelable, and it is stored
     * under "other_login".
     */
    public static void start(Context context, LoginResponce loginResponce) {
        Intent intent = new Intent();
        intent.setClass(context, BindingUserActivity.class);
        intent.putExtra("other_login", loginResponce);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.binding_user_title);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The intent is handed over, so the view model sees the extras set by start().
        return new BindingUserViewModel(getBinding(), getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_user;
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.get_code_tv:
                getBinding().getViewModel().getVerificationCode();
                break;
            case R.id.binding_btn:
                // The button is disabled before the check starts; the callback finishes the
                // activity once the view model calls it.
                getBinding().bindingBtn.setEnabled(false);
                getBinding().getViewModel().checkReferrerPhone(BindingUserActivity.this, new BindingUserViewModel.BindingUserCallback() {
                    @Override
                    public void callback() {
                        finish();
                    }
                });
                break;
            case R.id.delete_iv:
                getBinding().getViewModel().clearInputPhone();
                break;
            case R.id.hide_iv:
                getBinding().getViewModel().setPasswordHide();
                break;
            case R.id.protocol_name_tv:
                Intent intent = new Intent(this, PromotionDetailActivity.class);
                // The extra key is the class's simple name plus "_activeUrl", and the URL comes
                // from a string resource.
                intent.putExtra(PromotionDetailActivity.class.getSimpleName() + "_activeUrl", getString(R.string.agree_url));
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's cleanup runs after the base activity's own teardown.
        getBinding().getViewModel().destory();
    }

    @Override
    public String getCurrentPageCode() {
        // The page code is serialized to JSON, and the params are cleared once the string is
        // built.
        RequestParams params = new RequestParams();
        params.put("page", "07000000000");
        String json = params.formJsonString();
        params.clear();
        return json;
    }
}
