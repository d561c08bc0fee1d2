/*
 * Shows the referrer entry screen, opened for a result from MeFragment. The confirm tap is passed
 * to ReferrerViewModel.checkReferrerPhone, which does the checking; the layout and title come from
 * resources.
 */
package com.app.shanjiang.user.activity;

import android.content.Intent;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityReferrerBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.user.viewmodel.ReferrerViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class ReferrerActivity extends BindingBaseActivity<ActivityReferrerBinding> {

    public static void startForResult(MeFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ReferrerActivity.class);
        // Started from the fragment, so the result is delivered to the fragment's onActivityResult
        // with the given request code.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new ReferrerViewModel(getBinding());
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; the confirm button is then the only id handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confir_add_tv:
                getBinding().getViewModel().checkReferrerPhone();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return getString(R.string.sdjj_referrer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referrer;
    }
}
