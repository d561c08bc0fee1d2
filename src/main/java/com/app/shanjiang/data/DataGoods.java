/*
 * Holds one goods item for list display. ParseJsonData fills gsLowPrice and gsHighPrice from
 * crazyPrice and shopPrice, from either JSON numbers or parsed strings, and gives 0 when the value
 * is absent or malformed.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataGoods implements Serializable {
    public int gsSaleType;
    public String flashPrice;
    public String svipPrice;
    public String gsName;
    public int gsStockNum;
    public float gsLowPrice;
    public float gsHighPrice;
    public String gsImgUrl2;
    public String iconLabel;
    public String key;
    public String subtractPrice;
    public String gsDiscount;
    public String salePoints;
    public String buyPrice;
    public String priceLabel;
    public String priceColor;
    public String pointColor;
    public String bottomIcon;
    public String discountInfo;
    public String gsId;
    public String specId;
    public String cutPrice;
    public String gsImgSmallUrl;
    public String share_title;
    public String share_content;
    public String proxyPayUrl;
    public boolean agreement;
    public int gsDisplayType;
    public String gsTopImgUrl;
    public String gsActiveUrl;
}
