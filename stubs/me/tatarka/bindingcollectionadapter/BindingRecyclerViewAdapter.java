package me.tatarka.bindingcollectionadapter;

import android.support.annotation.NonNull;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Small replacement for BindingRecyclerViewAdapter of binding-collection-adapter 1.x (not served
 * here): the 2.2.0 adapter built from a 1.x ItemViewArg. ItemIds and ViewHolderFactory are the
 * 2.2.0 ones, inherited.
 */
public class BindingRecyclerViewAdapter<T> extends me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<T>
        implements BindingCollectionAdapter<T> {

    public BindingRecyclerViewAdapter(@NonNull ItemViewArg<T> arg) {
        setItemBinding(ItemBinding.of(arg));
    }
}
