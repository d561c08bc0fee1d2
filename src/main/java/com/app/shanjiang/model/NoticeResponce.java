package com.app.shanjiang.model;

import java.io.Serializable;

public class NoticeResponce extends BaseBean implements Serializable {
    private String words;
    private String picture;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
