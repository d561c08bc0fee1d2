/*
 * Serializable pair of a page's class name and display title that PathRecord uses as one step of
 * the navigation path. Equality looks only at the class name, and the three title checks mark the
 * pages whose revisit does not cut the path.
 */
package com.galnovel.statistics;

import java.io.Serializable;

public class TracePathInfo implements Serializable {
    private String mPageClazzName;//标记页面
    private String mPageTitleName;//标记页面

    public TracePathInfo() {
    }

    public TracePathInfo(String pageClickName, String mPageTitleName) {
        this.mPageClazzName = pageClickName;
        this.mPageTitleName = mPageTitleName;
    }

    public String getmPageClazzName() {
        return mPageClazzName;
    }

    public void setmPageClazzName(String mPageClazzName) {
        this.mPageClazzName = mPageClazzName;
    }

    public String getmPageTitleName() {
        return mPageTitleName;
    }

    public void setmPageTitleName(String mPageTitleName) {
        this.mPageTitleName = mPageTitleName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (getClass() != obj.getClass()) {
            return false;
        } else {
            TracePathInfo pathInfo = (TracePathInfo) obj;
            // Two entries with different titles but the same class name are equal, which is how
            // PathRecord detects a revisited page; a null class name on this entry throws
            // NullPointerException here.
            return getmPageClazzName().equals(pathInfo.getmPageClazzName());
        }
    }

    /**
     * 商品详情页
     */
    public boolean isGoodsDetailPage(){
        return "商品详情".equals(getmPageTitleName());
    }

    /**
     * 推荐商品Fragment
     */
    public boolean isRecommentPage(){
        return "推荐商品".equals(getmPageTitleName());
    }

    /**
     * 店铺主页Fragment
     */
    public boolean isShopHomePage(){
        return "店铺".equals(getmPageTitleName());
    }

}
