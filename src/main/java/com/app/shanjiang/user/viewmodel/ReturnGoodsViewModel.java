/*
 * Fetches return-order messages once, from the constructor, and appends them to the list. The
 * empty view is shown when the server reports success with no items. Tapping a message marks it
 * read on the client and sends a read request. Once the server confirms, an event carrying the
 * RETURN tab is published. Every tap on a non-null message opens its return detail.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentReturnGoodsBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.model.ReturnOrderMessageBean;
import com.app.shanjiang.user.model.ReturnOrderMessageListBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnGoodsViewModel extends BaseRecyclerViewModel<ReturnOrderMessageBean,FragmentReturnGoodsBinding> {

    private FragmentReturnGoodsBinding binding;
    private Context mContext;
    public ReturnGoodsViewModel(FragmentReturnGoodsBinding binding) {
        super(R.layout.item_return_goods_message);
        this.binding = binding;
        mContext = binding.getRoot().getContext();
        loginLogisticesDatas();
    }

    private void setEmptyTextHint(){
        binding.emptyLayout.emptyView.setBackgroundResource(R.drawable.message_default);
    }

    private void loginLogisticesDatas(){
        RxHttpUtils.createApi(ApiService.class).returnOrderMessage().compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                handleMessageList((ReturnOrderMessageListBean) o);
            }

            protected void handleMessageList(ReturnOrderMessageListBean result){
                // Nothing happens on a null or unsuccessful result. Items are appended, not
                // replaced, which is consistent with a single call from the constructor.
                if(result != null ){
                    if(result.success()){
                        List<ReturnOrderMessageBean> listBeen = result.getItems();
                        if(listBeen != null && !listBeen.isEmpty()){
                            items.addAll(listBeen);
                        }else{
                            binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    private void readMessage(String messageId){
        Map<String,String> params = new HashMap<>();
        params.put("message_id",messageId);
        // Sends the message id as "message_id". Only a successful reply leads to the event below.
        RxHttpUtils.createApi(ApiService.class).readMessage(params).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                handleReadResult((BaseBean) o);
            }

            protected void handleReadResult(BaseBean result){
                if(result != null){
                    if(result.success()){
                        // Publishes event code 65539 with the RETURN trade tab, so listeners
                        // elsewhere can react to a message being read.
                        EventPublish.sendEvent(new Event<Object>(65539,TradeMessageViewModel.TradeTypeTab.RETURN));
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, View v, ReturnOrderMessageBean data) {
        // A null item is ignored. The read flag is set before the request, so later taps on the
        // same item send no further read requests. The return detail opens either way.
        if(data != null){
            if(!data.isRead()){
                data.setRead(true);
                readMessage(data.getMessageId());
            }
            Util.loadReturnDetailData(mContext, data.getReturnNo());
        }
    }
}
