/*
 * Shows the withdrawal screen through a view model built from the binding, this activity and its
 * intent. When a screen started with request code 17 returns RESULT_OK, the card info is fetched
 * again.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailWithdrawBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.WithdrawViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailWithDrawActivity extends BindingBaseActivity<ActivityRetailWithdrawBinding> implements TitleBarListener {
    /**
     * Request code that screens launched from here must use; only a RESULT_OK return with this
     * code reloads the cards.
     */
    public static final int RETAIL_UPDATE_WITHDRWA_REQUESTCODE = 17;

    @Override
    public String getTitleName() {
        return getString(R.string.retail_title_withdraw);
    }

    @Override
    protected BaseViewModel<ActivityRetailWithdrawBinding> getViewModel() {
        return new WithdrawViewModel(getBinding(), this, getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, or a cancelled result, leaves the cards as they are.
        if (requestCode == RETAIL_UPDATE_WITHDRWA_REQUESTCODE && resultCode == RESULT_OK) {
            getBinding().getViewModel().getCardsInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_withdraw;
    }

}
