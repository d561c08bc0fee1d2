package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): the
 * signed-in user as the chat service would know it (id and a JSON array of fields).
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
