/*
 * Pairs each sort option with a sort field name and a numeric sort code.
 */
package com.app.shanjiang.goods.enums;

public enum SortTypeEnum {
    SYNTHESIZE("synthesize",1),
    NEW_GOODS("newGoods",2),
    /**
     * Both price orders share the way "price"; only the code, 5 or 4, tells them apart.
     */
    PRICE_LOW_TO_HEIGHT("price",5),
    PRICE_HEIGHT_TO_LOW("price",4),
    SALE_NUM("saleNum",3);

    String mSortWay;
    int mSortType;

    SortTypeEnum(String sortWay, int sortType) {
        this.mSortWay = sortWay;
        this.mSortType = sortType;
    }

    public int getSortType() {
        return mSortType;
    }

    public String getSortWay() {
        return mSortWay;
    }
}
