/*
 * Hosts the phone-code login screen: three static starters open it plainly or for a result, the
 * base class binds the layout to a PhoneLoginViewModel, and taps on the third-party login buttons
 * go through a LoginHolder that runs the platform authorization. Each social login is gated on the
 * view model's service-protocol check. onDestroy releases the view model and the holder before
 * hiding the soft keyboard.
 */
package com.app.shanjiang.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityPhoneCodeLoginBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.PhoneLoginViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class PhoneLoginActivity extends BindingBaseActivity<ActivityPhoneCodeLoginBinding> {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneLoginActivity.class);
        context.startActivity(intent);
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, PhoneLoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Calls startActivityForResult on the fragment rather than on its activity, so the result
     * comes back to that fragment's onActivityResult. getActivity() must be non-null here, so the
     * fragment has to be attached.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), PhoneLoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Created in initView and used by the click handler and by onDestroy, so both assume initView
     * has already run.
     */
    private LoginHolder holder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        holder = new LoginHolder(this, true);
    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public BaseViewModel getViewModel() {
        // The view model receives the launching intent, so any extras the caller put on it reach
        // the login logic.
        return new PhoneLoginViewModel(getBinding(), this.getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    public void changePasswordFragment() {
        getBinding().getViewModel().changePasswordFragment();
    }

    public void changeSmsFragment() {
        getBinding().getViewModel().changeSmsFragment();
    }

    @Override
    @ClickTrace
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.qq_login:
                // When the protocol check returns false, the click ends here and no authorization
                // starts. The same gate guards all three platform buttons.
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) return;
                holder.authorize(new QQ());
                break;

            case R.id.weixin_login:
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) return;
                holder.authorize(new Wechat());
                break;

            case R.id.weibo_login:
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) return;
                holder.authorize(new SinaWeibo());
                break;

            case R.id.protocol_name_tv:
                // Opens the service agreement in PromotionDetailActivity, taking the URL from the
                // agree_url string resource.
                Intent intent = new Intent(this, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBinding().getViewModel().destory();
        holder.destory();
        // getCurrentFocus() returns null when no view holds focus, which would throw here. The
        // empty catch swallows that and any other failure, so teardown still finishes.
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Back closes the screen while the fragment back stack has at least one entry. Every other key
     * press goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes a single page entry to JSON through RequestParams and clears the params
        // before returning. The string is the only result, and the params object is discarded.
        RequestParams params = new RequestParams();
        params.put("page", "10000000000");
        String mString = params.formJsonString();
        params.clear();
        return mString;
    }
}
