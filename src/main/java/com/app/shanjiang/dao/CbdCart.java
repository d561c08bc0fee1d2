/*
 * Plain data holder for one cart row. CbdCartDao binds its fields to columns and rebuilds it from
 * cursors, and the full constructor takes its values in the same order as the table columns.
 */
package com.app.shanjiang.dao;

/**
 * 本地购物车记录（表 CBD_CART），一行对应一个用户的一件商品规格。
 */
public class CbdCart {

    /**
     * Null until the row is inserted; CbdCartDao.updateKeyAfterInsert then stores the generated
     * row id here.
     */
    private Long id;
    private Integer goodsId;
    private String goodsName;
    private String imgUrl;
    private String color;// 颜色属性下标
    private String size;// 尺寸属性下标
    /**
     * num, specId and isSele are primitives because their columns are NOT NULL; a value never set
     * is saved as 0.
     */
    private int num;
    private int specId;
    private String source;// cart-购物车 buyNow-立即购买
    /**
     * Cart queries and deletes in CbdCartDao filter on this value, so rows of different users
     * share the table without mixing.
     */
    private String userId;
    private int isSele;// 1 选中 0 未选中

    public CbdCart() {
    }

    /**
     * Key-only instance, with every other field left at null or 0.
     */
    public CbdCart(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order that CbdCartDao.readEntity reads, so the two must
     * change together.
     */
    public CbdCart(Long id, Integer goodsId, String goodsName, String imgUrl, String color, String size, int num,
                   int specId, String source, String userId, int isSele) {
        this.id = id;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.imgUrl = imgUrl;
        this.color = color;
        this.size = size;
        this.num = num;
        this.specId = specId;
        this.source = source;
        this.userId = userId;
        this.isSele = isSele;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsSele() {
        return isSele;
    }

    public void setIsSele(int isSele) {
        this.isSele = isSele;
    }
}
