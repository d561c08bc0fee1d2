/*
 * Maps a list reply: an int result, a long t and a list of entries. Each entry holds display data
 * (wh, cornerIcon, imgUrl, title, minDiscount), a link made of linkId and type, a hide flag and an
 * open and a close time. Both classes are Serializable, and ListBean is static so it stands alone.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 version/Goods/specialList 的返回数据
 */
public class SpecialSpec implements Serializable {
    /**
     * 0 when absent, so a missing result and a result of 0 look alike.
     */
    private int result;
    /**
     * Null rather than empty when the reply carries no list.
     */
    private List<SpecialSpec.ListBean> list;
    /**
     * A long, so it reads 0 when not set.
     */
    private long t;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<SpecialSpec.ListBean> getList() {
        return list;
    }

    public void setList(List<SpecialSpec.ListBean> list) {
        this.list = list;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public static class ListBean implements Serializable {

        /**
         * False when the data does not set it.
         */
        private boolean hide;
        private String wh;
        private String cornerIcon;
        private String imgUrl;
        private String title;
        private String minDiscount;
        /**
         * linkId and type are kept as separate strings; nothing here ties one to the other.
         */
        private String linkId;
        private String type;
        /**
         * openTime and closeTime are longs with no unit stated here; both read 0 when unset, and
         * nothing in this class checks that closeTime comes after openTime.
         */
        private long openTime;
        private long closeTime;

        public boolean isHide() {
            return hide;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public String getWh() {
            return wh;
        }

        public void setWh(String wh) {
            this.wh = wh;
        }

        public String getCornerIcon() {
            return cornerIcon;
        }

        public void setCornerIcon(String cornerIcon) {
            this.cornerIcon = cornerIcon;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMinDiscount() {
            return minDiscount;
        }

        public void setMinDiscount(String minDiscount) {
            this.minDiscount = minDiscount;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

    }
}
