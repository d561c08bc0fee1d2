/*
 * Shows the trade message screen. Its tabs are built by TradeMessageViewModel on the support
 * fragment manager, with the tab type taken from the trade_type extra. The activity registers on
 * the event bus in onCreate and unregisters in onDestroy. While registered, it turns message-read
 * events into per-tab count updates on the view model.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityTradeMessageBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeMessageActivity extends SwipeBackBaseActivity implements TitleBarListener {

    private ActivityTradeMessageBinding binding;
    /**
     * Set once in onCreate and used by the event handler, which relies on it existing before any
     * event arrives.
     */
    private TradeMessageViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TradeMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Unlike the other screens' handlers, this one does not call super.onClick, so the base
        // class does not see these clicks.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_message);
        // start(Context) puts no trade_type extra, so a launch through it passes null as the tab
        // type.
        TradeMessageViewModel.TradeTypeTab type = (TradeMessageViewModel.TradeTypeTab) getIntent().getSerializableExtra("trade_type");
        viewModel = new TradeMessageViewModel(binding,getSupportFragmentManager(),type);
        binding.executePendingBindings();
        binding.setTitleBar(this);
        // Registered last, after viewModel is assigned, so a delivered event does not meet a null
        // view model.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void readMessageUpdateNumber(Event event){
        // 65539: a message was read
        if(65539 == event.getEventCode()){
            // The event data must be a TradeTypeTab; any other tab value, or null, falls through
            // without an update.
            TradeMessageViewModel.TradeTypeTab type = (TradeMessageViewModel.TradeTypeTab) event.getData();
            if(type == TradeMessageViewModel.TradeTypeTab.LOGISTICS){
                viewModel.updateOrderNumer(true);
            }else if(type == TradeMessageViewModel.TradeTypeTab.RETURN){
                viewModel.updateReturnNumer(true);
            }else if(type == TradeMessageViewModel.TradeTypeTab.COMPENSATE){
                viewModel.updateCompensateNumber(true);
            }
        }
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "04100000000");
        String s = params.formJsonString();
        params.clear();
        return s;
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.transaction_info);
    }
}
