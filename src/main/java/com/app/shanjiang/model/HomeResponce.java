/*
 * Models a nested response tree on top of BaseBean: a Templates holds a title, an integer tType
 * and a list of ItemData, and each ItemData can carry one CountDownBean and a list of SeckillData
 * beside its own image, link, name and code strings. BrandBean stands apart as a separate record
 * of a brand's id, name and image. Every nested type is a static class that implements
 * Serializable, and its private fields are reached only through accessors, apart from the public
 * brandUrl field. Unset object and list references stay null and numbers stay 0, so readers must
 * check each level before walking down the tree.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class HomeResponce extends BaseBean {
    /**
     * Groups one titled block of ItemData entries; item is null until set, and the getter hands
     * back the stored list itself rather than a copy.
     */
    public static class Templates implements Serializable {

        private String title;
        private List<HomeResponce.ItemData> item;
        /**
         * Accessed through gettType and setTType; reads 0 until set.
         */
        private int tType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeResponce.ItemData> getItem() {
            return item;
        }

        public void setItem(List<HomeResponce.ItemData> item) {
            this.item = item;
        }

        public int gettType() {
            return tType;
        }

        public void setTType(int tType) {
            this.tType = tType;
        }

    }

    /**
     * Brand record holding an image string, an id and a name behind accessors.
     */
    public static class BrandBean implements Serializable {

        private String imgUrl;
        private String brandId;
        private String brandName;
        /**
         * Public with no getter or setter, so callers read and write it directly as a field.
         */
        public String brandUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

    }

    /**
     * Holds a title and two long values, time and endTime; no ordering between the two is enforced
     * here.
     */
    public static class SeckillData implements Serializable {

        private long time;
        private String seckillTitle;
        private long endTime;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getSeckillTitle() {
            return seckillTitle;
        }

        public void setSeckillTitle(String seckillTitle) {
            this.seckillTitle = seckillTitle;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

    }

    /**
     * One entry in Templates.item; its fields are set independently and none is required by this
     * class.
     */
    public static class ItemData implements Serializable {

        private String imgUrl;
        private String wh;
        private String eventCode;
        /**
         * Null unless set, so check it before reading any CountDownBean field.
         */
        private HomeResponce.CountDownBean countDown;
        private String link;
        private String name;
        private int type;
        /**
         * Null unless set; the getter returns the stored list itself, so edits made by a caller
         * show through here.
         */
        private List<HomeResponce.SeckillData> seckills;
        /**
         * A long, unlike CountDownBean.saleTime, which is an int.
         */
        private long currentTime;
        private String contentCode;
        /**
         * Stored as a String, so any numeric use needs parsing first.
         */
        private String index;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getWh() {
            return wh;
        }

        public void setWh(String wh) {
            this.wh = wh;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public HomeResponce.CountDownBean getCountDown() {
            return countDown;
        }

        public void setCountDown(HomeResponce.CountDownBean countDown) {
            this.countDown = countDown;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<HomeResponce.SeckillData> getSeckills() {
            return seckills;
        }

        public void setSeckills(List<HomeResponce.SeckillData> seckills) {
            this.seckills = seckills;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public String getContentCode() {
            return contentCode;
        }

        public void setContentCode(String contentCode) {
            this.contentCode = contentCode;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

    }

    /**
     * Holds a background string, a font colour string and an int saleTime for one ItemData.
     */
    public static class CountDownBean implements Serializable {

        private String timeBg;
        private String timeFontColor;
        /**
         * An int, so it tops out at 2,147,483,647, far below the range of the long time fields
         * used elsewhere in this file.
         */
        private int saleTime;

        public String getTimeBg() {
            return timeBg;
        }

        public void setTimeBg(String timeBg) {
            this.timeBg = timeBg;
        }

        public String getTimeFontColor() {
            return timeFontColor;
        }

        public void setTimeFontColor(String timeFontColor) {
            this.timeFontColor = timeFontColor;
        }

        public int getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(int saleTime) {
            this.saleTime = saleTime;
        }

    }
}
