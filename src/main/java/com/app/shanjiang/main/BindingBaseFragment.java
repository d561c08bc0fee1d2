/*
 * Base fragment that builds its view once from getLayoutId through data binding, and binds the
 * view model from getViewModel plus this fragment as title and click listener before calling
 * initView. The root is kept in mainLayout and returned again on later onCreateView calls, so
 * initView runs only for the first call. If the binding classes fail to load, the layout is
 * inflated without binding and getBinding returns null.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.viewmodel.BaseViewModel;

public abstract class BindingBaseFragment<T extends ViewDataBinding> extends BaseFragment implements TitleBarListener, ViewOnClickListener {

    public View mainLayout;

    /**
     * Declares its own mContext, hiding the one in BaseFragment; super.onAttach still sets that
     * one too.
     */
    public Context mContext;

    private ViewDataBinding binding;

    private BaseViewModel viewModel;

    public abstract int getLayoutId();

    public abstract BaseViewModel getViewModel();

    protected void initView(Bundle savedInstanceState){};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int layoutId = getLayoutId();
        if (mainLayout == null) {
            try {
                binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
                mainLayout = binding.getRoot();
                viewModel = getViewModel();
                // binding variable ids: view model, title listener, click listener
                binding.setVariable(43, viewModel);
                binding.setVariable(18, this);
                binding.setVariable(8, this);
                binding.executePendingBindings();
            } catch (NoClassDefFoundError e) {
                mainLayout = inflater.inflate(layoutId, container, false);
            }
            // A clickable root consumes touches, so taps on its empty areas do not fall through to
            // views beneath the fragment.
            if (mainLayout!=null) mainLayout.setClickable(true);
            initView(savedInstanceState);
        }
        return mainLayout;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public String getTitleName() {
        return "";
    }

    @SuppressWarnings("unchecked")
    public T getBinding() {
        return  (T)binding;
    }


}
