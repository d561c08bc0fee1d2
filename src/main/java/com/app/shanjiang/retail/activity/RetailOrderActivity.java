/*
 * Hosts the retail order list, leaving fragments and data to a RetailOrderViewModel that gets the
 * fragment manager and the Intent. Other screens open it through start with a RetailOrderQueryType
 * filter, and a btn_action click opens the mall search screen. The fragment the view model
 * currently reports serves as the base fragment for analysis.
 */
package com.app.shanjiang.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailOrderListBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.viewmodel.RetailOrderViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailOrderActivity extends BindingBaseActivity<ActivityRetailOrderListBinding> implements TitleBarListener, ViewOnClickListener {

    private String fromPage;

    @Override
    protected BaseViewModel getViewModel() {
        return new RetailOrderViewModel(this, getBinding(), getSupportFragmentManager(), getIntent());
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.string_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fromPage=getIntent().getStringExtra("fromPage");
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_retail_order_list;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            // Passes on the "sex" extra of this activity's own Intent, which is null when the
            // caller set none, as start does.
            case R.id.btn_action:

                //直接进入搜索页面

                MallSearchActivity.start(RetailOrderActivity.this,getIntent().getStringExtra("sex"));

                break;
        }
    }

    /**
     * Stores the enum under the "queryType" key as a Serializable extra.
     */
    public static void start(Context context, RetailOrderQueryType queryType) {

        Intent intent = new Intent();
        intent.setClass(context, RetailOrderActivity.class);
        intent.putExtra("queryType", queryType);
        context.startActivity(intent);
    }




    @Override
    public AnalysisFragment getBaseFragment() {
        // Returns whatever fragment the view model reports at the time of the call, so the result
        // follows its current fragment.
        return getBinding().getViewModel().getCurrentFragment();
    }
}
