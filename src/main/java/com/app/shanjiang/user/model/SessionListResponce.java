/*
 * Represents one chat session row for data binding and formats its time as a relative Chinese
 * label. getSessionTime turns the stored millisecond send time into text through fromToday each
 * time it is read. Only the session time, unread count and last message are bindable, and their
 * setters notify the view with fixed binding ids.
 */
package com.app.shanjiang.user.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.app.shanjiang.util.EmptyUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SessionListResponce extends BaseObservable implements Serializable{
    private String shopIcon;
    private String shopName;
    private String lastMessage;
    private int unReadCount;
    private long sessionTime;
    private String contactId;

    private final static long ONE_MINUTE = 60;
    private final static long ONE_HOUR = 3600;
    private final static long ONE_DAY = 86400;
    private final static long ONE_MONTH = 2592000;
    private final static long ONE_YEAR = 31104000;

    /**
     * sendTime is milliseconds since the epoch and uid becomes contactId; one fixed shop name is
     * replaced by a different display name, and any other name is kept as given.
     */
    public SessionListResponce(String shopIcon, String shopName, String lastMessage, int unReadCount, long sendTime, String uid) {
        this.shopIcon = shopIcon;
        this.contactId = uid;
        this.shopName = shopName;

        if (EmptyUtil.isNotEmpty(shopName) && "闪电降价".equals(shopName)){
            this.shopName = "第一有型";
        }
        this.lastMessage = lastMessage;
        this.unReadCount = unReadCount;
        this.sessionTime = sendTime;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * Pads values below 10 with a leading zero, e.g. 7 becomes "07" and 12 stays "12".
     */
    private String appendValue(long sc) {
        if (sc < 10) {
            return "0" + sc;
        }
        return String.valueOf(sc);
    }

    /**
     * Buckets the elapsed whole seconds, counting a month as 30 days and a year as 360; e.g. 7384
     * seconds gives "2小时3分钟前" (7384/3600 = 2, 184/60 = 3). Yesterday and the day before are judged
     * by elapsed time, not calendar day, so 30 hours back is labelled 昨天. Clock minutes are not
     * padded, so 9:05 shows as 9点5分. A timestamp in the future makes time negative and falls into
     * the first branch.
     */
    public static String fromToday(long timeStamp){
        Calendar calendar =  Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        String strContent = "";


        long nowTime = new Date().getTime() / 1000;
        long sendTime = timeStamp / 1000;
        long time = nowTime - sendTime;

        if (time <= ONE_HOUR) {
            strContent = (time / 60) + "分钟前";
        } else if (time <= ONE_DAY) {
            strContent = (time / ONE_HOUR) + "小时" + (time % ONE_HOUR / ONE_MINUTE) + "分钟前";
        } else if (time <= 2 * ONE_DAY) {
            strContent = "昨天" + calendar.get(Calendar.HOUR_OF_DAY) + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else if (time <= 3 * ONE_DAY) {
            strContent = "前天" + calendar.get(Calendar.HOUR_OF_DAY) + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else if (time <= ONE_MONTH) {
            strContent = (time / (ONE_DAY)) + "天前" + calendar.get(Calendar.HOUR_OF_DAY)  + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else if (time <= ONE_YEAR) {
            strContent = (time / ONE_MONTH) + "个月" + (time % ONE_MONTH / ONE_DAY) + "天前" + calendar.get(Calendar.HOUR_OF_DAY) + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else {
            // Calendar.MONTH is zero-based, hence the +1.
            strContent = (time / ONE_YEAR) + "年前" + (calendar.get(Calendar.MONTH)+1)+"月"+calendar.get(Calendar.DAY_OF_MONTH)+"日";
        }

        return strContent;
    }

    @Bindable
    public String getSessionTime() {
        return fromToday(sessionTime);
    }

    /**
     * The id passed to notifyPropertyChanged must equal the generated binding id for this
     * property, or bound views refresh the wrong field.
     */
    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
        // data binding id of sessionTime
        notifyPropertyChanged(34);
    }

    @Bindable
    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        // data binding id of unReadCount
        notifyPropertyChanged(22);
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Bindable
    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        // data binding id of lastMessage
        notifyPropertyChanged(30);
    }
}
