/*
 * Hosts the retail order detail screen, run by OrderDetailViewModel. The order detail is loaded
 * each time the activity starts, so returning to the screen refreshes it. The view model's
 * countdown is shut down on destroy. Once CALL_PHONE is granted, a permission answer leads to a
 * direct call to the customer phone from the app's start data.
 */
package com.app.shanjiang.retail.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailOrderDetailBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.viewmodel.OrderDetailViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import pub.devrel.easypermissions.EasyPermissions;

public class RetailOrderDetailActivity extends BindingBaseActivity<ActivityRetailOrderDetailBinding> implements TitleBarListener, ViewOnClickListener {


    @Override
    protected BaseViewModel getViewModel() {
        return new OrderDetailViewModel(getBinding(), this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_order_detail;
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs after returning from another activity or from the background, so each
        // return sends a new detail request.
        getBinding().getViewModel().getOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBinding().getViewModel().shutCountDown();
    }

    /**
     * Request code for the CALL_PHONE request made from the permission callback. An answer
     * carrying it is not asked again, which stops the prompt from repeating.
     */
    public static final int RC_CALL_PHONE = 0x2001;

    /**
     * requestCode is not checked. If CALL_PHONE is held, the customer phone from the start data is
     * dialled directly. Otherwise, unless this answer is already for RC_CALL_PHONE, the permission is
     * asked for again under RC_CALL_PHONE, and that answer returns here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (EasyPermissions.hasPermissions(RetailOrderDetailActivity.this, Manifest.permission.CALL_PHONE)) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL dials without the user confirming, which is why the granted CALL_PHONE
            // check comes first.
            intent.setData(Uri.parse("tel:" + MainApp.getAppInstance().getStartData().getCustomerPhone()));
            startActivity(intent);

        } else if (requestCode != RC_CALL_PHONE) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, RC_CALL_PHONE);
        }
    }
}
