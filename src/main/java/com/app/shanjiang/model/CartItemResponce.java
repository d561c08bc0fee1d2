/*
 * Holds cart and checkout figures as getter and setter pairs over private fields, with BaseBean as
 * its parent. Prices and balances are doubles, except couponPrice, which is kept as a String and
 * turned into a number only by getCutPrice. Lists, the share array and the nested beans are
 * returned exactly as stored, so they may be null, and changes made through a returned array or
 * list reach this object.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.goods.model.MemberInfoBean;
import com.app.shanjiang.util.StringUtils;

import java.util.List;

public class CartItemResponce extends BaseBean {
    private String accountRuleLink;
    private String boostBalanceTips;
    private String ruleText;
    /**
     * Kept as an int; no value is interpreted in this class.
     */
    private int isSale;
    private double goodsPrice;
    private double flashPrice;
    private double boostBalance;//使用券的余额
    private String ruleUrl;//使用券规则链接
    private double totalPrice;
    /**
     * Kept as text; getCutPrice is the only place here that reads it as a number.
     */
    private String couponPrice;
    private String payTime;
    private int num;

    private int nopayCount;
    private int nopayGoodsNum;

    private boolean invoice;

    private CheckOutTips checkoutTips;//结算提示信息
    private String[] shareData;
    private CartMemberInfo memberInfo;
    private List<DataPromotion> activitys;

    /**
     * memberCard is declared just below these accessors; it is a MemberInfoBean, separate from the
     * CartMemberInfo held in memberInfo.
     */
    public MemberInfoBean getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(MemberInfoBean memberCard) {
        this.memberCard = memberCard;
    }

    private MemberInfoBean memberCard;
    private List<CartSpecilal> specials;

    public double getBoostBalance() {
        return boostBalance;
    }

    public String getAccountRuleLink() {
        return accountRuleLink;
    }

    public void setAccountRuleLink(String accountRuleLink) {
        this.accountRuleLink = accountRuleLink;
    }

    public void setBoostBalance(double boostBalance) {
        this.boostBalance = boostBalance;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getBoostBalanceTips() {
        return boostBalanceTips;
    }

    public void setBoostBalanceTips(String boostBalanceTips) {
        this.boostBalanceTips = boostBalanceTips;
    }

    public String getRuleText() {
        return ruleText;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public CheckOutTips getCheckoutTips() {
        return checkoutTips;
    }

    public void setCheckoutTips(CheckOutTips checkoutTips) {
        this.checkoutTips = checkoutTips;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(double flashPrice) {
        this.flashPrice = flashPrice;
    }

    /**
     * Gives couponPrice as a float. It returns 0 when StringUtils.isEmpty reports the price empty
     * and otherwise uses Float.parseFloat, e.g. "12.5" gives 12.5f. Text that is not a number
     * makes parseFloat throw NumberFormatException, and the float result carries less precision
     * than the double price fields.
     */
    public float getCutPrice() {
        if (StringUtils.isEmpty(getCouponPrice())) {
            return 0;
        } else {
            return Float.parseFloat(getCouponPrice());
        }
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getNopayCount() {
        return nopayCount;
    }

    public void setNopayCount(int nopayCount) {
        this.nopayCount = nopayCount;
    }

    public int getNopayGoodsNum() {
        return nopayGoodsNum;
    }

    public void setNopayGoodsNum(int nopayGoodsNum) {
        this.nopayGoodsNum = nopayGoodsNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this response.
     */
    public String[] getShareData() {
        return shareData;
    }

    public void setShareData(String[] shareData) {
        this.shareData = shareData;
    }

    public CartMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(CartMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * Returned as stored; null when no list was set.
     */
    public List<DataPromotion> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<DataPromotion> activitys) {
        this.activitys = activitys;
    }

    public List<CartSpecilal> getSpecials() {
        return specials;
    }

    public void setSpecials(List<CartSpecilal> specials) {
        this.specials = specials;
    }

}
