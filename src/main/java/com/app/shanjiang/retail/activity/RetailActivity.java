/*
 * Hosts the retail home screen, whose logic lives in a RetailViewModel built from the binding,
 * this activity and its Intent. On KitKat and later the status bar is translucent, the title bar
 * is stretched to sit under it, and the header view is pushed below the enlarged title bar.
 * Results from the product selection and plus-price screens refresh the view model, and the notice
 * view runs only while the activity is in the foreground.
 */
package com.app.shanjiang.retail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.RetailViewModel;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.lang.reflect.Field;

public class RetailActivity extends BindingBaseActivity<ActivityRetailBinding> {

    /**
     * Request codes whose RESULT_OK answers make onActivityResult refresh the view model. Any
     * other code or result is ignored here.
     */
    public static final int RETAIL_SELECT_PRODUCT_REQUESTCODE = 35;
    public static final int RETAIL_PLUS_REQUESTCODE = 36;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // It uses the binding's view model, so it comes after super.onCreate.
        setStatusTitleBarHeight(getBinding().getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail;
    }


    @Override
    protected BaseViewModel getViewModel() {
        return new RetailViewModel(getBinding(), this, getIntent());
    }



    private void setStatusTitleBarHeight(View binding) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View root = binding.findViewById(R.id.title_bar_layout);
            root.setVisibility(View.VISIBLE);
            // Example: a 48 px title bar under a 24 px status bar becomes 72 px tall with 24 px
            // top padding, so its content stays below the status bar. The header view then gets 72
            // px top padding.
            int statusBarHeight = getStatusBarHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) root.getLayoutParams();
            layoutParams.height = layoutParams.height + statusBarHeight;
            root.setLayoutParams(layoutParams);
            root.setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.statusBarLightMode(RetailActivity.this);

            getBinding().getViewModel().headRetailViewBinding.getRoot().setPadding(0, layoutParams.height, 0, 0);
        }
    }

    /**
     * Reads the platform's internal status_bar_height dimen by reflection. Any failure is printed
     * and yields 0, which leaves the title bar height unchanged.
     */
    protected int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if ((requestCode == RETAIL_SELECT_PRODUCT_REQUESTCODE || requestCode == RETAIL_PLUS_REQUESTCODE) && resultCode == Activity.RESULT_OK){

            getBinding().getViewModel().refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getBinding().noticeview != null) {


            getBinding().noticeview.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getBinding().noticeview != null) {


            getBinding().noticeview.pause();
        }
    }
}
