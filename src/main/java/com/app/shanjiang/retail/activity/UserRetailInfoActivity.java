/*
 * Shows the user's distribution info screen under a translucent status bar. onCreate makes the
 * status bar translucent on KITKAT and later, registers for EventBus events, and pushes the top
 * content and title bar down by the status bar height. It then has initView add the 45 dp title
 * height to mBarHeight, and the scroll listener uses that total to switch the title bar between
 * transparent and a solid bar with a visible title. RetailInfoViewModel is built from the binding:
 * an event whose code is 65569 makes it reload shop info, and a permission result may dial the
 * customer phone. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.app.shanjiang.retail.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailUsrInfoBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.viewmodel.RetailInfoViewModel;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.netease.neliveplayer.util.sys.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 分销-用户分销信息
 *
 */
public class UserRetailInfoActivity extends BindingBaseActivity<ActivityRetailUsrInfoBinding> {

    /**
     * Request code used when asking again for CALL_PHONE. onRequestPermissionsResult below does
     * not ask again for a result carrying this code.
     */
    public static final int RC_CALL_PHONE = 0x2001;

    /**
     * Scroll threshold in pixels for the title bar switch; below KITKAT it holds only the
     * converted 45 dp, because the status bar part is never added.
     */
    private int mBarHeight = 0; // 标题栏高度 + 状态栏高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Registration is what lets refreshShopInfo receive events; it must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Both this call and initView add to mBarHeight, so their order does not change the final
        // threshold.
        setStatusTitleBarHeight(getBinding().liner);
        initView();
    }

    private void initView() {
        // Example: if the status bar is 72 px and 45 dp converts to 135 px, mBarHeight ends at
        // 207.
        mBarHeight += ScreenUtil.dip2px(45);
        getBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The comparison is strict, so at exactly mBarHeight the title stays hidden and
                // the bar transparent; scrolling back to or above the threshold restores that
                // state.
                if (scrollY > mBarHeight) {
                    getBinding().tvTitle.setVisibility(View.VISIBLE);
                    getBinding().titleBar.setBackgroundColor(Color.parseColor("#FED11F"));
                } else {
                    getBinding().tvTitle.setVisibility(View.GONE);
                    getBinding().titleBar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
    }

    /**
     * 设置标题状态栏高度和标题栏上下间距
     *
     * @param contentView 子布局视图
     */
    private void setStatusTitleBarHeight(View contentView) {
        // Android 4.4及以上版本的全屏处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View childView;
            RelativeLayout.LayoutParams params;

            // 修正顶部子布局间距
            childView = contentView.findViewById(R.id.scroll_view).findViewById(R.id.sv_content).findViewById(R.id.top_1);
            // A failed lookup gives 0, in which case the margin, height and padding below are left
            // effectively unchanged.
            int statusBarHeight = getStatusBarHeight();
            params = (RelativeLayout.LayoutParams) childView.getLayoutParams();
            // The status bar height is added to the margin already set in the layout, so the top
            // block starts below the translucent status bar.
            params.setMargins(params.leftMargin, params.topMargin + statusBarHeight, params.rightMargin, params.bottomMargin);
            childView.setLayoutParams(params);

            // 获取标题栏布局
            childView = contentView.findViewById(R.id.title_bar);
            // 动态调整标题栏布局高度
            params = (RelativeLayout.LayoutParams) childView.getLayoutParams();
            // The height grows by the status bar height while the top padding takes up that same
            // amount, so the visible bar keeps its layout height below the status bar.
            params.height += statusBarHeight;
            childView.setPadding(0, statusBarHeight, 0, 0);
            childView.setLayoutParams(params);

            // The status bar part of the threshold is added only here, so it is counted only on
            // KITKAT and later.
            mBarHeight += statusBarHeight;

            StatusBarUtils.statusBarLightMode(this);
        }
    }

    /**
     * 利用反射获取状态栏高度
     *
     * @return 状态栏高度，获取失败时为0
     */
    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Reads the status bar dimension id from the platform's internal resource class
            // through reflection.
            Class<?> statusBarClass = Class.forName("com.android.internal.R$dimen");
            Object statusBarObject = statusBarClass.newInstance();
            // The static field's value is turned into text and parsed back into the resource id.
            int resId = Integer.parseInt(statusBarClass.getField("status_bar_height").get(statusBarObject).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_usr_info;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new RetailInfoViewModel(getBinding(), this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current CALL_PHONE grant is checked, not grantResults. When granted, it dials the
        // customer phone from the app start data at once. Otherwise it asks again once with
        // RC_CALL_PHONE, unless this result already came from that repeated request.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // The number comes from the app-wide start data at the moment of the result, placed in
            // a tel: URI for ACTION_CALL.
            intent.setData(Uri.parse("tel:" + MainApp.getAppInstance().getStartData().getCustomerPhone()));
            startActivity(intent);
        } else if (requestCode != RC_CALL_PHONE) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, RC_CALL_PHONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShopInfo(Event event) {
        // Any other event code is ignored.
        if (65569 == event.getEventCode()) {
            getBinding().getViewModel().getShopInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
