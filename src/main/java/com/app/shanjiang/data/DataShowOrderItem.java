/*
 * Holds one show-order entry: its text fields, the related goods in gs, and the thumbs and pics
 * string arrays, each null when the server omits it.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataShowOrderItem implements Serializable {
    public String shId;
    public String status_text;
    public String goodsName;
    public String skusize;
    public String color;
    public String time;
    public String comment;
    public DataGoods gs;
    public int favNum;
    public String[] thumbs;
    public String[] pics;
}
