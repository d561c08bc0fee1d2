/*
 * Shows the login screen that offers one-key login, a link to phone-number login and three
 * third-party authorizations, and closes itself when a matching event arrives on the event bus.
 * initView creates the LoginHolder and fills the mobile number view, and getViewModel hands that
 * holder and the launching intent to UserLoginViewModel, which performs one-key login. Third-party
 * logins go through the holder and need the service protocol to be chosen first. onDestroy
 * releases the view model and the holder and unregisters from the bus.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityLoginBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.UserLoginViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OLoginActivity extends BindingBaseActivity<ActivityLoginBinding> {
    /**
     * Created in initView, given to the view model, used for third-party authorization and
     * destroyed in onDestroy.
     */
    private LoginHolder holder;

    /**
     * The LoginResponce travels under the "other_login" key, and the whole intent later reaches
     * UserLoginViewModel through getViewModel.
     */
    public static void start(Context context, LoginResponce loginBean) {
        Intent intent = new Intent();
        intent.setClass(context, OLoginActivity.class);
        intent.putExtra("other_login", loginBean);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        holder = new LoginHolder(OLoginActivity.this);
        holder.setTelNumberValue(getBinding().loginMobileTv);
        // Paired with the unregister in onDestroy; without it oneKeyLoginSuccessEventBus is never
        // called.
        EventBusUtils.register(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.binding_user_title);
    }

    @Override
    protected BaseViewModel getViewModel() {
        UserLoginViewModel loginViewModel = new UserLoginViewModel(getBinding(), getIntent());
        // Passes the holder field as it stands at this moment, the one assigned in initView.
        loginViewModel.setLogonHolder(holder);
        return loginViewModel;
    }

    @ClickTrace
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.onkey_login_btn:
                // 一键登录
                getBinding().getViewModel().login();
                break;
            case R.id.mobile_login_btn:
                // 手机号登录
                PhoneLoginActivity.start(OLoginActivity.this);
                break;
            case R.id.weibo_login:
                // 微博登录
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) {
                    return;
                }
                holder.authorize(new SinaWeibo());
                break;
            case R.id.qq_login:
                // QQ登录
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) {
                    return;
                }
                holder.authorize(new QQ());
                break;
            case R.id.weixin_login:
                // 微信登录
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) {
                    return;
                }
                holder.authorize(new Wechat());
                break;
            case R.id.protocol_name_tv:
                Intent intent = new Intent(OLoginActivity.this, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneKeyLoginSuccessEventBus(Event event) {
        // Delivered on the main thread so finish can run directly; any other event code is ignored
        // and the screen stays open.
        if (event.getEventCode() == 65571) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model and the holder, then unregisters so the bus stops delivering
        // events to this destroyed activity.
        getBinding().getViewModel().destory();
        holder.destory();
        EventBusUtils.unregister(this);
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes a single "page" entry to JSON; clearing the params afterwards does not change
        // the string already built.
        RequestParams params = new RequestParams();
        params.put("page", "09000000000");
        String json = params.formJsonString();
        params.clear();
        return json;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

}
