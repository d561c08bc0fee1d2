/*
 * Handles a tap on a push notification by reading the notification fields from the intent's data
 * URI as JSON, reporting the open to JPush and starting HomeActivity. The parsed extras are passed
 * along only when there are any. getPushSDKName only turns the numeric source into a name for the
 * log line.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.model.JpushDataBean;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击通知栏 打开应用默认启动的activity
 */
public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";

    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type"; // 推送平台
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        // With no data URI, or an empty one, the method returns before reporting or launching
        // anything.
        if (getIntent().getData() == null) return;
        //获取intent 中的自定义关键字段
        String content = getIntent().getData().toString();
        Log.w(TAG, "msg content is " + content);
        if (TextUtils.isEmpty(content)) return;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optString and optInt return an empty string and 0 for missing keys, so a payload
            // without rom_type is reported as source 0.
            String msgId = jsonObject.optString(KEY_MSGID);
            byte pushType = (byte) (jsonObject.optInt(KEY_WHICH_PUSH_SDK));
            String title = jsonObject.optString(KEY_TITLE);
            String alert = jsonObject.optString(KEY_CONTENT);
            String extras = jsonObject.optString(KEY_EXTRAS);

            Logger.e("", "msgId:" + msgId + "\ntitle:" + title + "\ncontent:" + alert + "\nextras:" + extras
                    + "\nplatform:" + getPushSDKName(pushType));
            //上报通知的点击
            JPushInterface.reportNotificationOpened(this, msgId, pushType);
            //启动应用默认activity
            try {
                // The extras string is parsed into JpushDataBean before the empty check; any parse
                // failure lands in the inner catch, and HomeActivity is then not started.
                JpushDataBean jpushData = JSON.parseObject(extras.toString(),JpushDataBean.class);
                Intent launch = new Intent(OpenClickActivity.this, HomeActivity.class);
                // Extras that are empty or exactly "{}" are left out of the launch intent, so
                // HomeActivity receives no jpush_data.
                if (!TextUtils.isEmpty( extras.toString())&&!extras.equals("{}")) {
                    launch.putExtra("jpush_data",jpushData);
                }
                // CLEAR_TOP closes any activities above an existing HomeActivity in its task, and
                // NEW_TASK applies the task rules for starting it.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launch);
                finish();
            } catch (Exception e) {
                Logger.e("",e);
            }

        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }


    /**
     * Maps the byte from rom_type to a label used only in the log line. For example, 3 gives the
     * fourth label, and any value without a case, such as 5, gets the same label as 0.
     */
    private String getPushSDKName(byte pushSDKType) {

        String name;
        switch (pushSDKType) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";

        }

        return name;
    }
}
