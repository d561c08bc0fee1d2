/*
 * Shared base for data-bound view models. When a binding is given, the constructor takes the
 * context and inflater from its root view, then calls the bindViews and initData(FIRST_LOAD) hooks
 * that subclasses override. Because those hooks run from this constructor, a subclass override
 * runs before the subclass's own field initializers and constructor body. The other methods wrap
 * resources, unit conversion, screen size, toasts, login checks and fragment access, and the
 * context-based ones need mContext to be set.
 */
package com.app.shanjiang.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.model.LoadState;
import com.app.shanjiang.util.ToastUtils;

public class BaseViewModel<E extends ViewDataBinding> {
    protected E binding;
    protected Context mContext;
    private LayoutInflater mInflater;
    public BaseViewModel(E binding) {
        if (binding!=null) {
            this.binding = binding;
            mContext = binding.getRoot().getContext();
            mInflater = LayoutInflater.from(mContext);
        }
        bindViews();
        initData(LoadState.FIRST_LOAD);
    }

    protected void bindViews(){ }

    protected void initData(LoadState loadState) { }

    protected LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    protected int getColor(@ColorRes int res){
        return ContextCompat.getColor(getContext(), res);
    }

    protected Drawable getDrawable(@DrawableRes int res){
        return ContextCompat.getDrawable(getContext(),res);
    }

    /**
     * 判断是否已经登陆
     */
    public boolean isLogin(){
        // Returns true only when logged in; otherwise it opens the login screen and returns false.
        // A context that is not an Activity returns false without opening anything.
        if (mContext instanceof Activity){
            if (Util.getLoginStatus(mContext)){
                return true;
            }else {
                LoginHolder.newInstance((Activity)mContext).startLoginActivity();
            }
        }
        return false;
    }

    /**
     * Same check, but the login screen is started with resultCode and the listener so the caller
     * can react when login finishes.
     */
    public boolean isLogin(int resultCode, LoginHolder.LoginCallBackListener listener){
        if (mContext instanceof Activity){
            if (Util.getLoginStatus(mContext)){
                return true;
            }else {
                LoginHolder.newInstance((Activity)mContext,listener).startLoginActivity(resultCode);
            }
        }
        return false;
    }

    protected int dip2px(int dip){
        return Util.dip2px(getContext(),dip);
    }

    protected void showToast(String msg){
        ToastUtils.showToast(msg);
    }

    protected void showToast(@StringRes int res){
        ToastUtils.showToast(res);
    }

    public Context getContext() {
        return mContext;
    }

    public E getBinding() {
        return binding;
    }

    protected int getScreenWidth(){
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }
    protected int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives
        // 4.5+0.5=5.0, so 5 px.
        return (int) (dpValue * scale+0.5f);
    }

    protected int getScreenHeight(){
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public FragmentManager getFragmentManager(){
        // Throws ClassCastException whenever the context is not an AppCompatActivity, including
        // when no binding was given and mContext is null.
        if ( getContext() instanceof AppCompatActivity )
            return ( ( AppCompatActivity ) getContext() ).getSupportFragmentManager();
        else
            throw new ClassCastException("context instance must be BaseActivity");
    }
}
