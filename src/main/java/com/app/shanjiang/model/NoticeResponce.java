/*
 * Carries two optional notice parts on top of BaseBean: a WordsBean with title and content text,
 * and a PictureBean with an image string, an int type and a link id. Both parts have their own
 * again and noticeCode Strings, but they are separate fields set independently, and either part is
 * null when absent.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

/**
 * 接口 version/Message/getNotice 的返回数据
 */
public class NoticeResponce extends BaseBean {
    private WordsBean words;
    private PictureBean picture;

    public WordsBean getWords() {
        return words;
    }

    public void setWords(WordsBean words) {
        this.words = words;
    }

    public PictureBean getPicture() {
        return picture;
    }

    public void setPicture(PictureBean picture) {
        this.picture = picture;
    }

    /**
     * Text notice part; all four fields are Strings and may be null.
     */
    public static class WordsBean implements Serializable {

        private String again;
        private String noticeCode;
        private String title;
        private String content;

        public String getAgain() {
            return again;
        }

        public void setAgain(String again) {
            this.again = again;
        }

        public String getNoticeCode() {
            return noticeCode;
        }

        public void setNoticeCode(String noticeCode) {
            this.noticeCode = noticeCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * Image notice part; type reads 0 when absent, so 0 cannot be told apart from a missing value.
     */
    public static class PictureBean implements Serializable {

        /**
         * A String, not a boolean, so callers compare its text.
         */
        private String again;
        private String noticeCode;
        private String imgUrl;
        private int type;
        private String linkId;

        public String getAgain() {
            return again;
        }

        public void setAgain(String again) {
            this.again = again;
        }

        public String getNoticeCode() {
            return noticeCode;
        }

        public void setNoticeCode(String noticeCode) {
            this.noticeCode = noticeCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

    }
}
