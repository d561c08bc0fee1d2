package me.tatarka.bindingcollectionadapter;

/**
 * Small replacement for LayoutManagers of binding-collection-adapter 1.x (not served here): the
 * 2.2.0 factories (linear, grid, LayoutManagerFactory) under their 1.x name.
 */
public class LayoutManagers extends me.tatarka.bindingcollectionadapter2.LayoutManagers {
    protected LayoutManagers() {
    }
}
