/*
 * Serializable bean carrying a single brand icon string, read and written through its getter and
 * setter.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class BrandIconBean implements Serializable {
    private String brandIcon;

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }
}
