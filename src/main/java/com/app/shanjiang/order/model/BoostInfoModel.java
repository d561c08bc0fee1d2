/*
 * Holds the text, button label, per-user privilege entries and a cancel flag for a boost prompt.
 * Every field is filled through its setter and read back unchanged, except the flag.
 */
package com.app.shanjiang.order.model;

import java.util.List;

/*天降红包*/
public class BoostInfoModel {


	/**
	 * boostText : 获得2个天降红包，拆中8.00福利赶紧去看看
	 * boostButtonText : 看看我中了多少
	 */


	private String boostText;
	private String boostButtonText;
	private List<PrivilegeModel> boostUserInfo;
	private String isCanel;

	/**
	 * Returns an empty string instead of null when the flag was never set, so callers can compare
	 * it without a null check.
	 */
	public String getIsCanel() {
		return isCanel == null ? "" : isCanel;
	}

	public void setIsCanel(String isCanel) {
		this.isCanel = isCanel;
	}

	public String getBoostText() {
		return boostText;
	}

	public void setBoostText(String boostText) {
		this.boostText = boostText;
	}

	public String getBoostButtonText() {
		return boostButtonText;
	}

	public void setBoostButtonText(String boostButtonText) {
		this.boostButtonText = boostButtonText;
	}

	public List<PrivilegeModel> getBoostUserInfo() {
		return boostUserInfo;
	}

	public void setBoostUserInfo(List<PrivilegeModel> boostUserInfo) {
		this.boostUserInfo = boostUserInfo;
	}

}
