/*
 * Shows logistics messages in a list. The constructor requests orderMessage and appends the
 * returned items to the base class's items, or shows the empty view when none come back. Tapping
 * an item marks it read locally and reports the read to the server. On success it publishes an
 * event tagged with TradeTypeTab.LOGISTICS, and the order detail screen opens with the item's
 * order number.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentLogisticsBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.user.model.LogisticsBean;
import com.app.shanjiang.user.model.LogisticsListBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsViewModel extends BaseRecyclerViewModel<LogisticsBean, FragmentLogisticsBinding> {
    private Context mContext;
    private FragmentLogisticsBinding binding;

    public LogisticsViewModel(FragmentLogisticsBinding binding) {
        // Passes item_logistics to the base class as the layout for each row.
        super(R.layout.item_logistics);
        this.binding = binding;
        mContext = binding.getRoot().getContext();
        // Loading starts from the constructor, so binding and mContext must be assigned before
        // this call.
        loginLogisticesDatas();
    }

    //获取物流列表数据
    private void loginLogisticesDatas() {
        RxHttpUtils
                .createApi(ApiService.class)
                .orderMessage()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<LogisticsListBean>(mContext) {
                    @Override
                    protected void onSuccess(LogisticsListBean logisticsListBean) {
                        handleLogisticsList(logisticsListBean);
                    }

                    protected void handleLogisticsList(LogisticsListBean logisticsListBean) {
                        // A null or unsuccessful response leaves the list unchanged and does not
                        // touch the empty view's visibility.
                        if (logisticsListBean != null) {
                            if (logisticsListBean.success()) {
                                List<LogisticsBean> items = logisticsListBean.getItems();
                                if (items != null && !items.isEmpty()) {
                                    // Items are appended, not replaced, so loading a second time
                                    // would add the same entries again.
                                    LogisticsViewModel.this.items.addAll(items);
                                } else {
                                    binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 查看物流详情
     *
     * @param v view
     */
    @Override
    public void onItemClick(View v, int positon, View rootView, LogisticsBean logisticsBean) {
        if (logisticsBean != null) {
            // The local read flag is set before the request, so later taps never send the read
            // again, even if this request fails.
            if (!logisticsBean.isRead()) {
                logisticsBean.setRead(true);
                readMessage(logisticsBean.getMessageId());
            }
            // The detail screen opens for every non-null item, whether it was already read or not.
            Intent intent = new Intent(mContext, UserOrderDetailActivity.class);
            intent.putExtra("order_no", logisticsBean.getOrderNo());
            mContext.startActivity(intent);
        }
    }

    private void readMessage(String messageId) {
        Map<String, String> header = new HashMap<>();
        // The message id is sent as a request header.
        header.put("message_id", messageId);
        RxHttpUtils
                .createApi(ApiService.class)
                .readMessage(header)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        handleReadMessageResult(baseBean);
                    }

                    protected void handleReadMessageResult(BaseBean baseBean) {
                        if (baseBean != null && baseBean.success()) {
                            // The event is sent only after the server confirms the read.
                            EventPublish.sendEvent(new Event<>(65539, TradeMessageViewModel.TradeTypeTab.LOGISTICS));
                        }
                    }
                });
    }

    private void setEmptyTextHint() {
    }
}
