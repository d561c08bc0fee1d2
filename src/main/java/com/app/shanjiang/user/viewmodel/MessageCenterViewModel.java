/*
 * Backs the message center: a list of message categories with unread counts, plus a
 * SessionListFragment placed into R.id.content during construction. refreshData fetches the
 * counts. The first successful response becomes the list, and later responses only copy numbers
 * onto the existing entries by position. Tapping an item opens one of three activities depending
 * on its type. The read-all dialog calls readedNews, sets every count to zero on success and can
 * also clear the session fragment's unread messages.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMessageCenterBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SessionListFragment;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.MessageListActivity;
import com.app.shanjiang.user.activity.SystemMessageActivity;
import com.app.shanjiang.user.activity.TradeMessageActivity;
import com.app.shanjiang.user.model.MessageResponce;
import com.app.shanjiang.user.model.MessageTypeResponce;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MessageCenterViewModel extends BaseRecyclerViewModel<MessageTypeResponce, ActivityMessageCenterBinding> {

    /**
     * Null until the first successful count response. After that it holds the same objects that
     * were added to items, so calling setNumber on its entries changes the rows in the list.
     */
    private List<MessageTypeResponce> newsList;
    private FragmentActivity activity;
    private ActivityMessageCenterBinding binding;
    private SessionListFragment fragment;

    public MessageCenterViewModel(FragmentActivity mContext, ActivityMessageCenterBinding binding) {
        super(R.layout.item_rv_message_type);
        this.activity = mContext;
        this.binding = binding;
        // Draws a 1 dp divider in divider_color; every dp value is converted to pixels with
        // UITool.dip2px on the application context.
        setItemDecoration(new RecycleViewDivider(MainApp.getAppInstance(), 0,
                UITool.dip2px(MainApp.getAppInstance(),1),
                MainApp.getAppInstance().getResources().getColor(R.color.divider_color),UITool.dip2px(MainApp.getAppInstance(),13)));
        addSessionFragment();
    }

    public SessionListFragment getFragment() {
        return fragment;
    }

    /**
     * replace removes whatever R.id.content holds. commitAllowingStateLoss lets the commit go
     * through even after the activity's state has been saved.
     */
    private void addSessionFragment() {
        fragment = new SessionListFragment();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void refreshData() {

        loadData();
    }

    private void loadData() {
        RxHttpUtils
                .createApi(ApiService.class)
                .systemMsgCount()
                .compose(CommonTransformer.<MessageResponce>switchSchedulers())
                .subscribe(new CommonObserver<MessageResponce>(activity) {
                    @Override
                    protected void onSuccess(MessageResponce messageResponce) {
                        handleMessageCount(messageResponce);
                    }

                    protected void handleMessageCount(MessageResponce messageResponce) {
                        // Only the first successful response fills the list. Later calls keep the
                        // same entries and update their counts, so refreshing never duplicates
                        // rows.
                        if (messageResponce.success()) {
                            if (newsList == null) {
                                newsList = messageResponce.getNews();
                                items.addAll(newsList);
                            } else {
                                upateMessageNumber(messageResponce);
                            }
                        }
                    }
                });
    }

    /**
     * Copies counts by index, so the new list must be in the same order as the stored one. If it
     * is longer, get(i) throws, and the exception is caught and logged. For example, with 3 stored
     * entries and 4 new ones, entries 0 to 2 are updated and i = 3 ends the loop; a null news list
     * also ends up in the catch.
     */
    private void upateMessageNumber(MessageResponce messageResponce) {
        try {
            List<MessageTypeResponce> newList = messageResponce.getNews();
            int length = newList.size();
            for (int i = 0; i < length; i++) {
                newsList.get(i).setNumber(newList.get(i).getNumber());
            }
        } catch (Exception e) {
            Logger.e("upateMessageNumber error ", e);
        }

    }

    @Override
    public void onItemClick(View v, int positon, View rootView, MessageTypeResponce messageTypeResponce) {
        if (messageTypeResponce != null) {
            // Type 0 opens a generic list with the item's name and url, type 1 opens trade
            // messages and type 2 opens system messages; any other type is ignored.
            if (messageTypeResponce.getType() == 0) {
                MessageListActivity.start(activity, messageTypeResponce.getName(), messageTypeResponce.getUrl());
            } else if (messageTypeResponce.getType() == 1) {
                TradeMessageActivity.start(activity);
            } else if (messageTypeResponce.getType() == 2) {
                SystemMessageActivity.start(activity);
            }
        }
    }


    public void showReadDialog(final boolean clearUnread) {
        final Dialog exitDialog = new CustomDialog(activity, R.style.Theme_dialog);
        exitDialog.setContentView(R.layout.custom_dialog);
        TextView tvContent = (TextView) exitDialog.findViewById(R.id.txt_content);
        tvContent.setText(activity.getString(R.string.read_all_message_hint));
        TextView cancel = (TextView) exitDialog.findViewById(R.id.btn_cancel);
        TextView sure = (TextView) exitDialog.findViewById(R.id.btn_sure);
        exitDialog.show();

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs asynchronously. The fragment clear and the dialog dismissal
                // below happen at once, without waiting for the server's answer.
                RxHttpUtils
                        .createApi(ApiService.class)
                        .readedNews()
                        .compose(CommonTransformer.switchSchedulers())
                        .subscribe(new CommonObserver<BaseBean>(activity) {
                            @Override
                            protected void onSuccess(BaseBean baseBean) {
                                handleReadAllResult(baseBean);
                            }

                            protected void handleReadAllResult(BaseBean baseBean) {
                                if (baseBean.success()) {
                                    // Sets every count to zero and then notifies the adapter
                                    // directly, so the rows redraw.
                                    for (MessageTypeResponce messageTypeResponce : items) {
                                        messageTypeResponce.setNumber(0);
                                    }

                                    binding.messageTypeRecylerview.getAdapter().notifyDataSetChanged();
                                } else {
                                    Toast.makeText(activity,baseBean.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                // Clears the session fragment's unread messages only when the caller asked for it
                // and the fragment exists.
                if (clearUnread && fragment != null) {
                    fragment.getBinding().getViewModel().clearUnreadMsg();
                }
                exitDialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * The one-key read always clears session unread messages as well.
     */
    public void oneKeyReadMsg() {
        showReadDialog(true);
    }
}
