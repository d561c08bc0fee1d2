/*
 * Shows the order list through OrderViewModel, which receives the launch intent and so the
 * "queryType" extra set by start. An optional "fromPage" extra is remembered so that Back returns
 * to home when the screen was opened after committing an order. The view model's current fragment
 * is reported as the analysis fragment, and each resume runs a check from SystemUtils.
 */
package com.app.shanjiang.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityOrderListBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.viewmodel.OrderViewModel;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class OrderActivity extends BindingBaseActivity<ActivityOrderListBinding> implements TitleBarListener,
        ViewOnClickListener {

    private String fromPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * OrderQueryType is an enum and therefore serializable, so it travels as a Serializable extra.
     * This launcher sets neither "fromPage" nor "sex".
     */
    public static void start(Context context, OrderQueryType orderQueryType) {
        Intent intent = new Intent();
        intent.setClass(context, OrderActivity.class);
        intent.putExtra("queryType", orderQueryType);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new OrderViewModel(this, getBinding(), getSupportFragmentManager(), getIntent());
    }


    @Override
    public String getTitleName() {
        return getResources().getString(R.string.string_order);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // fromPage is null when the extra is absent, and onBackPressed guards against that case.
        fromPage = getIntent().getStringExtra("fromPage");
    }

    @Override
    public void onBackPressed() {
        // Only the exact value "commitOrderPager" sends the user home; a missing or different
        // value just finishes the screen.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("commitOrderPager")) {
            ((MainApp) getApplication()).returnToHome(OrderActivity.this, true);
            finish();
        } else {
            finish();
        }
        // Both branches finish the activity before the default back handling runs.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_action:
                // The "sex" extra is passed through unchanged and is null when start launched this
                // screen.
                MallSearchActivity.start(this, getIntent().getStringExtra("sex"));
                break;
            default:
                break;
        }
    }

    @Override
    public AnalysisFragment getBaseFragment() {
        // Analytics follows whichever fragment the view model currently reports, so the result
        // changes with the selected tab.
        return getBinding().getViewModel().getCurrentFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SystemUtils.checkOPPOWxPaySuccess(this);
    }

}
