/*
 * Holds one home category tab; the parser sets position to the tab's array index.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataHomeType implements Serializable {
    public String catName;
    public String catId;
    public int type;
    public String icon;
    public String pressIcon;
    public int position;
}
