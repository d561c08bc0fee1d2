package com.qiyukf.unicorn.api.pop;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): the shop
 * a session is with.
 */
public interface ShopInfo {
    String getAvatar();

    String getName();
}
