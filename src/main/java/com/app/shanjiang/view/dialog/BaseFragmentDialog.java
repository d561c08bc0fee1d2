/*
 * Base for dimmed dialog fragments whose content comes from a data-binding layout, anchored at the
 * bottom by default. Subclasses supply the layout and override the protected getters. onCreateView
 * builds the view once and keeps its root, and onStart reads the getters to set up the window each
 * time the dialog starts. Showing goes through show(FragmentManager), which records the manager
 * that dismiss also needs; with no recorded manager, both showing and dismissing do nothing.
 */
package com.app.shanjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.viewmodel.BaseViewModel;

public abstract class BaseFragmentDialog<T extends ViewDataBinding> extends DialogFragment implements ViewOnClickListener{
    protected View mRootView;
    protected T mBinding;
    protected Context mContext;
    private static final float DEFAULT_DIM = 0.5f;
    private FragmentManager mFragmentManager;
    protected OnDismissListener mDismissListener;
    /**
     * Defaults to the class name, so while one instance of a class is in the manager, another
     * instance still using the default tag is not shown; setTag changes this.
     */
    private String mTag = getClass().getName();

    /**
     * 获取对应的布局资源
     *
     * @return
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * 设置宽度 默认全屏
     *
     * @return
     */
    protected int getWidth() {
        // MATCH_PARENT is negative, so it fails the > 0 test in onStart, and the else branch there
        // also sets MATCH_PARENT.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置高度 默认自适应
     *
     * @return
     */
    protected int getHeight() {
        // MATCH_PARENT is negative, so onStart treats this default as not positive and uses
        // WRAP_CONTENT height instead.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置暗度 默认0.5f
     *
     * @return
     */
    protected float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 设置位置 默认底部
     *
     * @return
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 设置动画 默认无动画
     *
     * @return
     */
    protected int getAnim() {
        // -1 fails the > 0 test in onStart, so no window animation is set by default.
        return -1;
    }

    /**
     * 设置距离边界的距离 默认0
     * @return
     */
    protected float getVerticalMargin() {
        // Only values above 0 are applied in onStart; 0 leaves the window's own vertical margin
        // untouched.
        return 0;
    }

    /**
     * 是否可以取消对话框
     *
     * @return
     */
    protected boolean getCancelable() {
        return true;
    }

    /**
     * 是否点击外部可消失
     *
     * @return
     */
    protected boolean getCancelOutside() {
        return true;
    }

    /**
     * 绑定视图
     */
    protected void bindView() {

    }

    /**
     * 获取ViewModel
     *
     * @return
     */
    protected BaseViewModel<T> getViewModel() {
        return null;
    }

    /**
     * 设置消失回调
     */
    public void setDismissListener(OnDismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }

    public void setFragmentManager(final FragmentManager manager) {
        mFragmentManager = manager;
    }

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style and theme are in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is built only on the first call; later calls reuse mRootView, so the binding
        // and bindView run once per instance.
        if (getDialog().getWindow() != null && mRootView == null) {
            final int id = getLayoutRes();
            try {
                // Window features must be requested before any content is added to the window.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                mBinding = DataBindingUtil.inflate(inflater, id, container, false);
                mRootView = mBinding.getRoot();
                // 数据绑定变量：点击处理与 ViewModel
                mBinding.setVariable(8, this);
                mBinding.setVariable(43, getViewModel());
                mBinding.executePendingBindings();
            } catch (Exception e) {
                // If any data-binding step throws, the layout is inflated without binding;
                // mBinding may then be null or left from the failed attempt, and bindView still
                // runs.
                mRootView = inflater.inflate(id, container, false);
            }
            bindView();
        }
        // A reused root view may still be attached to the previous container, and a view can have
        // only one parent, so it is detached before being returned.
        final ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // A transparent background lets the layout draw its own shape; the cancel flags, dim,
            // size, gravity and margin are reapplied on every start.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCancelable(getCancelable());
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
            final WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.dimAmount = getDimAmount();
            if (getHeight() > 0) {
                params.height = getHeight();
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (getWidth() > 0) {
                params.width = getWidth();
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            params.gravity = getGravity();
            if (getAnim() > 0) {
                dialogWindow.setWindowAnimations(getAnim());
            }
            if (getVerticalMargin() > 0) {
                params.verticalMargin = getVerticalMargin();
            }
            dialogWindow.setAttributes(params);
        }
    }

    private void showDialog() {
        if(mFragmentManager == null) {
            return;
        }

        // Skips showing when this fragment is already added or a fragment with the same tag is in
        // the manager. showNow commits at once; exceptions it throws, such as after the manager's
        // state is saved, are printed instead of propagated.
        if(!isAdded() && mFragmentManager.findFragmentByTag(mTag) == null) {
            try {
                showNow(mFragmentManager, mTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void show(final FragmentManager manager) {
        mFragmentManager = manager;
        showDialog();
    }

    protected FragmentManager getBaseFragmentManager() {
        return mFragmentManager;
    }

    public void dismiss() {
        if(mFragmentManager == null) {
            return;
        }

        // When there is no dialog or it is not showing, the listener is called here directly;
        // dismissAllowingStateLoss then removes the fragment without throwing after state is
        // saved.
        if (mDismissListener != null && (getDialog() == null || !getDialog().isShowing())) {
            mDismissListener.onDismissListener();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs whenever the dialog itself is dismissed, including cancelling by back press or
        // outside touch when those are enabled.
        if(mDismissListener != null) {
            mDismissListener.onDismissListener();
        }
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public static interface OnDismissListener {
        void onDismissListener();
    }

    public void onClick(View view) {

    }
}
