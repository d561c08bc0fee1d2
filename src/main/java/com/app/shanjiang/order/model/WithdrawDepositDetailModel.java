/*
 * Carries the fields of a single withdrawal detail as properties on a BaseBean subclass, filled
 * through setters and read back through getters. Most String getters, and the reduceArr getter,
 * turn null into an empty value so display code can use them without null checks. Numeric and
 * boolean fields read as Java defaults when never set. getWithdrawDepositDes combines status and
 * isTimeout into a ready-made message.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.goods.model.MessageInfoModel;
import com.app.shanjiang.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDepositDetailModel extends BaseBean {

    private String avatar;
    private String amount;
    private String amountReduce;
    private String amountDescription;
    private String shareTitle;
    private String shareLink;
    private String link;
    private String description;
    private String butText;
    private long downTime;
    private long timeout;
    private int status;//1为提现成功；2为提现失效或过期
    private int isTimeout;//1为已过期
    private List<MessageInfoModel> reduceArr;
    private String shareAmountMin;
    private String shareAmountMax;
    private int shareStyleType;
    private String amountFreeze;
    private boolean isOutFreeze;

    /**
     * Unlike most String getters in this class, this one and getShareIcon pass null through
     * unchanged, so callers must check for it.
     */
    public String getAmountFreeze() {
        return amountFreeze;
    }

    public void setAmountFreeze(String amountFreeze) {
        this.amountFreeze = amountFreeze;
    }

    public boolean isOutFreeze() {
        return isOutFreeze;
    }

    /**
     * The getter is isOutFreeze and the setter is setOutFreeze, so by JavaBeans naming the
     * property is outFreeze even though the field is called isOutFreeze.
     */
    public void setOutFreeze(boolean outFreeze) {
        isOutFreeze = outFreeze;
    }

    private String shareIcon;

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getShareAmountMin() {
        // Returns "" instead of null. The same defaulting repeats in the other String getters
        // below, so an unset value shows as blank text.
        return shareAmountMin==null?"":shareAmountMin;
    }

    public void setShareAmountMin(String shareAmountMin) {
        this.shareAmountMin = shareAmountMin;
    }

    public String getShareAmountMax() {
        return shareAmountMax==null?"":shareAmountMax;
    }

    public void setShareAmountMax(String shareAmountMax) {
        this.shareAmountMax = shareAmountMax;
    }

    public int getShareStyleType() {
        return shareStyleType;
    }

    public void setShareStyleType(int shareStyleType) {
        this.shareStyleType = shareStyleType;
    }

    public int getIsTimeout() {
        return isTimeout;
    }

    public void setIsTimeout(int isTimeout) {
        this.isTimeout = isTimeout;
    }

    public String getAmountDescription() {
        return amountDescription==null?"":amountDescription;
    }

    public void setAmountDescription(String amountDescription) {
        this.amountDescription = amountDescription;
    }

    public String getShareTitle() {
        return shareTitle==null?"":shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareLink() {
        return shareLink==null?"":shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getLink() {
        return link==null?"":link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButText() {
        return butText==null?"":butText;
    }

    public void setButText(String butText) {
        this.butText = butText;
    }

    public long getDownTime() {
        return downTime;
    }

    /**
     * Maps the two flags to message text. Status 2 with isTimeout 1 gives "提现已过期" (expired), and
     * status 2 with any other isTimeout gives "提现已失效" (no longer valid). Status 1 gives "提现成功!"
     * (success), and every other status, including the default 0, gives an empty string. isTimeout
     * is read only in the status 2 branch, so status 1 with isTimeout 1 still reports success.
     */
    public String getWithdrawDepositDes() {
        if (status==2){
            if (getIsTimeout()==1){
                return "提现已过期";
            }else{
                return "提现已失效";
            }
        }else if (status==1){
            return "提现成功!";
        }
        return "";
    }
    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAmount() {
        return amount==null?"":amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountReduce() {
        return amountReduce==null?"":amountReduce;
    }

    public void setAmountReduce(String amountReduce) {
        this.amountReduce = amountReduce;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * When reduceArr is null, each call returns a new empty ArrayList without storing it, so items
     * added to that list are lost. Use setReduceArr to attach a list.
     */
    public List<MessageInfoModel> getReduceArr() {
        return reduceArr==null?new ArrayList<MessageInfoModel>():reduceArr;
    }

    public void setReduceArr(List<MessageInfoModel> reduceArr) {
        this.reduceArr = reduceArr;
    }
}
