/*
 * Holds two image URL strings for one album entry, img640url and img120url, each with a plain
 * getter and setter and no validation.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class AlbumData implements Serializable {
    private String img640url;
    private String img120url;

    public String getImg640url() {
        return img640url;
    }

    public void setImg640url(String img640url) {
        this.img640url = img640url;
    }

    public String getImg120url() {
        return img120url;
    }

    public void setImg120url(String img120url) {
        this.img120url = img120url;
    }
}
