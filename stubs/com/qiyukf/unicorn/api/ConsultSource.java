package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service chat SDK (com.qiyukf.unicorn, not served here): where a
 * chat is opened from, and whom it goes to.
 */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public String shopId;
    public long staffId;
    public long groupId;
    public int vipLevel;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
