/*
 * One feedback type option with an id, display text and a choose flag for whether it is selected.
 */
package com.app.shanjiang.user.model;

import java.io.Serializable;

public class FeedBackTypeModel implements Serializable {
    private String type;
    private boolean choose;
    private String id;

    public FeedBackTypeModel() {
    }

    /**
     * Sets id and type only; choose starts false, so a new option is unselected until
     * setChoose(true).
     */
    public FeedBackTypeModel(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
