/*
 * Models the retail user-info response. The outer bean has a single field, a DataBean of account
 * and shop values: today and month sales and diff amounts, order-state values (waitPay,
 * waitDeliver, shipped, cancel and the return states), balance, reward and deposit settings.
 * Unlike RetailProductBean and RetailShopInfoBean it has no result or message field, and unlike
 * RetailOrderModel it does not extend BaseBean. Almost every value is a String; the exceptions are
 * four boolean Desp flags and the int minDeposit.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

/**
 * 接口 version/Retail/getRetailUserInfo 的返回数据
 */
public class RetailUserInfoBean implements Serializable {
    /**
     * The only field. It is null until set, and every value below is reached through it.
     */
    private RetailUserInfoBean.DataBean data;

    public RetailUserInfoBean.DataBean getData() {
        return data;
    }

    public void setData(RetailUserInfoBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String withdrawalId;
        /**
         * Amounts are Strings. For example, todaysalesPrice "12.50" and todaydiffPrice "2.00" must
         * both be parsed to numbers before they can be added to give 14.50.
         */
        private String todaysalesPrice;
        /**
         * A boolean flag stored next to the String waitDeliver. The two are set independently, and
         * nothing here keeps them consistent.
         */
        private boolean waitDeliverDesp;
        /**
         * Despite the Desp suffix this one is a String, unlike the four boolean Desp fields, so do
         * not treat it as a flag.
         */
        private String shopNameDesp;
        /**
         * The return states (successReturn, waitReturn, applyReturn) are Strings like the other
         * order-state values, so they need parsing before any counting.
         */
        private String successReturn;
        private String monthdiffPrice;
        private String shopName;
        private String waitReturn;
        private String shopSn;
        private String monthsalesPrice;
        /**
         * Boolean, so it reads false when never set, which is indistinguishable from an explicit
         * false.
         */
        private boolean shippedDesp;
        private boolean cancelDesp;
        private String applyReturn;
        private String reward;
        private String todaydiffPrice;
        private String avatar;
        private String waitPay;
        /**
         * Same pattern as the other flags: the boolean sits next to the String waitPay, and the
         * two are stored separately.
         */
        private boolean waitPayDesp;
        private String shipped;
        private String waitDeliver;
        /**
         * Kept as text like the other amounts. A null or blank balance will fail numeric parsing,
         * so check it before converting.
         */
        private String balance;
        private String cancel;
        /**
         * The only int field, so a missing value reads as 0 rather than null. Comparing it against
         * balance means parsing balance first.
         */
        private int minDeposit;
        /**
         * Free text stored as received; nothing here interprets it.
         */
        private String depositRule;

        public String getWithdrawalId() {
            return withdrawalId;
        }

        public void setWithdrawalId(String withdrawalId) {
            this.withdrawalId = withdrawalId;
        }

        public String getTodaysalesPrice() {
            return todaysalesPrice;
        }

        public void setTodaysalesPrice(String todaysalesPrice) {
            this.todaysalesPrice = todaysalesPrice;
        }

        public boolean getWaitDeliverDesp() {
            return waitDeliverDesp;
        }

        public void setWaitDeliverDesp(boolean waitDeliverDesp) {
            this.waitDeliverDesp = waitDeliverDesp;
        }

        public String getShopNameDesp() {
            return shopNameDesp;
        }

        public void setShopNameDesp(String shopNameDesp) {
            this.shopNameDesp = shopNameDesp;
        }

        public String getSuccessReturn() {
            return successReturn;
        }

        public void setSuccessReturn(String successReturn) {
            this.successReturn = successReturn;
        }

        public String getMonthdiffPrice() {
            return monthdiffPrice;
        }

        public void setMonthdiffPrice(String monthdiffPrice) {
            this.monthdiffPrice = monthdiffPrice;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getWaitReturn() {
            return waitReturn;
        }

        public void setWaitReturn(String waitReturn) {
            this.waitReturn = waitReturn;
        }

        public String getShopSn() {
            return shopSn;
        }

        public void setShopSn(String shopSn) {
            this.shopSn = shopSn;
        }

        public String getMonthsalesPrice() {
            return monthsalesPrice;
        }

        public void setMonthsalesPrice(String monthsalesPrice) {
            this.monthsalesPrice = monthsalesPrice;
        }

        public boolean getShippedDesp() {
            return shippedDesp;
        }

        public void setShippedDesp(boolean shippedDesp) {
            this.shippedDesp = shippedDesp;
        }

        public boolean getCancelDesp() {
            return cancelDesp;
        }

        public void setCancelDesp(boolean cancelDesp) {
            this.cancelDesp = cancelDesp;
        }

        public String getApplyReturn() {
            return applyReturn;
        }

        public void setApplyReturn(String applyReturn) {
            this.applyReturn = applyReturn;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getTodaydiffPrice() {
            return todaydiffPrice;
        }

        public void setTodaydiffPrice(String todaydiffPrice) {
            this.todaydiffPrice = todaydiffPrice;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getWaitPay() {
            return waitPay;
        }

        public void setWaitPay(String waitPay) {
            this.waitPay = waitPay;
        }

        public boolean getWaitPayDesp() {
            return waitPayDesp;
        }

        public void setWaitPayDesp(boolean waitPayDesp) {
            this.waitPayDesp = waitPayDesp;
        }

        public String getShipped() {
            return shipped;
        }

        public void setShipped(String shipped) {
            this.shipped = shipped;
        }

        public String getWaitDeliver() {
            return waitDeliver;
        }

        public void setWaitDeliver(String waitDeliver) {
            this.waitDeliver = waitDeliver;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCancel() {
            return cancel;
        }

        public void setCancel(String cancel) {
            this.cancel = cancel;
        }

        public int getMinDeposit() {
            return minDeposit;
        }

        public void setMinDeposit(int minDeposit) {
            this.minDeposit = minDeposit;
        }

        public String getDepositRule() {
            return depositRule;
        }

        public void setDepositRule(String depositRule) {
            this.depositRule = depositRule;
        }

    }
}
