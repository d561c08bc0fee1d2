/*
 * Feeds a wheel with text from a list of strings; the constructor casts its argument to
 * ArrayList<String>, and any index outside the list yields null text.
 */
package com.app.shanjiang.wheel;

import android.content.Context;

import java.util.ArrayList;

/**
 * The simple Array wheel adapter
 * 
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private ArrayList<String> items;

    public ArrayWheelAdapter(Context context, T items) {
        super(context);

        this.items = (ArrayList<String>) items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
