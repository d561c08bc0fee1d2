package me.tatarka.bindingcollectionadapter;

/**
 * Small replacement for BindingCollectionAdapter of binding-collection-adapter 1.x (not served
 * here): the 2.2.0 interface under its 1.x name.
 */
public interface BindingCollectionAdapter<T> extends me.tatarka.bindingcollectionadapter2.BindingCollectionAdapter<T> {
}
