/*
 * Holds one spec's color, size, stock, small image and prices; DataGoodsNorms reads a price of 0
 * as unset.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataGoodsNormsAttr implements Serializable {
    public int stockNum;
    public String color;
    public String size;
    public int specId;
    public String smallImgUrl;
    public float price;
    public float flashPrice;
}
