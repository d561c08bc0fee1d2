package com.qiyukf.unicorn.api.pop;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): one chat
 * session with a shop.
 */
public interface Session {
    String getContactId();

    String getContent();

    int getUnreadCount();

    long getTime();
}
