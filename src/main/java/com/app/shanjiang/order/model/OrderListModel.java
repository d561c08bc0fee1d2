/*
 * Holds one page of the order list response: the orders, a next-page index, a total count, a
 * payment time and share strings, added to BaseBean's fields. nextPage is an int, while totals and
 * payTime stay as the strings received.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderListModel extends BaseBean implements Serializable {
	/**
	 * nextPage : 0
	 * payTime : 0
	 * totals : 2
	 */


	private int nextPage;
	private String totals;
	private String payTime;
	private List<OrderListDataModel> orders;
	private List<String> shareData;

	/**
	 * Plain int, so it is 0 when the response leaves it out.
	 */
	public int getNextPage() {
		return nextPage;
	}

	public void setNextPage(int nextPage) {
		this.nextPage = nextPage;
	}

	public String getTotals() {
		return totals;
	}

	public void setTotals(String totals) {
		this.totals = totals;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public List<String> getShareData() {
		return shareData;
	}

	public void setShareData(List<String> shareData) {
		this.shareData = shareData;
	}

	public List<OrderListDataModel> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderListDataModel> orders) {
		this.orders = orders;
	}

}
