/*
 * Adds a single defaultKeyword string to BaseBean and is Serializable, so an instance can be
 * passed whole in an Intent extra.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class HomeSearchKeyBean extends BaseBean implements Serializable{
    private String defaultKeyword;

    public String getDefaultKeyword() {
        return defaultKeyword;
    }

    public void setDefaultKeyword(String defaultKeyword) {
        this.defaultKeyword = defaultKeyword;
    }
}
