/*
 * Fetches the system message counts for a logged-in user and adds them up. The total is passed to
 * a NoReadNumber callback. getNumber turns a total into badge text.
 */
package com.app.shanjiang.user.common;

import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.user.model.MessageResponce;
import com.app.shanjiang.user.model.MessageTypeResponce;

import java.util.List;

/**
 * 未读消息数
 */
public class MessageUtils {

    /** 超过这个数显示 "99+" */
    public static final int MAX_NUMBER = 99;

    public interface NoReadNumber {
        void result(int number);
    }

    /**
     * 请求各类消息的未读数，合计后回调；请求失败或未登录时不回调
     */
    public void requestNoReadNumber(Context context, final NoReadNumber noReadNumber) {
        // A guest triggers no request, so the callback is never called for a guest.
        if (!UserInfoCache.getInstance().isLogin(context)) {
            return;
        }
        RxHttpUtils.createApi(ApiService.class)
                .systemMsgCount()
                .compose(CommonTransformer.<MessageResponce>switchSchedulers())
                .subscribe(new CommonObserver<MessageResponce>(context) {
                    @Override
                    protected void onSuccess(MessageResponce messageResponce) {
                        // The callback fires only for a non-null response whose success() is true.
                        // A null callback is skipped without error.
                        if (messageResponce != null && messageResponce.success() && noReadNumber != null) {
                            noReadNumber.result(sum(messageResponce.getNews()));
                        }
                    }
                });
    }

    static int sum(List<MessageTypeResponce> news) {
        int number = 0;
        if (news != null) {
            for (MessageTypeResponce item : news) {
                // Negative counts add 0, so they cannot lower the total: counts 3, -1 and 5 give
                // 8.
                number += Math.max(item.getNumber(), 0);
            }
        }
        return number;
    }

    /**
     * 角标文字：大于 99 时为 "99+"
     */
    public String getNumber(int number) {
        // 99 gives "99", and 100 gives "99+".
        return number > MAX_NUMBER ? MAX_NUMBER + "+" : String.valueOf(number);
    }
}
