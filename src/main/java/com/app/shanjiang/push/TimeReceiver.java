/*
 * On an "Action.TimeAlarm" broadcast, requests APIManager.TIMEURL asynchronously and stores the
 * response's "result" as a long through MainApp.setSTime; other actions are ignored. Non-200
 * codes, JSON errors and failed requests leave the stored value untouched.
 */
package com.app.shanjiang.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeReceiver extends BroadcastReceiver {
	Context ctx;
	AsyncHttpClient client = new AsyncHttpClient();

	@Override
	public void onReceive(Context context, Intent intent) {
		ctx = context;
		if("Action.TimeAlarm".equals(intent.getAction())){
			loadTimeStamp();
		}
	}
	private void loadTimeStamp(){
		client.get(ctx,APIManager.TIMEURL, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				if (statusCode == 200) {
					try {
						JSONObject jsonobject = new JSONObject(responseString);
						// For a body such as {"result":12345}, setSTime receives 12345; a missing
						// key throws and is only printed.
						MainApp.getAppInstance().setSTime(jsonobject.getLong("result"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {

			}
		});

	}
}
