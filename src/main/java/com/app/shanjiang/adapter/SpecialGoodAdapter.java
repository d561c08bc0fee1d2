/*
 * Adds no behaviour to GoodAdapter; the constructor hands context, list and the mall flag straight
 * to it.
 */
package com.app.shanjiang.adapter;

import android.content.Context;

import com.app.shanjiang.data.DataGoods;

import java.util.List;

/**
 * 专场商品列表：即双列商品GoodAdapter，mall为商城模式
 */
public class SpecialGoodAdapter extends GoodAdapter {

    public SpecialGoodAdapter(Context context, List<DataGoods> list, boolean mall) {
        super(context, list, mall);
    }
}
