/*
 * A base for typed data handlers: setup stores the context and data that getData returns,
 * subclasses must implement doing(), and before, after, fail and convertToData are optional hooks,
 * with convertToData returning null unless overridden.
 */
package com.app.shanjiang.net;

import android.content.Context;

import java.io.InputStream;

public abstract class DataHandler<DATATYPE> {

	protected String LogTag = "HTTP";
	//数据包内容
	private DATATYPE data;
	protected Context context;

	public void setup(Context context, DATATYPE data) {
		this.context = context;
		this.data = data;
	}

	public DATATYPE getData() {
		return this.data;
	}

	public void before() throws Exception {
	}

	public abstract void doing() throws Exception;

	public void fail() {
	}

	public void after() throws Exception {
	}

	protected DATATYPE convertToData(InputStream in) {
		return null;
	}
}
