/*
 * Pairs each shop list row kind with an integer view type code; the codes don't follow declaration
 * order.
 */
package com.app.shanjiang.goods.enums;

public enum ShopViewTypeEnum {
    SHOP_HEAD(1),
    SHOP_GOODS(0),
    SHOP_TITLE(2),
    SHOP_END(3);

    int viewType;

    ShopViewTypeEnum(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
