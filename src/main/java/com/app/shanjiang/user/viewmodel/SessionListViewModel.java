/*
 * Shows customer-service chat sessions from POPManager as a list. Each session gets the shop
 * avatar and name looked up by its contact id. loadData fills the list and registers a change
 * listener once; unRemoveSesstionListener detaches it. Updates change matching entries in place,
 * which also changes the objects shared with items. A long press asks for confirmation and then
 * deletes the session from POPManager and from the list. Clearing unread counts resets every
 * listed session, both in POPManager and on the client.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSessionListBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.SessionListResponce;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.qiyukf.unicorn.api.pop.OnSessionListChangedListener;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.api.pop.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class SessionListViewModel extends BaseRecyclerViewModel<SessionListResponce, FragmentSessionListBinding> {

    /**
     * Every session converted by addSessionList, held as the same objects that go into items.
     * Changes made through this list are therefore seen by the adapter's items.
     */
    private List<SessionListResponce> sessionInfoList = new ArrayList<>();
    private SessionListChangedListener sessionListChangedListener;
    private Activity activity;
    private FragmentSessionListBinding binding;
    public SessionListViewModel(Activity activity , FragmentSessionListBinding binding) {
        super(R.layout.item_rv_session_list);
        this.activity = activity;
        this.binding = binding;
        // Divider built with the app context: 1dp and 13dp are converted to pixels with dip2px and
        // combined with the divider color.
        setItemDecoration(new RecycleViewDivider(MainApp.getAppInstance(), 0, UITool.dip2px(MainApp.getAppInstance(), 1), MainApp.getAppInstance().getResources().getColor(R.color.divider_color),UITool.dip2px(MainApp.getAppInstance(), 13)));
        loadData();
    }

    /**
     * 加载会话列表
     */
    public void loadData() {
        // Each call appends the current sessions. Neither sessionInfoList nor items is cleared, so
        // a second call would list every session twice.
        List<Session> sessionList = POPManager.getSessionList();
        addSessionList(sessionList);
        // The null check keeps the listener from being registered more than once across repeated
        // loadData calls.
        if (sessionListChangedListener == null) {
            sessionListChangedListener = new SessionListChangedListener();
            POPManager.addOnSessionListChangedListener(sessionListChangedListener, true);
        }
    }

    public void unRemoveSesstionListener(){
        // Calls the same POPManager method with false, the counterpart of the true passed in
        // loadData, using the listener instance created there.
        POPManager.addOnSessionListChangedListener(sessionListChangedListener, false);
    }
    /**
     * 监听会话列表变化
     */
    private class SessionListChangedListener implements OnSessionListChangedListener {

        @Override
        public void onSessionUpdate(List<Session> sessions) {
            updateSessionList(sessions);
        }

        @Override
        public void onSessionDelete(String contactId) {
        }
    }

    private void addSessionList(List<Session> sessions) {
        for (Session session : sessions) {
            // Shop details come from POPManager by contact id. The avatar, name, last content,
            // unread count, time and contact id are copied into one list entry.
            ShopInfo shopInfo = POPManager.getShopInfo(session.getContactId());
            SessionListResponce mSession = new SessionListResponce(shopInfo.getAvatar(), shopInfo.getName(),
                    session.getContent(), session.getUnreadCount(), session.getTime(), session.getContactId());
            sessionInfoList.add(mSession);
        }
        items.addAll(sessionInfoList);
    }

    /**
     * 更新会话列表
     *
     * @param sessions 会话列表
     */
    private void updateSessionList(List<Session> sessions) {
        // Each incoming session is matched by contact id, and the search stops at the first match.
        // Sessions with no existing entry are skipped, so this path never adds new rows.
        for (Session session : sessions) {
            for (SessionListResponce sessionInfo : sessionInfoList) {
                if (session.getContactId().equals(sessionInfo.getContactId())) {
                    sessionInfo.setLastMessage(session.getContent());
                    sessionInfo.setSessionTime(session.getTime());
                    sessionInfo.setUnReadCount(session.getUnreadCount());
                    break;
                }
            }
        }
    }

    /**
     * 清空未读数
     */
    public void clearUnreadMsg() {
        // Clears the unread count in POPManager and sets it to 0 locally for every item, then
        // refreshes the whole adapter once.
        for (SessionListResponce sessionInfo : items) {
            POPManager.clearUnreadCount(sessionInfo.getContactId());
            sessionInfo.setUnReadCount(0);
        }
        binding.sessionListRecylerview.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, View v, SessionListResponce data) {
        // The contact id is passed as the shop id. The shop name and the user's VIP level from
        // UserInfoCache go with it when opening the consult screen.
        ConsultSourceBean sourceBean = new ConsultSourceBean();
        sourceBean.setShopId(data.getContactId());
        // 传递给客服vip等级
        sourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(activity));
        MainApp.consultService(activity,  "", data.getShopName(),null,sourceBean);
    }

    @Override
    public boolean onItemLongClick(int position, View v, SessionListResponce data) {
        // The long press is consumed (true) only when an item exists, which opens the delete
        // confirmation.
        if(data != null){
            showDeleteDialog(data);
            return true;
        }
        return false;
    }

    public void showDeleteDialog(final SessionListResponce sessionInfo) {
        // A new dialog is built on each long press. The listeners are attached after show, and
        // each captures this press's session.
        final Dialog mConfirmDialog = new CustomDialog(activity, R.style.Theme_dialog);
        mConfirmDialog.setContentView(R.layout.custom_dialog);
        TextView tv_mess = (TextView) mConfirmDialog.findViewById(R.id.txt_content);
        tv_mess.setText(activity.getString(R.string.delete_message_hint));
        TextView cancleBtn = (TextView) mConfirmDialog.findViewById(R.id.btn_cancel);
        TextView makeSure = (TextView) mConfirmDialog.findViewById(R.id.btn_sure);
        mConfirmDialog.show();

        makeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session is deleted in POPManager with the true flag and removed from items.
                // sessionInfoList keeps its entry, so later updates for that contact id still
                // match it.
                POPManager.deleteSession(sessionInfo.getContactId(), true);
                items.remove(sessionInfo);
                binding.sessionListRecylerview.getAdapter().notifyDataSetChanged();
                mConfirmDialog.dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDialog.dismiss();
            }
        });
    }

}
