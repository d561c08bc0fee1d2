/*
 * Login screen that binds a user through a third-party account or shows the user agreement.
 * BindingBaseActivity takes the layout from getLayoutId and the view model from getViewModel. That
 * view model is built from the binding and the launching intent, which carries a LoginResponce
 * under "other_login" when start is used. Platform clicks go to a LoginHolder created in initView,
 * and onDestroy releases both the view model and the holder.
 */
package com.app.shanjiang.user.activity;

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
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.UserLoginViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * Description: 用户登录
 */
public class UserLoginActivity extends BindingBaseActivity<ActivityLoginBinding> {


    private LoginHolder holder;

    /**
     * putExtra accepts the response only as a Parcelable or Serializable value. It is stored under
     * "other_login", where the view model can read it from the intent.
     */
    public static void start(Context context, LoginResponce responce) {
        Intent intent = new Intent();
        intent.setClass(context, UserLoginActivity.class);
        intent.putExtra("other_login",responce);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The holder is created after the base setup, so it exists before any click; onDestroy
        // relies on it being non-null.
        holder = new LoginHolder(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.binding_user_title);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new UserLoginViewModel(getBinding(), getIntent());
    }

    @ClickTrace
    @Override
    public void onClick(View view) {
        // The base class sees every click first. Ids that match no case below are ignored here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.weibo_login:
                // Each click authorizes against a new ShareSDK platform object.
                holder.authorize(new SinaWeibo());
                break;
            case R.id.weixin_login:
                holder.authorize(new Wechat());
                break;
            case R.id.qq_login:
                holder.authorize(new QQ());
                break;
            case R.id.protocol_name_tv:
                Intent intent = new Intent(this, PromotionDetailActivity.class);
                // The agreement URL comes from a string resource and is passed under the key that
                // PromotionDetailActivity is given.
                intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is released first, then the holder.
        getBinding().getViewModel().destory();
        holder.destory();
    }

    @Override
    public String getCurrentPageCode() {
        // Builds the same one-key "page" JSON as other screens, each with its own code.
        RequestParams params=new RequestParams();
        params.put("page","07000000000");
        String str=params.formJsonString();
        params.clear();
        return str;
    }

}
