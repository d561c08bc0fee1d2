/*
 * Keeps the given list itself, not a copy, and reads names from it by index.
 */
package com.app.shanjiang.user.adapter;

import android.content.Context;

import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.wheel.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 省市区滚轮的数据，每项显示地区名
 */
public class RegionAdapter extends AbstractWheelTextAdapter {

    private List<CbdChinaRegion> regions;

    public RegionAdapter(Context context, List<CbdChinaRegion> regions) {
        super(context);
        this.regions = regions;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty. getItemText returns null for any index outside 0..size-1
        // instead of throwing.
        return regions == null ? 0 : regions.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return regions.get(index).getRegionName();
        }
        return null;
    }
}
