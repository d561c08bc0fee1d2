/*
 * A lighter observer for API calls, with no API name, event counting or logging. doOnNext hides
 * the loading view or dialog and passes every value to onSuccess. doOnError shows an optional
 * toast, dismisses a visible dialog, shows the failure page and then calls the empty onError hook.
 */
package com.app.shanjiang.http;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.base.BaseObserver;
import com.allen.library.utils.ToastUtils;
import com.app.shanjiang.util.EmptyUtil;

import io.reactivex.disposables.Disposable;

/**
 * 普通的网络访问    同一管理网络状态码
 */
public abstract class CommonObserver<T> extends BaseObserver<T> {
    /**
     * Defaults to true, so error toasts are hidden unless the boolean constructor passes false.
     */
    private boolean mHideErrorMessage = true;
    private Dialog mLoadDialog;
    private View mLoadView;

    public CommonObserver(Context context) {
        super(context);
    }

    public CommonObserver(Context context, View loadView) {
        super(context);
        this.mLoadView = loadView;
    }

    public CommonObserver(Context context, Dialog dialog) {
        super(context);
        this.mLoadDialog = dialog;
    }

    /**
     * @param hideErrorMessage 是否隐藏错误信息
     */
    public CommonObserver(Context context, boolean hideErrorMessage) {
        super(context);
        this.mHideErrorMessage = hideErrorMessage;
    }

    protected void onError(String errorMsg) {

    }

    /**
     * 是否隐藏错误信息
     */
    @Override
    protected boolean isHideToast() {
        return mHideErrorMessage;
    }

    @Override
    public void doOnError(String error) {
        if (!isHideToast()) {
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.showToast(error);
            }
        }
        // Dismisses the dialog only while it is showing.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        // Called whether or not a loadView was given; clicks on the page are forwarded to
        // onFailureClick.
        LoadViewHelper.showFailurePage(mContext, mLoadView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFailureClick();
            }
        });
        onError(error);
    }

    public void onFailureClick() {

    }


    protected abstract void onSuccess(T t);

    @Override
    public void doOnNext(T t) {
        if (!EmptyUtil.isNotEmpty(getContext())) {
            return;
        }
        // Unlike AbstractCommonObserver, there is no BaseBean result check and no null check on t,
        // so null or failing results also reach onSuccess.
        LoadViewHelper.hideLoadView(mLoadView, mLoadDialog);
        onSuccess(t);
    }

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnSubscribe(Disposable disposable) {

    }
}
