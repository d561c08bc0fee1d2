/*
 * Describes one search keyword as its display name and the font colour to draw it with, both held
 * as plain strings.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class KeywordBean implements Serializable {
    private String name;
    private String fontColor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
