/*
 * Carries user profile and session values as booleans, ints and Strings behind plain accessors, on
 * top of BaseBean. OtherLoginResponce reuses this whole type as its data field, so a field added
 * here also appears there. Numeric-looking values such as newStock, myWealth, sharePrice, myStock
 * and level are Strings, while userType and vipLevel are ints.
 */
package com.app.shanjiang.model;

/**
 * 接口 version/Users/autoLogin、version/Users/codeLogin、version/Users/login 等的返回数据
 */
public class LoginResponce extends BaseBean {
    /**
     * autoLogin, finish and binding all read false when the source omits them, which cannot be
     * told apart from an explicit false.
     */
    private boolean autoLogin;
    private boolean finish;
    /**
     * A plain String here, unlike OtherLoginResponce, where data holds this whole type.
     */
    private String data;
    private String userName;
    private String mobile;
    private String userId;
    private String sex;
    /**
     * userType and vipLevel read 0 when absent, the same as an explicit 0.
     */
    private int userType;
    private int vipLevel;
    /**
     * uid and userId are separate Strings; nothing here keeps them equal.
     */
    private String uid;
    private String showText;
    private String newStock;
    private String myWealth;
    /**
     * Returned unchanged; this class neither checks nor clears it.
     */
    private String token;
    private boolean binding;
    private String nickName;
    private String headIcon;
    private String sharePrice;
    private String myStock;
    /**
     * A String, while vipLevel is an int; the two are set independently.
     */
    private String level;

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getNewStock() {
        return newStock;
    }

    public void setNewStock(String newStock) {
        this.newStock = newStock;
    }

    public String getMyWealth() {
        return myWealth;
    }

    public void setMyWealth(String myWealth) {
        this.myWealth = myWealth;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getMyStock() {
        return myStock;
    }

    public void setMyStock(String myStock) {
        this.myStock = myStock;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
