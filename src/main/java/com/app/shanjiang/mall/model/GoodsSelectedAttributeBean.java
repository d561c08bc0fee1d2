/*
 * Records one filter choice: which attribute type it belongs to, the chosen name or value, and a
 * price range given by a minimum and a highest price.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class GoodsSelectedAttributeBean implements Serializable {
    private String attributeType;
    private String attributeNameValue;
    /**
     * Both price bounds are text and null until set, so comparing or summing them needs parsing
     * first.
     */
    private String minimumPrice;
    private String highestPrice;

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getAttributeNameValue() {
        return attributeNameValue;
    }

    public void setAttributeNameValue(String attributeNameValue) {
        this.attributeNameValue = attributeNameValue;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }
}
