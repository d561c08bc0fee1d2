/*
 * Serializable data-binding model for one entry, with many String fields, two int counters, a list
 * of CatTypeModel, an Object list and a String array. Only like is observable: its getter is
 * @Bindable and its setter calls notifyPropertyChanged(BR.like), so bound views refresh when it
 * changes. Every other setter just stores its value without notifying anyone. commontIsVisible
 * holds the only logic and decides visibility from a BaskSingleTypeEnum.
 */
package com.app.shanjiang.order.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import java.io.Serializable;
import java.util.List;

public class BaskModel extends BaseObservable implements Serializable {
    /**
     * Plain String, so any value is kept without validation or mapping to constants.
     */
    private String state;
    private String goodsId;
    private String specId;
    /**
     * Prices here are Strings, so no arithmetic or formatting happens in this class.
     */
    private String cutPrice;
    private String flashPrice;
    private String boId;
    /**
     * Plain int; setPraise does not notify bindings, unlike setLike.
     */
    private int praise;
    /**
     * The one observable property; reads 0 until set.
     */
    private int like;
    private String headIcon;
    private String userName;
    private String attr;
    private String goodsName;
    /**
     * Kept as raw text, with no date parsing here.
     */
    private String baskTime;
    private String comment;
    private String skusize;
    private String color;
    private String crazyPrice;
    /**
     * Null until set, so callers check before iterating.
     */
    private List<CatTypeModel> impressList;
    /**
     * List<Object>, so any element type is accepted, and readers must check an element's type
     * before casting it.
     */
    private List<Object> photo;
    /**
     * Stored and returned by reference, so changing its elements through the getter changes this
     * object.
     */
    private String[] thumbs;
    /**
     * pics and pic are separate fields; nothing here keeps them consistent with photo or thumbs.
     */
    private String pics;
    private String pic;
    private String price;
    private String shopPrice;
    private String orderTime;
    /**
     * Plain int, not observable; reads 0 until set.
     */
    private int position;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public String getBoId() {
        return boId;
    }

    public void setBoId(String boId) {
        this.boId = boId;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    @Bindable
    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
        // Without this call, views bound to like would keep showing the old value after setLike.
        notifyPropertyChanged(BR.like);
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBaskTime() {
        return baskTime;
    }

    public void setBaskTime(String baskTime) {
        this.baskTime = baskTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSkusize() {
        return skusize;
    }

    public void setSkusize(String skusize) {
        this.skusize = skusize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public List<CatTypeModel> getImpressList() {
        return impressList;
    }

    public void setImpressList(List<CatTypeModel> impressList) {
        this.impressList = impressList;
    }

    public List<Object> getPhoto() {
        return photo;
    }

    public void setPhoto(List<Object> photo) {
        this.photo = photo;
    }

    public String[] getThumbs() {
        return thumbs;
    }

    public void setThumbs(String[] thumbs) {
        this.thumbs = thumbs;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

/**
 * 晒单列表里是否显示晒单人的头像和昵称：自己的晒单（MY_BASK_SINGLE）不显示
 */
public boolean commontIsVisible(BaskSingleTypeEnum type) {
    // A reference comparison against one constant: MY_BASK_SINGLE gives false, while any other
    // constant, and also null, gives true.
    return type != BaskSingleTypeEnum.MY_BASK_SINGLE;
}
}
