/*
 * Hosts the retail creation screen. It only supplies the activity_create_retail layout and a
 * CreateViewModel built from the binding, this activity and its Intent, and leaves all behaviour
 * to that view model.
 */
package com.app.shanjiang.retail.activity;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCreateRetailBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.CreateViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailCreateActivity extends BindingBaseActivity<ActivityCreateRetailBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_retail;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new CreateViewModel(getBinding(), this, getIntent());
    }



}
