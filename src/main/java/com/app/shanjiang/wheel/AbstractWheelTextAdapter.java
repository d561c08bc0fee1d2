package com.app.shanjiang.wheel;

import android.content.Context;

/**
 * Abstract wheel adapter provides common functionality for adapters:
 * the wheel shows the text of each item.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    public abstract int getItemsCount();

    /**
     * Returns text for specified item
     *
     * @param index the item index
     * @return the text of specified items
     */
    public abstract CharSequence getItemText(int index);
}
