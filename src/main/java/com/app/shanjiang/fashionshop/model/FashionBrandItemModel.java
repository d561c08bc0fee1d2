/*
 * Holds the data for one brand entry and exposes it to Android data binding, together with display
 * flags and a computed tile size. The size comes from the app's screen width, and isBrandList
 * chooses between a half-width layout and a two-sevenths-width layout. Only the delete-button flag
 * notifies bound views when it changes; the other setters just store their values.
 */
package com.app.shanjiang.fashionshop.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.UITool;

public class FashionBrandItemModel extends BaseObservable {

    private boolean isFootersModel;

    private String brandIcon;

    private String brandId;
    private String brandName;
    private String saleNum;
    private String imgUrl;

    private String number;

    private String style;
    private boolean isShowDeleteBt;		//是否显示删除按钮
    private boolean isBrandList;

    private boolean isLastOne;		//是否是最后一个

    @Bindable
    public boolean isShowDeleteBt ()
    {
        return this.isShowDeleteBt;
    }

    public void setShowDeleteBt (boolean isShowDeleteBt)
    {
        this.isShowDeleteBt = isShowDeleteBt;
        // Tells bound views to re-read isShowDeleteBt, so the delete button updates straight away;
        // no other setter here sends a notification.
        notifyPropertyChanged(32);
    }

    public String getNumber ()
    {
        return number;
    }

    public void setNumber (String number)
    {
        this.number = number;
    }

    public String getStyle ()
    {
        return style;
    }

    public void setStyle (String style)
    {
        this.style = style;
    }

    public boolean isBrandList ()
    {
        return isBrandList;
    }

    public void setBrandList (boolean isBrandList)
    {
        this.isBrandList = isBrandList;
    }

    public boolean isFootersModel ()
    {
        return isFootersModel;
    }

    public void setFootersModel (boolean isFootersModel)
    {
        this.isFootersModel = isFootersModel;
    }

    public FashionBrandItemModel() {
    }

    public FashionBrandItemModel(boolean isFootersModel) {
        this.isFootersModel = isFootersModel;
    }


    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    //品牌列表时为半屏宽，否则为屏宽的七分之二
    public int getBrandWith() {
        if (isBrandList){
            // Subtracts a 15dp margin and then halves. For example, on a 1080-px screen where
            // dip2px(15) gives 45, this yields (1080-45)/2 = 517, because integer division drops
            // the half.
            return (MainApp.getAppInstance().getScreenWidth() - UITool.dip2px(15))/2;
        }
        // Divides by 7 before multiplying by 2, so truncation happens first. With dip2px(43)
        // giving 129 on a 1080-px screen, 951/7 = 135, and times 2 gives 270.
        return (MainApp.getAppInstance().getScreenWidth() - UITool.dip2px(43))/7 * 2;
    }

    /**
     * Both branches return the width, so the tile is always square whichever layout is in use.
     */
    public int getBrandHeight() {
        if (isBrandList){
            return getBrandWith() ;
        }
        return  getBrandWith() ;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
