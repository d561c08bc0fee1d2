/*
 * Fetches system messages once, from the constructor, and appends them to the list. A successful
 * empty reply shows the empty view instead. Tapping an unread message (isRead 0) marks it read on
 * the client and sends a read request. A message with a URL opens in WebviewActivity.
 */
package com.app.shanjiang.user.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivitySystemMessageBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.user.model.SysMsgListBean;
import com.app.shanjiang.user.model.SystemMsgBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageViewModel extends BaseRecyclerViewModel<SystemMsgBean,ActivitySystemMessageBinding> {

    private ActivitySystemMessageBinding mBinding;

    public SystemMessageViewModel(ActivitySystemMessageBinding binding) {
        super(R.layout.item_system_msg);
        this.mBinding = binding;
        loadData();
    }

    /**
     * Returns true as soon as the request is subscribed. The value reflects neither the later
     * response nor whether any items arrived.
     */
    public boolean loadData() {
        RxHttpUtils.createApi(ApiService.class).returnSysMessage().compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mBinding.getRoot().getContext()) {
            @Override
            protected void onSuccess(Object o) {
                handleMessageList((SysMsgListBean) o);
            }

            protected void handleMessageList(SysMsgListBean result){
                // Only a successful result changes the screen. Items are appended, and an empty or
                // null list switches the empty view on with type 31.
                if(result.success()){
                    List<SystemMsgBean> listBeen = result.getItems();
                    if(listBeen != null && !listBeen.isEmpty()){
                        items.addAll(listBeen);
                    }else{
                        mBinding.empty.setVisibility(View.VISIBLE);
                        mBinding.empty.updateEmptyType(31);
                    }
                }
            }
        });
        return true;
    }

    @Override
    public void onItemClick(View view, int position, View v, SystemMsgBean data) {
        // isRead 0 marks an unread message. It is set to 1 before the request, so further taps do
        // not send the read request again.
        if(data.getIsRead() == 0){
            data.setIsRead(1);
            readMessage(data.getMessageId());
        }
        // Only a non-empty URL opens the web view, with an empty string as the third argument.
        if(!TextUtils.isEmpty(data.getUrl())){
            WebviewActivity.start(mBinding.getRoot().getContext(), data.getUrl(), "");
        }
    }
    /**
     * Sends the message id as "message_id". The reply handler below does nothing, so the result
     * never changes the screen.
     */
    private void readMessage(String messageId){
        Map<String,String> params = new HashMap<>();
        params.put("message_id",messageId);
        RxHttpUtils.createApi(ApiService.class).readMessage(params).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mBinding.getRoot().getContext()) {
            @Override
            protected void onSuccess(Object o) {
                handleReadResult((BaseBean)o);
            }

            protected void handleReadResult(BaseBean result){

            }
        });
    }
}
