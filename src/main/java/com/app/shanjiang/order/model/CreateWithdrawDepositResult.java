/*
 * Holds the response to creating a withdrawal: the amount, expiry, account and remark texts, a
 * "more" link and the share settings. Most string getters turn a null field into an empty string,
 * so views can bind them directly. getMoreContent joins the remark and "more" texts into one line.
 * The share title, link and icon, the expiry and the style type come back exactly as stored.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;

public class CreateWithdrawDepositResult extends BaseBean {

    /**
     * expiredTime : "到期时间"
     * amount :"提现金额"
     * shareDesc ："归属账号"
     * remarksDesc ："百亿补贴专区所得返点都会进别人钱包，提现成功后可到钱包查看"
     * moreDesc ："更多""
     * moreUrl :"url"
     */

    private long expiredTime;
    private String amount;
    private String shareDesc;
    private String accountDesc;
    private String remarksDesc;
    private String moreDesc;
    private String moreUrl;
    private String message;
    /**
     * Plain int, so it reads 0 when the response leaves it out.
     */
    private int shareStyleType;
    private String shareAmountMin;
    private String shareAmountMax;
    private String shareTitle;
    private String shareLink;
    private String shareIcon;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    /**
     * Like the other null-guarded getters, gives "" rather than null, so a missing bound can still
     * be concatenated into text.
     */
    public String getShareAmountMin() {
        return shareAmountMin == null ? "" : shareAmountMin;
    }

    public void setShareAmountMin(String shareAmountMin) {
        this.shareAmountMin = shareAmountMin;
    }

    public String getShareAmountMax() {
        return shareAmountMax == null ? "" : shareAmountMax;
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

    /**
     * Concatenates with no separator: remarksDesc "A" and moreDesc "B" give "AB". Both getters map
     * null to "", so a missing part simply drops out instead of printing "null".
     */
    public String getMoreContent() {
        return getRemarksDesc() + getMoreDesc();
    }

    /**
     * Returns this class's own message field without deferring to the superclass, and gives an
     * empty string instead of null.
     */
    @Override
    public String getMessage() {
        return message == null ? "" : message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public String getAccountDesc() {
        return accountDesc == null ? "" : accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    /**
     * Raw long with no conversion; it is 0 when the value was never set.
     */
    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShareDesc() {
        return shareDesc == null ? "" : shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getRemarksDesc() {
        return remarksDesc == null ? "" : remarksDesc;
    }

    public void setRemarksDesc(String remarksDesc) {
        this.remarksDesc = remarksDesc;
    }

    public String getMoreDesc() {
        return moreDesc == null ? "" : moreDesc;
    }

    public void setMoreDesc(String moreDesc) {
        this.moreDesc = moreDesc;
    }

    public String getMoreUrl() {
        return moreUrl == null ? "" : moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }
}
