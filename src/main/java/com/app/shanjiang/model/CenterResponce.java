/*
 * Wraps a set of account figures, counts and links in a CenterData object, reached through getData
 * and setData. Its counts come in two forms, some Strings and some ints, so callers must parse the
 * String ones before doing arithmetic. getBoostBalance and setBoostBalance read and write the same
 * boostAmount field as the boostAmount accessors.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.user.model.UserLogisticsBean;

import java.util.List;

public class CenterResponce extends BaseBean {
    /**
     * Null until setData is called or the field is filled, so getData() can return null.
     */
    private CenterData data;

    public CenterData getData() {
        return data;
    }

    public void setData(CenterData data) {
        this.data = data;
    }

    /**
     * Non-static, so every instance belongs to an enclosing CenterResponce: outside this class's
     * own instance code, creating one takes the form outer.new CenterData().
     */
    public class CenterData {
        /**
         * These order counts are Strings, unlike reGoodsCount, likeCount and the other int counts
         * below, so a count such as "3" must be parsed before it is compared or added.
         */
        private String nopayCount;
        private String orderCount;
        private String shareCount;
        private String waitSendCount;
        private String balance;//余额剩余
        private String account;
        private int reGoodsCount;
        private String entryUrl;
        private String headIcon;
        private List<UserLogisticsBean> logistics;

        /**
         * Held as an int; no value is interpreted in this class.
         */
        private int memberType;

        /**
         * addressCount is a String while likeCount beside it is an int.
         */
        private String addressCount;
        private int likeCount;

        private String boostAmount;// 使用券余额
        private int boostCount;// 使用券数量
        private String boostUrl;// 使用券入口地址
        private String balanceUrl;// 余额入口地址
        private int brandCount;// 品牌关注数量
        private int historyCount;// 浏览记录数量
        private String vipCode;
        private int waitgoodsCount;// 待收货数量

        public String getVipCode() {
            return vipCode;
        }

        public void setVipCode(String vipCode) {
            this.vipCode = vipCode;
        }

        public String getBoostAmount() {
            return boostAmount;
        }

        public void setBoostAmount(String boostAmount) {
            this.boostAmount = boostAmount;
        }

        public String getBoostUrl() {
            return boostUrl;
        }

        public void setBoostUrl(String boostUrl) {
            this.boostUrl = boostUrl;
        }

        public int getBoostCount() {
            return boostCount;
        }

        public void setBoostCount(int boostCount) {
            this.boostCount = boostCount;
        }

        /**
         * Alias for getBoostAmount: both read boostAmount, so there is no separate boost balance
         * field.
         */
        public String getBoostBalance() {
            return boostAmount;
        }

        /**
         * Writes boostAmount, so setBoostBalance("5") followed by getBoostAmount() returns "5".
         */
        public void setBoostBalance(String boostBalance) {
            this.boostAmount = boostBalance;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBalanceUrl() {
            return balanceUrl;
        }

        public void setBalanceUrl(String balanceUrl) {
            this.balanceUrl = balanceUrl;
        }

        public int getBrandCount() {
            return brandCount;
        }

        public void setBrandCount(int brandCount) {
            this.brandCount = brandCount;
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }

        public String getAddressCount() {
            return addressCount;
        }

        public void setAddressCount(String addressCount) {
            this.addressCount = addressCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }


        public String getNopayCount() {
            return nopayCount;
        }

        public void setNopayCount(String nopayCount) {
            this.nopayCount = nopayCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public int getWaitgoodsCount() {
            return waitgoodsCount;
        }

        public void setWaitgoodsCount(int waitgoodsCount) {
            this.waitgoodsCount = waitgoodsCount;
        }

        public String getWaitSendCount() {
            return waitSendCount;
        }

        public void setWaitSendCount(String waitSendCount) {
            this.waitSendCount = waitSendCount;
        }

        public int getReGoodsCount() {
            return reGoodsCount;
        }

        public void setReGoodsCount(int reGoodsCount) {
            this.reGoodsCount = reGoodsCount;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getEntryUrl() {
            return entryUrl;
        }

        public void setEntryUrl(String entryUrl) {
            this.entryUrl = entryUrl;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        /**
         * The list is returned as stored, so it may be null, and edits to it change this object.
         */
        public List<UserLogisticsBean> getLogistics() {
            return logistics;
        }

        public void setLogistics(List<UserLogisticsBean> logistics) {
            this.logistics = logistics;
        }


    }


}
