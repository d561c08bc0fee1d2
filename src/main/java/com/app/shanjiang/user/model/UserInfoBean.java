/*
 * Read-only view of the logged-in user: id, token, names, avatar, type, levels, a phone-binding
 * flag, an auto-login flag and string figures.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.user.common.UserTypeEnum;

/**
 * 当前登录用户的信息，由 UserInfoCache 从本地缓存或登录返回的数据提供
 */
public interface UserInfoBean {

    String getUserId();

    String getToken();

    /**
     * 是否已绑定手机号
     */
    boolean binding();

    String getUserName();

    UserTypeEnum getUserType();

    /**
     * 是否自动登录
     */
    boolean autoLogin();

    String getNickName();

    String getAvatar();

    String getSharePrice();

    String getMyStock();

    String getMyWealth();

    String getLevel();

    /**
     * getLevel returns a string while getVipLevel returns an int, so the two are read through
     * different types.
     */
    int getVipLevel();
}
