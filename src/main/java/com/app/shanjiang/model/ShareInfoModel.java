/*
 * Carries everything one share action needs: title, amount hints, picture style, target type,
 * channel flags and the goods or link content to share. Its share title, amount description,
 * amount and min/max amount getters turn null into an empty string, and getShareType falls back to
 * ShareType.GOODS. Callers can therefore read those without null checks. The show* texts and the
 * goods fields return whatever was set, null included. Apart from these defaults, nothing is
 * computed here: values go in through the setters and come out unchanged.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.goods.enums.ShareType;

public class ShareInfoModel {
    /**
     * The field is spelled shareTitile, and getShareTitile/setShareTitile use the same spelling,
     * so a rename has to touch all three together.
     */
    private String shareTitile;
    //分享金额提示
    private String shareAmountDesc;
    //分享图片风格
    private int shareStyleType;
    /**
     * If left null it reads as ShareType.GOODS through getShareType, so a model built without a
     * type is shared as goods.
     */
    private ShareType shareType;
    private boolean showPic;//是否显示图片
    private String showHint;//显示分享框内容
    private String showContent;
    private String showTitle;

    /**
     * An empty string stands in for null here and in getShareAmountMax, so the two bounds can be
     * concatenated into a hint without ever showing the text null.
     */
    public String getShareAmountMin() {
        return shareAmountMin==null?"":shareAmountMin;
    }

    public void setShareAmountMin(String shareAmountMin) {
        this.shareAmountMin = shareAmountMin;
    }

    public String getShareAmountMax() {
        return shareAmountMax==null?"":shareAmountMax;
    }

    public void setShareAmountMax(String shareAmountMax) {
        this.shareAmountMax = shareAmountMax;
    }

    /**
     * 最小分享金额
     */
    private String shareAmountMin;
    /**
     * 最大分享金额
     */
    private String shareAmountMax;

    public int getShareStyleType() {
        return shareStyleType;
    }

    public void setShareStyleType(int shareStyleType) {
        this.shareStyleType = shareStyleType;
    }

    private String amount;

    public String getAmount() {
        return amount==null?"":amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShareTitile() {
        return shareTitile==null?"":shareTitile;
    }

    public void setShareTitile(String shareTitile) {
        this.shareTitile = shareTitile;
    }

    public String getShareAmountDesc() {
        return shareAmountDesc==null?"":shareAmountDesc;
    }

    public void setShareAmountDesc(String shareAmountDesc) {
        this.shareAmountDesc = shareAmountDesc;
    }

    public ShareType getShareType() {
        return shareType==null?ShareType.GOODS:shareType;
    }

    public boolean isShowPic() {
        return showPic;
    }

    public void setShowPic(boolean showPic) {
        this.showPic = showPic;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public boolean isShowQQ() {
        return showQQ;
    }

    public void setShowQQ(boolean showQQ) {
        this.showQQ = showQQ;
    }

    /**
     * Defaults to false, so the QQ option stays off unless setShowQQ(true) is called.
     */
    private boolean showQQ;

    /**
     * Unlike the title and amount getters above, the show* getters pass null straight through, so
     * callers must check these values themselves.
     */
    public String getShowHint() {
        return showHint;
    }

    public void setShowHint(String showHint) {
        this.showHint = showHint;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Exposed as isGroup()/setGroup(), which is the JavaBean form for a boolean property named
     * group rather than isGroup.
     */
    private boolean isGroup;
    /**
     * Prices are stored as text exactly as set; nothing in this class parses or formats them.
     */
    private String crazyPrice;
    private String shopPrice;
    private String activity;
    private String goodsId;
    private String title;
    private String linkUrl;
    private String content;
    private String imgUrl;
    /**
     * 用于小程序的 路径
     */
    private String wxMiniPath;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWxMiniPath() {
        return wxMiniPath;
    }

    public void setWxMiniPath(String wxMiniPath) {
        this.wxMiniPath = wxMiniPath;
    }
}
