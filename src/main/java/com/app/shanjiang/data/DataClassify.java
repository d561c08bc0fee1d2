/*
 * Holds one category as filled by ParseJsonData; childs nests sub-categories and is null when the
 * entry has none.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataClassify implements Serializable {
    public String catName;
    public String catPressIcon;
    public String catIcon;
    public DataClassify[] childs;
    public String catPressName;
    public String catId;
    public String fontColor;
}
