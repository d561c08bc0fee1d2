/*
 * Holds a letter and a list position, both set by the constructor and exposed through getters
 * only. Nothing here checks that the position is in range.
 */
package com.app.shanjiang.sortview;

/**
 * SideBar上的一个字母，及该字母第一项在列表中的位置
 */
public class SideBarEntity {

    private String letter;
    private int onListViewIndex;

    public SideBarEntity(String letter, int onListViewIndex) {
        this.letter = letter;
        this.onListViewIndex = onListViewIndex;
    }

    public String getLetter() {
        return letter;
    }

    public int getOnListViewIndex() {
        return onListViewIndex;
    }
}
