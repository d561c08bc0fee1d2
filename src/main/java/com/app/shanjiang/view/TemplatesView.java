/*
 * Static size arithmetic for template rows. Each item's "w:h" design string is split into two
 * integers. The design widths of a type-dependent number of leading items are summed, and sizes
 * are scaled by screen width over that sum. For example, items "360:200" and "360:200" on a 1080
 * px screen give a total of 720 and a scale of 1.5, so each image is 540 wide and 300 high.
 * getComImageW and getComImageH apply per-position exceptions on top of the per-image rules, and
 * TEMPTYPE6 scales against fixed divisors of the screen size.
 */
package com.app.shanjiang.view;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城模板的尺寸计算，与HomeTemplatesView的规则相同：
 * 每项的宽高取自wh("宽:高"，设计稿尺寸)，按屏幕宽度等比缩放
 */
public class TemplatesView {

    public static final int TEMPTYPE = 0;
    public static final int TEMPTYPE1 = 1;
    public static final int TEMPTYPE2 = 2;
    public static final int TEMPTYPE3 = 3;
    public static final int TEMPTYPE4 = 4;
    public static final int TEMPTYPE5 = 5;
    public static final int TEMPTYPE6 = 6;

    /**
     * TEMPTYPE2、TEMPTYPE4第2张之后的图片按去掉最后两项的列表计算宽度
     */
    public static int getComImageW(int tType, int j, List<MallTemplateItemBean> itemDatas, MallTemplateItemBean itemData) {
        if ((tType == TEMPTYPE2 || tType == TEMPTYPE4) && j >= 2) {
            // For these types, images from index 2 onward are sized against a copy of the list
            // without its last two items.
            return getIvWidth(tType, getDoubleItem(itemDatas, 2), itemData);
        }
        return getIvWidth(tType, itemDatas, itemData);
    }

    /**
     * TEMPTYPE1的第3张高度为第1项与第2项设计高度之差，TEMPTYPE3相反
     */
    public static int getComImageH(int tType, int j, List<MallTemplateItemBean> itemDatas, MallTemplateItemBean itemData) {
        if (tType == TEMPTYPE1 && j == 2) {
            // The third image's height is the design-height difference between items 0 and 1,
            // scaled like the others; e.g. 400 minus 200 over a total width of 720 on a 1080 px
            // screen gives 300.
            return Util.floatTransInt(Float.valueOf(getDesignH(itemDatas.get(0)) - getDesignH(itemDatas.get(1))) / getTotalWidth(itemDatas, tType) * MainApp.getAppInstance().getScreenWidth());
        } else if (tType == TEMPTYPE3 && j == 2) {
            return Util.floatTransInt(Float.valueOf(getDesignH(itemDatas.get(1)) - getDesignH(itemDatas.get(0))) / getTotalWidth(itemDatas, tType) * MainApp.getAppInstance().getScreenWidth());
        } else if (tType == TEMPTYPE5) {
            return getIvHeight(TEMPTYPE5, itemDatas, itemData);
        }
        // Every other type falls back to the TEMPTYPE1 height rule.
        return getIvHeight(TEMPTYPE1, itemDatas, itemData);
    }

    /**
     * 获取布局高度
     */
    public static int getLayoutHeight(int tType, List<MallTemplateItemBean> itemDatas) {
        if (itemDatas == null) {
            return 0;
        }
        int screenWidth = MainApp.getAppInstance().getScreenWidth();
        if (tType == TEMPTYPE) {
            int h = 0;
            try {
                // Any failure reading item 0's height leaves h at 0.
                h = getDesignH(itemDatas.get(0));
            } catch (Exception e) {
            }
            return Util.floatTransInt(Float.valueOf(h) / getTotalWidth(itemDatas, tType) * screenWidth);
        } else if (tType == TEMPTYPE1 || tType == TEMPTYPE2 || tType == TEMPTYPE5) {
            // These types need more than two items, otherwise the height is 0; the row height
            // comes from item 0 here and from item 1 for TEMPTYPE3 and TEMPTYPE4.
            if (itemDatas.size() > 2) {
                return Util.floatTransInt(getDesignH(itemDatas.get(0)) / Float.valueOf(getTotalWidth(itemDatas, tType)) * screenWidth);
            }
        } else if (tType == TEMPTYPE3 || tType == TEMPTYPE4) {
            if (itemDatas.size() > 2) {
                return Util.floatTransInt(getDesignH(itemDatas.get(1)) / Float.valueOf(getTotalWidth(itemDatas, tType)) * screenWidth);
            }
        }
        return 0;
    }

    /**
     * 获取图片的宽，TEMPTYPE6按720宽的设计稿缩放(itemDatas可为null)
     */
    public static int getIvWidth(int tType, List<MallTemplateItemBean> itemDatas, MallTemplateItemBean itemData) {
        int screenWidth = MainApp.getAppInstance().getScreenWidth();
        if (tType == TEMPTYPE) {
            // Equal split by integer division; e.g. 1080 px over 7 items gives 154 each.
            return screenWidth / itemDatas.size();
        } else if (tType == TEMPTYPE6) {
            // Ignores itemDatas and scales the design width by screen width / 720.
            return Util.floatTransInt(getDesignW(itemData) * (Float.valueOf(screenWidth) / 720));
        }
        float scale = Float.valueOf(screenWidth) / Float.valueOf(getTotalWidth(itemDatas, tType));
        return Util.floatTransInt(getDesignW(itemData) * scale);
    }

    /**
     * 获取图片的高，TEMPTYPE6按1280高的设计稿缩放(itemDatas可为null)，TEMPTYPE2/3/4为0
     */
    public static int getIvHeight(int tType, List<MallTemplateItemBean> itemDatas, MallTemplateItemBean itemData) {
        if (tType == TEMPTYPE6) {
            float scale = Float.valueOf(MainApp.getAppInstance().getScreenHeight()) / 1280;
            return Util.floatTransInt(getDesignH(itemData) * scale);
        } else if (tType == TEMPTYPE || tType == TEMPTYPE1 || tType == TEMPTYPE5) {
            // Height is the design height over the summed design width, times the screen width.
            float scale = Float.valueOf(getDesignH(itemData)) / getTotalWidth(itemDatas, tType);
            return Util.floatTransInt(MainApp.getAppInstance().getScreenWidth() * scale);
        }
        // TEMPTYPE2, TEMPTYPE3 and TEMPTYPE4 return 0 here.
        return 0;
    }

    /**
     * 获取图片总宽度：TEMPTYPE为全部项，TEMPTYPE5为前3项，其余为前2项
     */
    private static int getTotalWidth(List<MallTemplateItemBean> itemDatas, int tType) {
        // Requires at least count items in the list, otherwise get throws
        // IndexOutOfBoundsException.
        int count = tType == TEMPTYPE ? itemDatas.size() : tType == TEMPTYPE5 ? 3 : 2;
        int totalItemW = 0;
        for (int j = 0; j < count; j++) {
            totalItemW += getDesignW(itemDatas.get(j));
        }
        return totalItemW;
    }

    private static List<MallTemplateItemBean> getDoubleItem(List<MallTemplateItemBean> itemDatas, int i) {
        // Works on a copy, so the caller's list is left unchanged, and removes the last i items
        // from it.
        List<MallTemplateItemBean> items = new ArrayList<>(itemDatas);
        for (int j = 0; j < i; j++) {
            items.remove(items.size() - 1);
        }
        return items;
    }

    private static int getDesignW(MallTemplateItemBean itemData) {
        // wh must contain ":" with integers on both sides; otherwise parsing or indexing throws.
        return Integer.parseInt(itemData.getWh().split(":")[0]);
    }

    private static int getDesignH(MallTemplateItemBean itemData) {
        return Integer.parseInt(itemData.getWh().split(":")[1]);
    }
}
