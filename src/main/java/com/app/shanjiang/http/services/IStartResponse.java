/*
 * Gives callers getter-only access to the start interface's data: switches, display texts, images,
 * contact details and integer style values. Callers can read these without depending on a concrete
 * response class.
 */
package com.app.shanjiang.http.services;

/**
 * 启动接口（version/other/start）的返回数据
 */
public interface IStartResponse {

    boolean isEnableEtagErrorUpload();

    String getAliPayDownloadUrl();

    String getAliPayDownloadText();

    String aliPayReturnText();

    boolean getAliPayReturnSwitchAndroid();

    boolean isResponseBodyErrorReport();

    int getRandomPath();

    int getServerReport();

    String getNewShareShowImage();

    String getReminder();

    boolean isShowEarn();

    String getShareShowImage();

    String getKfShopId();

    String getCustomerEmail();

    String getSettledEmail();

    String getResult();

    String getMessage();

    String getCustomerPhone();

    String getAbout();

    String getSpecialWH();

    String getSex();

    int getUserTag();

    int getHomeStyleType();

    boolean success();
}
