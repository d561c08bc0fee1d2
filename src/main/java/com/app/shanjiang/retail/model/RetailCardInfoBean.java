/*
 * Serializable response holder whose data object carries payee details, a minimum amount and a
 * balance, each amount paired with a display string.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

/**
 * 接口 version/Retail/getRetailCardInfo 的返回数据
 */
public class RetailCardInfoBean implements Serializable {
    /**
     * The only top-level field; this class has no result or message field.
     */
    private RetailCardInfoBean.DataBean data;

    public RetailCardInfoBean.DataBean getData() {
        return data;
    }

    public void setData(RetailCardInfoBean.DataBean data) {
        this.data = data;
    }

    /**
     * Plain fields with getters and setters; all strings start null.
     */
    public static class DataBean implements Serializable {

        private String payeeName;
        private String payeeMobile;
        private String payeeId;
        private String payeeAccount;
        /**
         * Text kept beside amountMin; nothing here ties the two together.
         */
        private String amountMinDesp;
        private String balanceDesp;
        /**
         * The only numeric field, an int that reads 0 until set, while balance below is a string.
         */
        private int amountMin;
        /**
         * Kept as text and never parsed in this class.
         */
        private String balance;

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getPayeeMobile() {
            return payeeMobile;
        }

        public void setPayeeMobile(String payeeMobile) {
            this.payeeMobile = payeeMobile;
        }

        public String getPayeeId() {
            return payeeId;
        }

        public void setPayeeId(String payeeId) {
            this.payeeId = payeeId;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public void setPayeeAccount(String payeeAccount) {
            this.payeeAccount = payeeAccount;
        }

        public String getAmountMinDesp() {
            return amountMinDesp;
        }

        public void setAmountMinDesp(String amountMinDesp) {
            this.amountMinDesp = amountMinDesp;
        }

        public String getBalanceDesp() {
            return balanceDesp;
        }

        public void setBalanceDesp(String balanceDesp) {
            this.balanceDesp = balanceDesp;
        }

        public int getAmountMin() {
            return amountMin;
        }

        public void setAmountMin(int amountMin) {
            this.amountMin = amountMin;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

    }
}
