/*
 * Hosts the card binding screen, run by BindCardViewModel. The withdrawalId extra picks the title:
 * an absent or empty value gives the bind title, and any other value gives the update title. The
 * view model's countdown is shut down when the activity is destroyed.
 */
package com.app.shanjiang.retail.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBindCardBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.BindCardViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailBindCardActivity extends BindingBaseActivity<ActivityRetailBindCardBinding> implements TitleBarListener {

    private String withdrawalId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentParams();
    }

    private void readIntentParams() {

        // getStringExtra returns null when the extra is missing, replacing the "" default.
        // TextUtils.isEmpty treats null and "" the same.
        withdrawalId = getIntent().getStringExtra("withdrawalId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_bind_card;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new BindCardViewModel(getBinding(), this, getIntent());
    }


    @Override
    public String getTitleName() {
        return getString(TextUtils.isEmpty(withdrawalId) ? R.string.retail_title_bind_zfb : R.string.retail_title_update_zfb);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBinding().getViewModel().shutCountDown();
    }
}
