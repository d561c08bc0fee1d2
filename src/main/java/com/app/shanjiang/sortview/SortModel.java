/*
 * A list item with an id, a name, an icon and a sortLetters group key. PinyinComparator reads
 * sortLetters and name, so both need values before sorting.
 */
package com.app.shanjiang.sortview;

/**
 * 按拼音首字母分组的列表项
 */
public class SortModel {

    private String id;
    private String name;
    private String brandIcon;
    /**
     * Should hold "#" for names that do not start with a letter, because the comparator moves that
     * value to the end.
     */
    private String sortLetters;//显示数据拼音的首字母

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
