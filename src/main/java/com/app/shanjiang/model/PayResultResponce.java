/*
 * Models a response whose data field carries one PayResultData. That object is a large bag of
 * order, group-buy, sharing, coupon and goods values, with nested types for share tokens, friend
 * entries, pop-up texts and goods with album images. Most members are plain accessors, but several
 * getters turn a stored null into an empty string or empty list, and getCountDown scales seconds
 * to milliseconds. isEmptyWealth, isNoFriendInvite and isLessFive derive flags by combining the
 * isGetShareToken flag with the ShareToken's timeout, counts and privilegeList.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PayResultResponce extends BaseBean {

    /**
     * Null until setData is called.
     */
    private PayResultData data;

    public PayResultData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PayResultResponce{" +
                "data=" + data +
                '}';
    }

    public void setData(PayResultData data) {
        this.data = data;
    }

    /**
     * Extends BaseBean on its own, apart from the outer response, so it carries its own inherited
     * BaseBean state. Fields change only through setters. The derived behaviour lives in the
     * null-defaulting getters, getCountDown and the share-token checks.
     */
    public static class PayResultData extends BaseBean {

        private String ruleUrl;
        /**
         * Read by isEmptyWealth, isNoFriendInvite and isLessFive. Its accessors are
         * isGetShareToken and setGetShareToken, and the setter name has no is prefix.
         */
        private boolean isGetShareToken;
        private String noShareTextList;
        private ShareToken shareToken;
        /**
         * The field has two accessor pairs, isShowPop/setShowPop and getIsShowPop/setIsShowPop.
         * All four read or write this one field, so either naming style sees the same value.
         */
        private boolean isShowPop;
        private PopShare pop;
        private String orderId;

        /**
         * 拼团状态
         */
        private int mFightStatus;
        private String mTag;

        /**
         * 团购人数
         */
        private int mBuyerNum;
        /**
         * 成团人数
         */
        private int mGroupTotal;

        /**
         * 拼团用户头像
         */
        private List<String> mAvatarList;
        private String orderNo;

        private String consignee;

        private String goodsPrice;
        /**
         * 拼团标识
         */
        private String groupId;

        private String goodId;

        /**
         * 拼团倒计时（秒）
         */
        private long countDown;

        private String imgUrl;

        private String skuInfo;
        /**
         * 拼团buyer头像
         */
        private String avatar;
        /**
         * 拼团商品名称
         */
        private String name;
        /**
         * 拼团商品数量
         */
        private int num;

        /**
         * 背景图
         */
        private String bgImg;

        /**
         * 动画地址
         */
        private String animIcon;
        private String amount;
        private String cartoonImg;
        private List<Goods> goods;
        private String flashStock;
        private String myWealth;
        private String level;

        private boolean receiveCoupon;
        private String couponImage;
        private String couponId;

        /**
         * These accessors serve canReport, whose field is declared just below them. Java lets
         * methods use a field declared later in the class, and the field defaults to false until
         * set.
         */
        public boolean isCanReport() {
            return canReport;
        }

        public void setCanReport(boolean canReport) {
            this.canReport = canReport;
        }

        private boolean canReport;

        /**
         * Substitutes an empty string only for null, so callers can display the value without a
         * null check. The setter stores whatever it receives, null included.
         */
        public String getAmount() {
            if (amount == null) {
                return "";
            }
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * Follows the same null-to-empty rule as getAmount. A stored empty string is returned
         * unchanged.
         */
        public String getAvatar() {
            if (avatar == null) {
                return "";
            }
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNoShareTextList() {
            return noShareTextList;
        }

        public void setNoShareTextList(String noShareTextList) {
            this.noShareTextList = noShareTextList;
        }

        public ShareToken getShareToken() {
            return shareToken;
        }

        public boolean isGetShareToken() {
            return isGetShareToken;
        }

        public void setGetShareToken(boolean getShareToken) {
            isGetShareToken = getShareToken;
        }

        public boolean isShowPop() {
            return isShowPop;
        }

        public void setShowPop(boolean showPop) {
            isShowPop = showPop;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public void setShareToken(ShareToken shareToken) {
            this.shareToken = shareToken;
        }

        public boolean getIsShowPop() {
            return isShowPop;
        }

        public void setIsShowPop(boolean isShowPop) {
            this.isShowPop = isShowPop;
        }

        public PopShare getPop() {
            return pop;
        }

        public void setPop(PopShare pop) {
            this.pop = pop;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getFightStatus() {
            return mFightStatus;
        }

        public void setFightStatus(int fightStatus) {
            this.mFightStatus = fightStatus;
        }

        /**
         * Returns an empty string for a null tag. toString reads the raw field, so a missing tag
         * shows there as null.
         */
        public String getTag() {
            if (mTag == null) {
                return "";
            }
            return mTag;
        }

        public void setTag(String tag) {
            this.mTag = tag;
        }

        public int getBuyerNum() {
            return mBuyerNum;
        }

        public void setBuyerNum(int buyerNum) {
            this.mBuyerNum = buyerNum;
        }

        public int getGroupTotal() {
            return mGroupTotal;
        }

        public void setGroupTotal(int groupTotal) {
            this.mGroupTotal = groupTotal;
        }

        /**
         * When no list was set, returns a fresh empty ArrayList that is never stored, so each call
         * yields a new list and items added to it are lost. Once a list is set, the stored list
         * itself comes back, and edits to it reach the bean.
         */
        public List<String> getAvatarList() {
            if (mAvatarList == null) {
                return new ArrayList<>();
            }
            return mAvatarList;
        }

        public void setAvatarList(List<String> avatarList) {
            mAvatarList = avatarList;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * The field keeps the value in seconds as set, and this getter multiplies by 1000 to give
         * milliseconds: a stored 90 returns 90000. setCountDown takes seconds and toString prints
         * the raw seconds, so a value read here must be divided by 1000 before it is set back.
         */
        public long getCountDown() {
            return countDown * 1000;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public void setSkuInfo(String skuInfo) {
            this.skuInfo = skuInfo;
        }

        public String getCartoonImg() {
            return cartoonImg;
        }

        public void setCartoonImg(String cartoonImg) {
            this.cartoonImg = cartoonImg;
        }

        public String getFlashStock() {
            return flashStock;
        }

        public void setFlashStock(String flashStock) {
            this.flashStock = flashStock;
        }

        /**
         * Returns an empty string whenever StringUtils.isEmpty reports the stored value as empty,
         * and the stored value otherwise. Unlike getAmount, this goes through the project's
         * StringUtils check rather than a plain null test.
         */
        public String getMyWealth() {
            if (StringUtils.isEmpty(myWealth)) {
                return "";
            }
            return myWealth;
        }

        public void setMyWealth(String myWealth) {
            this.myWealth = myWealth;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponImage() {
            return couponImage;
        }

        public void setCouponImage(String couponImage) {
            this.couponImage = couponImage;
        }

        public boolean isReceiveCoupon() {
            return receiveCoupon;
        }

        public void setReceiveCoupon(boolean receiveCoupon) {
            this.receiveCoupon = receiveCoupon;
        }

        /**
         * Java binds && tighter than ||, so the result is true in either of two cases. In the
         * first, the flag is set, timeout is at or below zero and privilegeList is null. In the
         * second, a token exists, timeout is at or below zero and privilegeList is empty. Example:
         * timeout 0 with an empty list gives true even when the flag is false, and timeout 3 gives
         * false in both branches. The boxed result is never null because only the literals true
         * and false are returned.
         */
        public Boolean isEmptyWealth() {
            // getShareToken() must be non-null when the flag is set, because the left-hand side
            // reads it then. The right-hand side is false when the token or its privilegeList is
            // null.
            if (isGetShareToken() && getShareToken().getTimeout() <= 0 && getShareToken().getPrivilegeList() == null ||
                    (getShareToken() != null && getShareToken().getTimeout() <= 0 && getShareToken().getPrivilegeList() != null && getShareToken().getPrivilegeList().size() == 0)) {
                return true;
            }
            return false;
        }

        /**
         * True only when the flag is set, the token's timeout is at or below zero and totalNum
         * equals lessNum. Example: totalNum 5, lessNum 5 and timeout 0 give true, while lessNum 3
         * or timeout 10 gives false.
         */
        public Boolean isNoFriendInvite() {
            if (isGetShareToken() && getShareToken().getTimeout() <= 0 && getShareToken().getTotalNum() == getShareToken().getLessNum()) {
                return true;
            }
            return false;
        }

        /**
         * Returns true when the flag is off, without touching shareToken. With the flag on it
         * applies the same test as isNoFriendInvite, so the two methods then give the same answer.
         * Example: flag false returns true whatever the token holds.
         */
        public Boolean isLessFive() {
            if (!isGetShareToken()) {
                return true;
            }
            if (isGetShareToken() && getShareToken().getTimeout() <= 0 && getShareToken().getTotalNum() == getShareToken().getLessNum()) {
                return true;
            }
            return false;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }


        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getAnimIcon() {
            return animIcon;
        }

        public void setAnimIcon(String animIcon) {
            this.animIcon = animIcon;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        /**
         * A non-static inner class, so each Goods instance holds a reference to an enclosing
         * PayResultData and can only be constructed through one. It does not override toString, so
         * the goods list prints in default Object form inside PayResultData.toString.
         */
        public class Goods {

            private String goodId;
            private String price;
            private String name;
            private String shareUrl;
            private Album album;

            public String getGoodId() {
                return goodId;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public Album getAlbum() {
                return album;
            }

            public void setAlbum(Album album) {
                this.album = album;
            }

            /**
             * Also non-static and nested inside Goods, so an Album needs an enclosing Goods
             * instance. Its three image URL strings are independent, and each may be null.
             */
            public class Album {
                private String img120url;
                private String img320url;
                private String img640url;

                public String getImg120url() {
                    return img120url;
                }

                public void setImg120url(String img120url) {
                    this.img120url = img120url;
                }

                public String getImg320url() {
                    return img320url;
                }

                public void setImg320url(String img320url) {
                    this.img320url = img320url;
                }

                public String getImg640url() {
                    return img640url;
                }

                public void setImg640url(String img640url) {
                    this.img640url = img640url;
                }
            }
        }

        /**
         * A static nested type for one entry of ShareToken.privilegeList, made of plain fields
         * with no checks. type and expireTime default to 0 when never set.
         */
        public static class PrivilegeList {
            private String avatar;
            private String name;
            private String money;
            private int type;
            private int expireTime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(int expireTime) {
                this.expireTime = expireTime;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

        }

        /**
         * A static nested holder for the pop-up texts referenced by pop. descriptionTextList is
         * returned as the stored list, which may be null.
         */
        public static class PopShare {
            private String title;
            private String middleText;
            private List<String> descriptionTextList;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMiddleText() {
                return middleText;
            }

            public void setMiddleText(String middleText) {
                this.middleText = middleText;
            }

            public List<String> getDescriptionTextList() {
                return descriptionTextList;
            }

            public void setDescriptionTextList(List<String> descriptionTextList) {
                this.descriptionTextList = descriptionTextList;
            }
        }

        /**
         * Carries the counts, timeout and friend entries that the share checks compare. All its
         * int fields default to 0, so a token whose timeout is never set counts as timed out for
         * the checks that test timeout at or below zero.
         */
        public static class ShareToken {

            private int totalNum;
            private int lessNum;
            private int timeout;
            private String buttonName;
            private List<PrivilegeList> privilegeList; // 参与好友
            private ShareUserInfo shareUserInfo;
            private String shareImg;
            private String shareText;

            private String wxMiniPath;

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getLessNum() {
                return lessNum;
            }

            public void setLessNum(int lessNum) {
                this.lessNum = lessNum;
            }

            public int getTimeout() {
                return timeout;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            /**
             * Returns the stored list or null. isEmptyWealth tests the null case and the empty
             * case in separate branches, so the difference matters to its result.
             */
            public List<PrivilegeList> getPrivilegeList() {
                return privilegeList;
            }

            public void setPrivilegeList(List<PrivilegeList> privilegeList) {
                this.privilegeList = privilegeList;
            }

            public ShareUserInfo getShareUserInfo() {
                return shareUserInfo;
            }

            public void setShareUserInfo(ShareUserInfo shareUserInfo) {
                this.shareUserInfo = shareUserInfo;
            }

            public String getButtonName() {
                return buttonName;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public String getWxMiniPath() {
                return wxMiniPath;
            }

            public void setWxMiniPath(String wxMiniPath) {
                this.wxMiniPath = wxMiniPath;
            }

            public String getShareText() {
                return shareText;
            }

            public void setShareText(String shareText) {
                this.shareText = shareText;
            }

            /**
             * True when timeout is above zero and lessNum equals totalNum, which is the opposite
             * timeout side of isNoFriendInvite. With the flag set and totalNum 5 and lessNum 5,
             * timeout 30 makes this true and isNoFriendInvite false, and timeout 0 reverses both.
             */
            public Boolean requestHintVisible() {
                if (timeout > 0 && lessNum == totalNum) {
                    return true;
                }
                return false;
            }
        }

        /**
         * A static nested holder for a single avatar string, reached through
         * ShareToken.getShareUserInfo.
         */
        public static class ShareUserInfo {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        @Override
        public String toString() {
            return "PayResultData{" +
                    "ruleUrl='" + ruleUrl + '\'' +
                    ", isGetShareToken=" + isGetShareToken +
                    ", noShareTextList='" + noShareTextList + '\'' +
                    ", shareToken=" + shareToken +
                    ", isShowPop=" + isShowPop +
                    ", pop=" + pop +
                    ", orderId='" + orderId + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", consignee='" + consignee + '\'' +
                    ", goodsPrice='" + goodsPrice + '\'' +
                    ", groupId='" + groupId + '\'' +
                    ", goodId='" + goodId + '\'' +
                    ", countDown=" + countDown +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", skuInfo='" + skuInfo + '\'' +
                    ", name='" + name + '\'' +
                    ", num=" + num +
                    ", bgImg='" + bgImg + '\'' +
                    ", animIcon='" + animIcon + '\'' +
                    ", cartoonImg='" + cartoonImg + '\'' +
                    ", goods=" + goods +
                    ", flashStock='" + flashStock + '\'' +
                    ", myWealth='" + myWealth + '\'' +
                    ", level='" + level + '\'' +
                    ", mGroupTotal=" + mGroupTotal +
                    ", mAvatarList=" + mAvatarList +
                    ", receiveCoupon=" + receiveCoupon +
                    ", couponImage='" + couponImage + '\'' +
                    ", couponId='" + couponId + '\'' +
                    ", mTag='" + mTag + '\'' +
                    ", mFightStatus=" + mFightStatus +
                    ", mBuyerNum=" + mBuyerNum +
                    ", canReport=" + canReport +
                    '}';
        }
    }

}
