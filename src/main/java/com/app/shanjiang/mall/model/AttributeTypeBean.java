/*
 * Plain Serializable holder for one filter attribute type: its name and type, its values, whether
 * it is spread and multiple-choice, a price range, and current and previous selections. Only
 * accessors are defined here; nothing checks or links the fields. Setters store references and
 * getters return them without copying.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;
import java.util.List;

public class AttributeTypeBean implements Serializable {
    private String attriTypeIds;
    private String type;
    /**
     * The array is shared with whoever set it, so writing into the returned array changes this
     * bean.
     */
    private int[] positions;
    /**
     * May be null; GoodsAttributeNameAdapter treats a null list as having no values.
     */
    private List<AttributeName> attr;
    private boolean priceSeleted;
    private boolean spread;
    private boolean multiple;
    private String name;
    /**
     * Prices are kept as strings and not parsed here; nothing checks that the minimum is not above
     * the highest.
     */
    private String highestPrice;
    private String minimumPrice;
    /**
     * Stored apart from positions. Nothing here copies one into the other, so a caller that wants
     * to restore earlier choices must set both itself.
     */
    private int[] previousPositions;
    /**
     * Kept alongside attriTypeIds in the same way; the two strings change only through their
     * setters.
     */
    private String previousAttriTypeIds;

    public String getAttriTypeIds() {
        return attriTypeIds;
    }

    public void setAttriTypeIds(String attriTypeIds) {
        this.attriTypeIds = attriTypeIds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int[] getPositions() {
        return positions;
    }

    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public List<AttributeName> getAttr() {
        return attr;
    }

    public void setAttr(List<AttributeName> attr) {
        this.attr = attr;
    }

    public boolean isPriceSeleted() {
        return priceSeleted;
    }

    public void setPriceSeleted(boolean priceSeleted) {
        this.priceSeleted = priceSeleted;
    }

    public boolean isSpread() {
        return spread;
    }

    public void setSpread(boolean spread) {
        this.spread = spread;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public int[] getPreviousPositions() {
        return previousPositions;
    }

    public void setPreviousPositions(int[] previousPositions) {
        this.previousPositions = previousPositions;
    }

    public String getPreviousAttriTypeIds() {
        return previousAttriTypeIds;
    }

    public void setPreviousAttriTypeIds(String previousAttriTypeIds) {
        this.previousAttriTypeIds = previousAttriTypeIds;
    }
}
