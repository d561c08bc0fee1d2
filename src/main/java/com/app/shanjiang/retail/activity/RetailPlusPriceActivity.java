/*
 * Hosts the plus-price screen. It supplies the activity_retail_plus_price layout, a
 * PlusPriceViewModel built from the binding, this activity and its Intent, and the
 * retail_plus_title string as the title bar text.
 */
package com.app.shanjiang.retail.activity;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailPlusPriceBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.PlusPriceViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailPlusPriceActivity extends BindingBaseActivity<ActivityRetailPlusPriceBinding> implements TitleBarListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_plus_price;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new PlusPriceViewModel(getBinding(), this, getIntent());
    }


    @Override
    public String getTitleName() {
        return getString(R.string.retail_plus_title);
    }


}
