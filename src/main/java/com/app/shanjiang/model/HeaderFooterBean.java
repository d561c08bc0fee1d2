/*
 * Pairs an int layout with an untyped Object payload, which is given either through the
 * two-argument constructor or through the setters.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class HeaderFooterBean implements Serializable {
    private int layout;
    /**
     * The payload is untyped, so readers must cast it, and a non-Serializable payload makes
     * serializing this bean throw NotSerializableException.
     */
    private Object object;

    public HeaderFooterBean() {
    }

    public HeaderFooterBean(int layout, Object object) {
        this.layout = layout;
        this.object = object;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
