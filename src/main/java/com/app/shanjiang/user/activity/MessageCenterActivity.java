/*
 * Message center screen. It binds a view model and sets a title bar whose action text marks all
 * messages read. It subscribes to the event bus for the whole lifetime from onCreate to onDestroy.
 * The data is refreshed on every resume. A button tap and an event with a specific code both
 * trigger the same one-key read.
 */
package com.app.shanjiang.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMessageCenterBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.MessageCenterViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends SwipeBackBaseActivity {

    private ActivityMessageCenterBinding binding;
    private MessageCenterViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);
        viewModel = new MessageCenterViewModel(this, binding);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        setTitleBarLayout(binding.titleBarLayoutIc.titleBarLayout);
        // The second string labels the title bar action whose view id is text_action, handled in
        // onClick.
        setHeadTitle(getString(R.string.message_centre),getString(R.string.one_key_read));
        // Registering here and unregistering in onDestroy keeps events delivered while the
        // activity is stopped.
        EventBusUtils.register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        viewModel.refreshData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.text_action:
                viewModel.oneKeyReadMsg();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneKeyReadMsgEventBus(Event e) {
        // Only this event code triggers the bulk read; other events are ignored.
        if (65537 == e.getEventCode()){
            viewModel.oneKeyReadMsg();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Only attempted when the view model actually holds a fragment.
        if (viewModel.getFragment() != null) {// 解除fragment中的会话监听
            viewModel.getFragment().getBinding().getViewModel().unRemoveSesstionListener();
        }
    }

    @Override
    public String getCurrentPageCode() {
        // The page code is serialized to JSON, and the params are cleared after use.
        RequestParams params = new RequestParams();
        params.put("page", "03900000000");
        String json = params.formJsonString();
        params.clear();
        return json;
    }

}
