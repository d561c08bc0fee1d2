/*
 * Enumerates five kinds of share content; the constants carry no data.
 */
package com.app.shanjiang.goods.enums;

public enum  ShareType {
    GOODS,
    SHOP,
    WEB,
    PIC,
    BARGAIN;
}
