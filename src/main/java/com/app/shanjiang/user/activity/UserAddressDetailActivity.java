/*
 * Shows a screen for editing one delivery address and hands its work to a
 * UserAddressDetailViewModel. onCreate sets up data binding, gives the view model the binding and
 * the launching intent, and registers this activity as the title bar and click listener. Clicks on
 * the region picker, delivery time and save views are passed on to that view model. The view model
 * is reached only through binding.getViewModel(), so onCreate must set it before any click, pause
 * or destroy uses it.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityUserAddressDetailBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel;

public class UserAddressDetailActivity extends SwipeBackBaseActivity implements TitleBarListener,
        ViewOnClickListener{


    private ActivityUserAddressDetailBinding binding;



    /**
     * Launches the screen with no extras, so getTitleName falls back to the default title. It uses
     * startActivity, so the RESULT_OK set on save is not delivered back to this caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserAddressDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_address_detail);
        // The view model gets the launching intent so it can read the extras itself.
        binding.setViewModel(new UserAddressDetailViewModel(binding, getIntent()));
        // Applies the view model to the views right away, before the title bar and listener are
        // set.
        binding.executePendingBindings();
        binding.setTitleBar(this);
        binding.setListener(this);

        // Turns the title bar's action text into the save button; its clicks arrive in onClick as
        // R.id.text_action.
        binding.titleLayout.textAction.setVisibility(View.VISIBLE);
        binding.titleLayout.textAction.setTextSize(14);
        binding.titleLayout.textAction.setText(getResources().getString(R.string.imgs_save));
    }

    @ClickTrace
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.region_choose_tv:
                binding.getViewModel().openChooseAreaDialog();
                break;
            case R.id.delivery_time_view_tv:
                binding.getViewModel().showBestTimeDialog();
                break;
            case R.id.text_action:
                // The screen closes only when the view model calls back, and the intent it passes
                // becomes the result data.
                binding.getViewModel().saveAddressDetail(new UserAddressDetailViewModel.SaveAddressDetailCallback() {
                    @Override
                    public void callback(Intent intent) {
                        setResult(RESULT_OK, intent);
                        finish(  );
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitleName() {

        // With the extra "add_address" set to true, the add title is used; if it is missing or
        // false, the default title is used.
        if (getIntent().getBooleanExtra("add_address", false)) {
            return getResources().getString(R.string.add_user_address_title);
        }
        return getResources().getString(R.string.user_address_title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog the view model is showing when the screen leaves the
        // foreground.
        binding.getViewModel().progressDialogDismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.getViewModel().onDestroy();
    }

    @Override
    public String getCurrentPageCode() {
        // Returns a JSON string with a single "page" key. The params are cleared because the
        // string already holds the data.
        RequestParams params=new RequestParams();
        params.put("page","06100000000");
        String str=params.formJsonString();
        params.clear();
        return str;
    }

}
