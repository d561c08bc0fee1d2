/*
 * Serializable set of parameters that describes a page jump: type, name, linkId, imgUrl and
 * isShare, plus origin, template, member and position details. Each field has a plain getter and
 * setter that does no checking. The first seven fields are also public, so a direct write and a
 * setter change the same value. FromType records where the jump started.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class JumpPageData implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String name;
	public String linkId;
	public String imgUrl;
	public int isShare;
	public boolean mallCat;//商城专用
	public String sex;//商城专用
	/**
	 * Stays null until setFromType is called, so readers must handle a missing origin.
	 */
	private FromType fromType;
	private String contentCode;
	private String index;
	private String eventCode;
	private String templateId;
	/**
	 * newUser and templates default to false when never set.
	 */
	private boolean newUser;
	private boolean templates;
	/**
	 * memberType and position default to 0 when never set.
	 */
	private int memberType;
	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getMemberType() {
		return memberType;
	}

	public void setMemberType(int memberType) {
		this.memberType = memberType;
	}

	public boolean isTemplates() {
		return templates;
	}

	public void setTemplates(boolean templates) {
		this.templates = templates;
	}

	public boolean isNewUser() {
		return newUser;
	}

	public void setNewUser(boolean newUser) {
		this.newUser = newUser;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getContentCode() {
		return contentCode;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}

	public FromType getFromType() {
		return fromType;
	}

	public void setFromType(FromType fromType) {
		this.fromType = fromType;
	}

	public String getEventCode() {
		return eventCode;
	}

	public void setEventCode(String eventCode) {
		this.eventCode = eventCode;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public boolean isMallCat() {
		return mallCat;
	}

	public void setMallCat(boolean mallCat) {
		this.mallCat = mallCat;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getIsShare() {
		return isShare;
	}

	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}

	/**
	 * Static accessor for the class's fixed serialization id, 1L.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Enum constants serialize by name, so renaming or removing one stops older serialized data
	 * from being read back.
	 */
	public enum FromType implements Serializable{
		HOME,MALL,TREND,SHOP
	}
}
