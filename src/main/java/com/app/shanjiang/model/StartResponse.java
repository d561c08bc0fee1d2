/*
 * Holds the startup configuration behind the IStartResponse interface, so most of the program
 * reads it through that interface while whatever builds it writes through the setters or the
 * public fields. Values are stored as given apart from a few conversions. Coin and coupon
 * visibility collapse an integer to a boolean on write, the earn flag treats any nonzero int as
 * true on read, and the new share image getter turns null into an empty string. success reports
 * whether the result code is exactly "1", and the home style type is a constant.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.http.services.IStartResponse;

public class StartResponse implements IStartResponse {
	/**
	 * Defaults to 0 until setUserTag is called.
	 */
	private int userTag;


	private String userCode;
	private String result;
	private String message;
	private String customerPhone;
    private String  kfShopId; //客服店铺id   有客服店铺的话  会跳转到客服店铺的聊天界面
	private String customerEmail;
	private String settledEmail;
	private String about;
	private String shanyuePhone;//闪约店铺
	private String startImage;
	private boolean hideSearch;//是否隐藏搜索栏
	private boolean coinShow;
	private boolean couponShow;
	private boolean collect;
	/**
	 * Public and also reachable through setters, so either route can change these values; both
	 * start at 0 and remain 0 if nothing sets them.
	 */
	public int serverReport = 0;
	public int randomPath = 0;
	public boolean responseBodyErrorReport;
	public boolean enableEtagErrorUpload;
	/**
	 * Stored as an int and turned into a boolean only by isShowEarn, so any nonzero value, such as
	 * 2 or -1, reads as true.
	 */
	private int isShowEarn;
	//右上角分享图标图片
	public String shareShowImage;

	public String reminder;

	private String newShareShowImage;

	//支付宝下载提示图文
	public String aliPayDownloadText;
	//支付宝下载跳转url
	public String aliPayDownloadUrl;
	public String aliPayReturnText;
	public boolean aliPayReturnSwitchAndroid;

	@Override
	public boolean isEnableEtagErrorUpload() {
		return enableEtagErrorUpload;
	}

	@Override
	public String getAliPayDownloadUrl() {
		return aliPayDownloadUrl;
	}

	@Override
	public String getAliPayDownloadText() {
		return aliPayDownloadText;
	}

	/**
	 * Implements the interface method of this name, which has no get prefix, and returns the
	 * public field unchanged, null included.
	 */
	@Override
	public String aliPayReturnText() {
		return aliPayReturnText;
	}

	@Override
	public boolean getAliPayReturnSwitchAndroid() {
		return aliPayReturnSwitchAndroid;
	}

	public void setEnableEtagErrorUpload(boolean error) {
		this.enableEtagErrorUpload = error;
	}

	@Override
	public boolean isResponseBodyErrorReport() {
		return responseBodyErrorReport;
	}

	public void setResponseBodyErrorReport(boolean responseBodyErrorReport) {
		this.responseBodyErrorReport = responseBodyErrorReport;
	}
	@Override
	public int getRandomPath() {
		return randomPath;
	}

	public void setRandomPath(int randomPath) {
		this.randomPath = randomPath;
	}
	@Override
	public int getServerReport() {
		return serverReport;
	}
	public void setServerReport(int serverReport) {
		this.serverReport = serverReport;
	}

	@Override
	public String getNewShareShowImage() {
		// The only getter here that replaces null: an unset image yields "", so callers can use it
		// without a null check, while getShareShowImage still returns null.
		return newShareShowImage == null ? "" : newShareShowImage;
	}

	public void setNewShareShowImage(String newShareShowImage) {
		this.newShareShowImage = newShareShowImage;
	}

	@Override
	public String getReminder() {
		return reminder;
	}

	public void setReminder(String reminder) {
		this.reminder = reminder;
	}

	@Override
	public boolean isShowEarn() {
		// Nonzero means shown: setIsShowEarn(0) gives false, and setIsShowEarn(1) or
		// setIsShowEarn(3) gives true.
		return isShowEarn != 0;
	}

	private String isTrailer;
	private String specialWH;
	private String couponUrl;

	private String takeStockUrl;
	private String flashStockUrl;
	private String myStockUrl;
	private String provinceId;
	private String provinceName;
	protected String pageCode; /* 首页类型 */
	private String sex;

	@Override
	public String getShareShowImage() {
		return shareShowImage;
	}

	public void setShareShowImage(String shareShowImage) {
		this.shareShowImage = shareShowImage;
	}

	public void setIsShowEarn(int isShowEarn) {
		this.isShowEarn = isShowEarn;
	}

	@Override
	public String getKfShopId() {
		return kfShopId;
	}

	/**
	 * Stores the argument as kfShopId unchanged; only the parameter name differs from the field.
	 */
	public void setKfShopId(String shopId) {
		this.kfShopId = shopId;
	}

	public String getShanyuePhone() {
		return shanyuePhone;
	}

	public void setShanyuePhone(String shanyuePhone) {
		this.shanyuePhone = shanyuePhone;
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
	public void setIsCollect(boolean collect) {
		this.collect = collect;
	}
	public String getIsTrailer() {
		return isTrailer;
	}
	public void setIsTrailer(String isTrailer) {
		this.isTrailer = isTrailer;
	}
	public boolean getCoinShow() {
		return coinShow;
	}
	/**
	 * Only 1 becomes true, so 0 and 2 give false, and a null argument throws NullPointerException
	 * while unboxing.
	 */
	public void setCoinShow(Integer coinShow) {
		this.coinShow = coinShow == 1;
	}
	
	public boolean getCouponShow() {
		return couponShow;
	}
	/**
	 * Same rule as setCoinShow: exactly 1 means shown.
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

	@Override
	public String getCustomerEmail() {
		return customerEmail;
	}
	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	@Override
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
	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String getCustomerPhone() {
		return customerPhone;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	@Override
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

	@Override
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

	@Override
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	@Override
	public int getUserTag() {
		return userTag;
	}

	public void setUserTag(int userTag) {
		this.userTag = userTag;
	}

	@Override
	public String toString() {
		// Lists only result, message, customer phone and email, about, start image, the coin and
		// coupon flags, sex and coupon URL; the stock URLs, province, report, share and payment
		// fields do not appear in the text.
		return "StartResponse [result=" + result + ", message=" + message
				+ ", customerPhone=" + customerPhone + ", customerEmail="
				+ customerEmail + ", about=" + about + ", startImage="
				+ startImage + ", coinShow=" + coinShow + ", couponShow=" + couponShow
				+ ", sex=" + sex
				+ ", couponUrl=" + couponUrl + "]";
	}

	/**
	 * Succeeds only when the result is exactly the string "1". Null gives false through the first
	 * branch, and "0", "01" or " 1" give false through equals, which compares case and whitespace
	 * exactly.
	 */
	public boolean success(){
		if (getResult() == null){
			return false;
		}else{
			return "1".equals(getResult());
		}
	}

	@Override
	public int getHomeStyleType() {
		// Returns 1 on every call, whatever the other fields hold, so code that branches on this
		// value always takes the same path for this type.
		return 1;
	}

}
