/*
 * Shows the system message list. The layout is bound by hand in onCreate rather than through a
 * binding base class, and is given a SystemMessageViewModel. The refresh-layout callbacks do no
 * work here, and the page code is reported as a one-field JSON string.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivitySystemMessageBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.SystemMessageViewModel;

public class SystemMessageActivity extends SwipeBackBaseActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    private ActivitySystemMessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_system_message);
        // Both binding variables are set before executePendingBindings, so the bound views reflect
        // them immediately.
        binding.setTitleBar(this);
        binding.setViewModel(new SystemMessageViewModel(binding));
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the back button then closes the screen.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "系统消息";
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returning false reports that no load-more was started.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public String getCurrentPageCode() {
        // One page code is wrapped in RequestParams and turned into JSON, and the params are
        // cleared before the string is returned.
        RequestParams params = new RequestParams();
        params.put("page","03200000000");
        String s = params.formJsonString();
        params.clear();
        return s;
    }
}
