/*
 * Holds the startup configuration handed to the app as a plain data object: whatever builds it
 * fills it through the setters, and the rest of the program reads it back through the getters,
 * with no calls between members and no required order. Most fields are stored exactly as given.
 * Coin and coupon visibility are the exception: they arrive as integers and are reduced to
 * booleans on write. A popup flag with a nested popup-content object describes an optional dialog,
 * and a category list carries nested category entries.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Overrides the result and message accessors of BaseBean, so code working through the base type
 * reads and writes the fields declared here.
 */
public class StartResponce extends BaseBean {
	/**
	 * Fixes the Java serialization version, so a stream written by one build of this class is only
	 * accepted by a build declaring the same value.
	 */
	private static final long serialVersionUID = 1L;
	
	private String result;
	private String message;
	private String customerPhone;
	private String  shopId; //客服店铺id
	private  String  provinceId;
	private  String  provinceName;
	private String customerEmail;
	private String settledEmail;
	private String about;
	private String shanyuePhone;//闪约店铺
	private String startImage;
	private boolean hideSearch;
	private boolean coinShow;
	private boolean couponShow;
	private boolean collect;
	private String isTrailer;
	private String isBinding;
	private String specialWH;
	private String couponUrl;
	private String takeStockUrl;
	private String flashStockUrl;
	private String myStockUrl;

	private String sex;
	/**
	 * Stays null until set, and setCats stores the caller's list by reference rather than copying
	 * it, so later changes to that list show through getCats.
	 */
	private List<CatsResponce> cats;

	// 弹框界面
	private boolean showPopup;
	private PopContentBean popupContent;



	public String getShanyuePhone() {
		return shanyuePhone;
	}

	public void setShanyuePhone(String shanyuePhone) {
		this.shanyuePhone = shanyuePhone;
	}

	public List<CatsResponce> getCats() {
		return cats;
	}

	public void setCats(List<CatsResponce> cats) {
		this.cats = cats;
	}

	public String getCouponUrl() {
		return couponUrl;
	}
	public void setCouponUrl(String couponUrl) {
		this.couponUrl = couponUrl;
	}
	public boolean isCollect() {
		return collect;
	}
	/**
	 * The setter name carries an is prefix while the getter is isCollect, so tools that pair
	 * accessors by name see the write side as isCollect and the read side as collect.
	 */
	public void setIsCollect(boolean collect) {
		this.collect = collect;
	}
	public String getIsTrailer() {
		return isTrailer;
	}
	public void setIsTrailer(String isTrailer) {
		this.isTrailer = isTrailer;
	}
	public String getIsBinding() {
		return isBinding;
	}
	public void setIsBinding(String isBinding) {
		this.isBinding = isBinding;
	}
	public boolean getCoinShow() {
		return coinShow;
	}
	/**
	 * Unboxes the argument and stores true only for 1: 1 gives true, 0 or 2 give false, and null
	 * throws NullPointerException while unboxing. The getter returns the resulting boolean, so the
	 * read and write types differ.
	 */
	public void setCoinShow(Integer coinShow) {
		this.coinShow = coinShow == 1;
	}
	
	public boolean getCouponShow() {
		return couponShow;
	}
	/**
	 * Same rule as setCoinShow: only 1 becomes true, and a null argument fails on unboxing.
	 */
	public void setCouponShow(Integer couponShow) {
		this.couponShow = couponShow == 1;
	}
	
	public String getStartImage() {
		return startImage;
	}
	public void setStartImage(String startImage) {
		this.startImage = startImage;
	}
	public String getCustomerEmail() {
		return customerEmail;
	}
	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}
	public String getSettledEmail() {
		return settledEmail;
	}
	public void setSettledEmail(String settledEmail) {
		this.settledEmail = settledEmail;
	}
	@Override
	public String getResult() {
		return result;
	}
	@Override
	public void setResult(String result) {
		this.result = result;
	}
	@Override
	public String getMessage() {
		return message;
	}
	@Override
	public void setMessage(String message) {
		this.message = message;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}


	public String getAbout() {
		return about;
	}
	public void setAbout(String about) {
		this.about = about;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getTakeStockUrl() {
		return takeStockUrl;
	}

	public void setTakeStockUrl(String takeStockUrl) {
		this.takeStockUrl = takeStockUrl;
	}

	public String getFlashStockUrl() {
		return flashStockUrl;
	}

	public void setFlashStockUrl(String flashStockUrl) {
		this.flashStockUrl = flashStockUrl;
	}

	public String getMyStockUrl() {
		return myStockUrl;
	}

	public void setMyStockUrl(String myStockUrl) {
		this.myStockUrl = myStockUrl;
	}

	public String getSpecialWH() {
		return specialWH;
	}

	public void setSpecialWH(String specialWH) {
		this.specialWH = specialWH;
	}

	public boolean isHideSearch() {
		return hideSearch;
	}

	public void setHideSearch(boolean hideSearch) {
		this.hideSearch = hideSearch;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	@Override
	public String toString() {
		// Prints every field except shopId, with strings quoted and the category list and popup
		// content rendered through their own toString; a null field prints as null.
		return "StartResponce{" +
				"result='" + result + '\'' +
				", message='" + message + '\'' +
				", customerPhone='" + customerPhone + '\'' +
				", customerEmail='" + customerEmail + '\'' +
				", settledEmail='" + settledEmail + '\'' +
				", shanyuePhone='" + shanyuePhone + '\'' +
				", about='" + about + '\'' +
				", startImage='" + startImage + '\'' +
				", hideSearch=" + hideSearch +
				", coinShow=" + coinShow +
				", couponShow=" + couponShow +
				", collect=" + collect +
				", isTrailer='" + isTrailer + '\'' +
				", isBinding='" + isBinding + '\'' +
				", specialWH='" + specialWH + '\'' +
				", couponUrl='" + couponUrl + '\'' +
				", provinceId='" + provinceId + '\'' +
				", provinceName='" + provinceName + '\'' +
				", takeStockUrl='" + takeStockUrl + '\'' +
				", flashStockUrl='" + flashStockUrl + '\'' +
				", myStockUrl='" + myStockUrl + '\'' +
				", sex='" + sex + '\'' +
				", cats=" + cats +
				", showPopup=" + showPopup +
				", popupContent=" + popupContent +
				'}';
	}

	public boolean isShowPopup() {
		return showPopup;
	}

	public void setShowPopup(boolean showPopup) {
		this.showPopup = showPopup;
	}

	public PopContentBean getPopupContent() {
		return popupContent;
	}

	public void setPopupContent(PopContentBean popupContent) {
		this.popupContent = popupContent;
	}

	/**
	 * A non-static inner class, so each instance holds a reference to an enclosing StartResponce
	 * and must be created through one. Java serialization of an instance also writes that
	 * enclosing object.
	 */
	public class PopContentBean implements Serializable {
		private String link;
		/**
		 * Kept in the order given and stored by reference, not copied.
		 */
		private List<String> rules;

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public List<String> getRules() {
			return rules;
		}

		public void setRules(List<String> rules) {
			this.rules = rules;
		}

		@Override
		public String toString() {
			return "PopContentBean{" +
					"link='" + link + '\'' +
					", rules=" + rules +
					'}';
		}
	};

}
