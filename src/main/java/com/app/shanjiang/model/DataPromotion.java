/*
 * Holds one promotion as public fields together with a nested list of Option entries, and the
 * promotion and each option carry their own isSele selection flag.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

public class DataPromotion implements Serializable {
    public String activityId;
    public boolean isSele;
    public String enable;
    /**
     * This is a boxed Integer, so it is null when absent, unlike the primitive flags, which
     * default to false.
     */
    public Integer group;
    public String title;
    public String typeName;
    public String type;
    public String url;
    public List<DataPromotion.Option> options;

    public static class Option implements Serializable {

        public boolean isSele;
        public String couponId;
        public String title;

    }
}
