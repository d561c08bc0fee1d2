/*
 * Tags which bask single list to load, each with a position; CURRENT_GOODS and MY_BASK_SINGLE
 * share 0, and HOT_SALE and MY_FOLLOW share 1.
 */
package com.app.shanjiang.order.enums;

import java.io.Serializable;

/**
 * @function 用来标识晒单的类型，作为晒单列表加载不同类型的数据
 */
public enum BaskSingleTypeEnum implements Serializable{
    /**
     * 商品晒单页面
     */
    CURRENT_GOODS(0),
    HOT_SALE(1),

    /**
     * 发表晒单的类型
     */
    MY_BASK_SINGLE(0),
    MY_FOLLOW(1)
    ;
    /**
     * Because positions repeat, a position alone cannot tell which constant it came from.
     */
    int position;
    BaskSingleTypeEnum(int position){
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
}
