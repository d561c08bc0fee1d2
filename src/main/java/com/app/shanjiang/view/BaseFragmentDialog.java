/*
 * Base for bottom-anchored dialog fragments whose content comes from a data-binding layout.
 * onCreateView inflates the subclass layout once, binds this fragment as the click listener and
 * the subclass view model, then calls bindView. onStart then sizes, positions, dims and animates
 * the dialog window from a set of overridable getters. Subclasses supply getLayoutRes and bindView
 * and override the getters to change defaults. show(FragmentManager) adds the dialog under
 * getFragmentTag.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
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

/**
 * 基类dialogfragment
 */
public abstract class BaseFragmentDialog<T extends ViewDataBinding> extends DialogFragment implements ViewOnClickListener {
    /**
     * Set in onAttach, so it is null before the fragment attaches.
     */
    protected Context mContext;
    /**
     * Stays null when data binding is unavailable and the layout is inflated directly.
     */
    protected T mBinding;
    private static final float DEFAULT_DIM = 0.2f;  // 默认dialog背景透明度
    private static final String TAG = "base_bottom_dialog";
    /**
     * Cached root view; once set, later onCreateView calls reuse it instead of inflating again.
     */
    protected View mRootView;

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用不带Title的Dialog
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and bindView run only the first time; a recreated view reuses
        // mRootView and keeps its bound state.
        if (getDialog().getWindow() != null && mRootView == null) {
            final int layoutRes = getLayoutRes();
            try {
                // dialog 无 Title
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                mBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
                mRootView = mBinding.getRoot();
                // binding variable ids for the listener and the view model
                mBinding.setVariable(8, this);
                mBinding.setVariable(43, getViewModel());
                // Applies both variables at once so the first frame already shows bound values.
                mBinding.executePendingBindings();
            } catch (NoClassDefFoundError e) {
                // data binding unavailable: inflate the layout directly
                mRootView = inflater.inflate(layoutRes, container, false);
            }
            // Runs after both paths, so subclasses must cope with mBinding being null after the
            // fallback inflate.
            bindView();
        }
        // A reused root view may still be attached to its previous container. Detaching it lets
        // the framework add it again without failing because the view already has a parent.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and shape show
            // through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            getDialog().setCancelable(getCancelable());
            getDialog().setCanceledOnTouchOutside(getCancelOutside());

            WindowManager.LayoutParams params = window.getAttributes();

            params.dimAmount = getDimAmount();

            // Only positive pixel sizes are used. The default getHeight returns MATCH_PARENT,
            // which is -1, so by default the height becomes WRAP_CONTENT.
            if (getHeight() > 0) {
                params.height = getHeight();
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Same rule: the default -1 is not positive, so the width falls back to MATCH_PARENT.
            if (getWidth() > 0) {
                params.width = getWidth();
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }

            params.gravity = getGravity();

            // The default -1 skips this and keeps the style's animations.
            if (getAnim() > 0){
                window.setWindowAnimations(getAnim());
            }

            // verticalMargin is a fraction of the container height, so 0.1f lifts a bottom-gravity
            // dialog by a tenth of it.
            if (getVerticalMargin() > 0) {
                params.verticalMargin = getVerticalMargin();
            }

            // Attribute changes only take effect once written back to the window.
            window.setAttributes(params);
        }
    }

    public void show(FragmentManager fm) {
        // Every subclass that keeps the default tag shows under base_bottom_dialog.
        show(fm, getFragmentTag());
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void bindView();

    protected BaseViewModel<T> getViewModel() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * @return Dialog 高度，不大于0则为WRAP_CONTENT，默认WRAP_CONTENT
     */
    protected int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * @return Dialog 宽度，不大于0则为MATCH_PARENT，默认MATCH_PARENT
     */
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }


    /**
     * @return Dialog 对齐方式，默认底部
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * @return 弹出Dialog时背景透明度，默认0.2f
     */
    protected float getDimAmount() {
        return DEFAULT_DIM;
    }


    /**
     * @return Fragment TAG
     */
    protected String getFragmentTag() {
        return TAG;
    }


    /**
     * @return 垂直间隔
     */
    protected float getVerticalMargin() {
        return 0;
    }


    /**
     * @return Dialog是否可取消，默认可取消
     */
    protected boolean getCancelable() {
        return true;
    }


    /**
     * @return Dialog触摸外部是否可取消，默认可取消
     */
    protected boolean getCancelOutside() {
        return true;
    }

    /**
     * @return Dialog出现和隐藏的动画
     */
    protected int getAnim() {
        return -1;
    }


}
