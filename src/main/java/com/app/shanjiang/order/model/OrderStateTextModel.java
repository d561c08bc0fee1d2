/*
 * Serializable pair of a text string and a color string, kept as given with plain getters and
 * setters; both stay null until set.
 */
package com.app.shanjiang.order.model;

import java.io.Serializable;

public class OrderStateTextModel implements Serializable {
    private String text;
    private String color;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
