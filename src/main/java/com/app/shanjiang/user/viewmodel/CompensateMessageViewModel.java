/*
 * Shows compensation messages as a recycler list, using the item_compensate_message layout for
 * each row. loginLogisticesDatas fetches the list, appends it to the inherited items and publishes
 * an event carrying the COMPENSATE tab; a missing or empty list shows the empty view instead.
 * readMessage posts one message id as read and publishes the same event when the server reports
 * success. Items are appended rather than replaced, so loading again adds to what is already
 * listed.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentCompensateMessageBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.user.model.CompensateMessageBean;
import com.app.shanjiang.user.model.CompensateMessageListBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompensateMessageViewModel extends BaseRecyclerViewModel<CompensateMessageBean, FragmentCompensateMessageBinding> {
    private FragmentCompensateMessageBinding binding;
    private Context mContext;
    /**
     * The item layout goes to the base class; the binding is kept to reach the empty view, and the
     * context is kept for the network observers.
     */
    public CompensateMessageViewModel(FragmentCompensateMessageBinding binding) {
        super(R.layout.item_compensate_message);
        this.binding = binding;
        mContext=binding.getRoot().getContext();
    }

    /**
     * Tapping an item does nothing.
     */
    @Override
    public void onItemClick(View view, int pos, View itemView, CompensateMessageBean item) {
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setBackgroundResource(R.drawable.message_default);
    }


    public void loginLogisticesDatas() {
        RxHttpUtils.createApi(ApiService.class)
                .compensateMessage()
                .compose(CommonTransformer.<CompensateMessageListBean>switchSchedulers())
                .subscribe(new CommonObserver<CompensateMessageListBean>(mContext) {
                    @Override
                    protected void onSuccess(CompensateMessageListBean bean) {
                        handleCompensateMessageList(bean);
                    }

                    protected void handleCompensateMessageList(CompensateMessageListBean bean) {
                        // A null or unsuccessful reply changes neither the list nor the empty
                        // view.
                        if (bean != null && bean.success()) {
                            List<CompensateMessageBean> messageBeans = bean.getItems();
                            if (messageBeans != null && !messageBeans.isEmpty()) {
                                // Appends to the existing items, so calling this twice lists each
                                // returned message twice.
                                items.addAll(messageBeans);
                                EventPublish.sendEvent(new Event<>(65539, TradeMessageViewModel.TradeTypeTab.COMPENSATE));
                            } else {
                                // Only made visible here; nothing in this class hides it again
                                // when messages arrive later.
                                binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the id as "message_id". Only a successful reply publishes the COMPENSATE event, and a
     * failure has no handling beyond the base observer.
     */
    private void readMessage(String messageId) {
        Map<String, String> params = new HashMap<>();
        params.put("message_id", messageId);
        RxHttpUtils.createApi(ApiService.class)
                .readMessage(params)
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        handleReadMessageResult(bean);
                    }

                    protected void handleReadMessageResult(BaseBean bean) {
                        if (bean != null && bean.success()) {
                            EventPublish.sendEvent(new Event<>(65539, TradeMessageViewModel.TradeTypeTab.COMPENSATE));
                        }
                    }

                });
    }
}
