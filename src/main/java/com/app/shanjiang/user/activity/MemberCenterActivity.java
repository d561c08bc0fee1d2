/*
 * Member center screen: it inflates a data-binding layout, creates the view model from the
 * launching intent and binds it, then binds this activity as click and title-bar listener. The
 * start overloads differ only in the extra they add, "update_info" or "member_type", and the view
 * model reads them through the intent. Button clicks delegate to the view model. onResume
 * refreshes member info and onStop unregisters the view model's event bus.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMemberCenterBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.MemberCenterViewModel;

/**
 * 功能：会员中心.
 */

public class MemberCenterActivity extends SwipeBackBaseActivity implements TitleBarListener,ViewOnClickListener {

    private MemberCenterViewModel viewModel;
    private ActivityMemberCenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_center);
        // The view model is built from the intent, so the extras from the start overloads are
        // available to it.
        viewModel = new MemberCenterViewModel(this, binding, getIntent());
        binding.setViewModel(viewModel);
        // Pending bindings are flushed now, so the views show view-model data before the listeners
        // are attached.
        binding.executePendingBindings();

        binding.setListener(this);
        binding.setTitleBar(this);

    }
    /**
     * This overload sets no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MemberCenterActivity.class);
        context.startActivity(intent);
    }
    public static void start(Context context, boolean isUpdateInfo) {
        Intent intent = new Intent();
        intent.setClass(context, MemberCenterActivity.class);
        intent.putExtra("update_info",isUpdateInfo);
        context.startActivity(intent);
    }

    public static void start(Context context,int memberType) {
        Intent intent = new Intent();
        intent.setClass(context, MemberCenterActivity.class);
        intent.putExtra("member_type", memberType);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.member_center);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.submit_btn:
                viewModel.openedMember();
                break;
            case R.id.buy_btn:
                // The order type is set on the application instance before the purchase flow
                // starts.
                MainApp.getAppInstance().setOrderType("2");
                viewModel.payBuyMember();
                break;
            case R.id.member_protocol_tv:
                viewModel.memberProtocol();
                break;
            case R.id.copy_tv:
                viewModel.copySvipCode();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Member info is refreshed on every resume, including a return from payment or another
        // screen.
        binding.getViewModel().resumeMemberInfoView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The view model's event bus is unregistered each time the activity stops, not only when
        // it is destroyed.
        binding.getViewModel().unRegisterEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getCurrentPageCode() {
        // The page code is serialized to JSON for statistics, and the params are cleared after
        // use.
        RequestParams params = new RequestParams();
        params.put("page", "06900000000");
        String json = params.formJsonString();
        params.clear();
        return json;
    }

}
