/*
 * Serializable set of public mutable fields for one content order; the strings start null and the
 * two int fields start at zero.
 */
package com.app.shanjiang.order.model;

import java.io.Serializable;

public class TouTiaoOrderModel implements Serializable {
    public String contentType;
    public String conentName;
    public String contentId;
    public int contentNum;
    public String paymentChannel;
    public String currency;
    public int currencyAmount;
}
