/*
 * Holds one message entry: an avatar, a nickname with its nickMask, an identity, two money values
 * and an action, all as strings. MarqueeGroupModel nests one of these, and being Serializable lets
 * it be stored in an Intent or Bundle.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class MessageInfoModel implements Serializable {
    private String avatar;
    private String nickname;
    private String nickMask;
    private String identity;
    /**
     * amount and withdrawDepositMoney stay text as received, so any sum or comparison must parse
     * them first, and a non-numeric value would make that parse fail.
     */
    private String amount;
    private String withdrawDepositMoney;
    private String action;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickMask() {
        return nickMask;
    }

    public void setNickMask(String nickMask) {
        this.nickMask = nickMask;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWithdrawDepositMoney() {
        return withdrawDepositMoney;
    }

    public void setWithdrawDepositMoney(String withdrawDepositMoney) {
        this.withdrawDepositMoney = withdrawDepositMoney;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
