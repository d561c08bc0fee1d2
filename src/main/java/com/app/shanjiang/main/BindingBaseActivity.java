/*
 * Base activity that sets its content view from getLayoutId through data binding, and binds the
 * view model from getViewModel plus this activity as title and click listener before calling
 * initView. If no binding is produced or the binding classes fail to load, the layout is inflated
 * plainly instead, and getBinding then returns null.
 */
package com.app.shanjiang.main;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.viewmodel.BaseViewModel;

public abstract class BindingBaseActivity<T extends ViewDataBinding> extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener {

    public boolean isNestingFragment = false;

    private View mainVeiw;

    private ViewDataBinding binding;

    private BaseViewModel viewModel;

    protected abstract int getLayoutId();

    protected abstract BaseViewModel getViewModel();

    protected void initView(Bundle savedInstanceState){};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding must run first so the content view exists when subclasses look up views in
        // initView.
        initBinding();
        initView(savedInstanceState);
    }


    private void initBinding() {
        int layoutId = getLayoutId();
        // A layout id of 0 sets no content view at all, leaving the subclass to set one itself.
        if(layoutId==0) return ;
        try {
            binding = DataBindingUtil.setContentView(this, layoutId);
            if (binding != null) {
                mainVeiw = binding.getRoot();
	             viewModel = getViewModel();
                 // binding variable ids: view model, title listener, click listener
                 binding.setVariable(43, viewModel);
                 binding.setVariable(18, this);
                 binding.setVariable(8, this);
                 binding.executePendingBindings();
            } else {
                // When no binding object comes back, the layout is inflated and set without any
                // bound variables.
                mainVeiw = LayoutInflater.from(this).inflate(layoutId, null);
                setContentView(mainVeiw);
            }
        }catch (NoClassDefFoundError e){
              mainVeiw = LayoutInflater.from(this).inflate(layoutId, null);
              setContentView(mainVeiw);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the view with id btn_back is handled here, and it closes the activity.
        if(v.getId()==R.id.btn_back){
            finish();
        }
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
