package me.tatarka.bindingcollectionadapter;

/**
 * Small replacement for ItemViewSelector of binding-collection-adapter 1.x (not served here):
 * chooses the ItemView (variable and layout) for each row.
 */
public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
