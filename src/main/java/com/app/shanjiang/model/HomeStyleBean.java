/*
 * Holds a set of string style values and three string arrays, each read and written through a
 * plain getter and setter pair with no checks, defaults or conversion. Every field stays null
 * until its setter is called. The class implements Serializable, and String and String[] are both
 * serializable, so the whole object, arrays included, can go through standard Java serialization.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class HomeStyleBean implements Serializable {

    private String titleBg;
    private String noLoginBg;
    private String homeTitle;
    private String mainFontColor;
    private String stockFontColor;
    private String bgColor;
    private String loadingGif;
    private String loading;
    private String loadingBg;
    private String moneyIcon;
    private String arrowIcon;
    private String wealthColor;
    private String wealthBg;
    /**
     * The field name already begins with get, so its accessors are named getGetStockIcon and
     * setGetStockIcon, and callers use those doubled names.
     */
    private String getStockIcon;
    /**
     * The three arrays are set independently, and nothing here makes their lengths match. Code
     * that indexes them together must check each length itself.
     */
    private String[] btnColor;
    private String[] btnIcon;
    private String[] btnFontColor;

    public String getNoLoginBg() {
        return noLoginBg;
    }

    public void setNoLoginBg(String noLoginBg) {
        this.noLoginBg = noLoginBg;
    }

    public String getTitleBg() {
        return titleBg;
    }

    public void setTitleBg(String titleBg) {
        this.titleBg = titleBg;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public void setHomeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    public String getMainFontColor() {
        return mainFontColor;
    }

    public void setMainFontColor(String mainFontColor) {
        this.mainFontColor = mainFontColor;
    }

    public String getStockFontColor() {
        return stockFontColor;
    }

    public void setStockFontColor(String stockFontColor) {
        this.stockFontColor = stockFontColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getLoadingGif() {
        return loadingGif;
    }

    public void setLoadingGif(String loadingGif) {
        this.loadingGif = loadingGif;
    }

    public String getLoading() {
        return loading;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }

    public String getLoadingBg() {
        return loadingBg;
    }

    public void setLoadingBg(String loadingBg) {
        this.loadingBg = loadingBg;
    }

    public String getMoneyIcon() {
        return moneyIcon;
    }

    public void setMoneyIcon(String moneyIcon) {
        this.moneyIcon = moneyIcon;
    }

    public String getArrowIcon() {
        return arrowIcon;
    }

    public void setArrowIcon(String arrowIcon) {
        this.arrowIcon = arrowIcon;
    }

    public String getWealthColor() {
        return wealthColor;
    }

    public void setWealthColor(String wealthColor) {
        this.wealthColor = wealthColor;
    }

    public String getWealthBg() {
        return wealthBg;
    }

    public void setWealthBg(String wealthBg) {
        this.wealthBg = wealthBg;
    }

    public String getGetStockIcon() {
        return getStockIcon;
    }

    public void setGetStockIcon(String getStockIcon) {
        this.getStockIcon = getStockIcon;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into the returned array change this
     * bean. The same holds for getBtnIcon, getBtnFontColor and the arrays passed to the setters,
     * which are kept by reference.
     */
    public String[] getBtnColor() {
        return btnColor;
    }

    public void setBtnColor(String[] btnColor) {
        this.btnColor = btnColor;
    }

    public String[] getBtnIcon() {
        return btnIcon;
    }

    public void setBtnIcon(String[] btnIcon) {
        this.btnIcon = btnIcon;
    }

    public String[] getBtnFontColor() {
        return btnFontColor;
    }

    public void setBtnFontColor(String[] btnFontColor) {
        this.btnFontColor = btnFontColor;
    }
}
