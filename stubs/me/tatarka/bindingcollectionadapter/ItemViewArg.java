package me.tatarka.bindingcollectionadapter;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Small replacement for ItemViewArg of binding-collection-adapter 1.x (not served here): a fixed
 * ItemView or an ItemViewSelector, handed on to binding-collection-adapter 2.2.0 as its OnItemBind.
 */
public class ItemViewArg<T> implements OnItemBind<T> {
    private final ItemView itemView;
    private final ItemViewSelector<T> selector;

    private ItemViewArg(ItemView itemView, ItemViewSelector<T> selector) {
        this.itemView = itemView;
        this.selector = selector;
    }

    public static <T> ItemViewArg<T> of(ItemView itemView) {
        return new ItemViewArg<>(itemView, null);
    }

    public static <T> ItemViewArg<T> of(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(new ItemView(), selector);
    }

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, T item) {
        if (selector != null) {
            selector.select(itemView, position, item);
        }
        itemBinding.set(itemView.bindingVariable(), itemView.layoutRes());
    }
}
