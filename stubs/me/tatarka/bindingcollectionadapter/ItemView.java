package me.tatarka.bindingcollectionadapter;

import android.support.annotation.LayoutRes;

/**
 * Small replacement for ItemView of binding-collection-adapter 1.x (not served here): the binding
 * variable and the layout of one list row, filled in by an ItemViewSelector.
 */
public final class ItemView {
    private int bindingVariable;
    @LayoutRes
    private int layoutRes;

    public ItemView setBindingVariable(int bindingVariable) {
        this.bindingVariable = bindingVariable;
        return this;
    }

    public ItemView setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    @LayoutRes
    public int layoutRes() {
        return layoutRes;
    }
}
