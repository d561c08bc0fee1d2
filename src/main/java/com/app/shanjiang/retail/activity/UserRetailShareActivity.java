/*
 * Opens a share screen for one of three payloads: a product list under the extra "data", a single
 * product under "product", or shop info under "shop", each passed by its own static starter.
 * RetailShareViewModel receives the whole launching Intent, so these extra keys are the only link
 * between the starters and the view model. The window is laid out over the full screen with no
 * limits. When the screen is destroyed, the view model's deleteTemp is called.
 */
package com.app.shanjiang.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailShareBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.viewmodel.RetailShareViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;

/**
 * 分销-用户分享
 *
 */
public class UserRetailShareActivity extends BindingBaseActivity<ActivityRetailShareBinding> {

    public static void startActivity4list(Context context, ArrayList<RetailProductBean.DataBean.ListBean> list) {
        Intent intent = new Intent(context, UserRetailShareActivity.class);
        // Each starter sets just one of the three keys, so the view model sees only one payload
        // per launch.
        intent.putExtra("data", list);
        context.startActivity(intent);
    }

    public static void startActivity4product(Context context, RetailProductBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context, UserRetailShareActivity.class);
        intent.putExtra("product", bean);
        context.startActivity(intent);
    }

    public static void startActivity4shop(Context context, RetailShopInfoBean.DataBean bean) {
        Intent intent = new Intent(context, UserRetailShareActivity.class);
        intent.putExtra("shop", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two flags let the layout extend into the screen areas outside the normal window
        // bounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_share;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new RetailShareViewModel(getBinding(), this, getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Temporary data cleanup is left to the view model, after the base class teardown.
        getBinding().getViewModel().deleteTemp();
    }

}
