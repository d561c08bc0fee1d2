/*
 * Schedules a repeating wall-clock alarm that sends the "Action.TimeAlarm" broadcast to
 * TimeReceiver, first at once and then every ten minutes.
 */
package com.app.shanjiang.tool;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.app.shanjiang.push.TimeReceiver;

/**
 * 定时校准服务器时间：立即并每隔 INTERVAL 发一次 "Action.TimeAlarm" 广播给 TimeReceiver
 */
public class TimeServer {

    public static final String ACTION_TIME_ALARM = "Action.TimeAlarm";

    /** 十分钟 */
    private static final long INTERVAL = 10 * 60 * 1000L;

    public static void sendTimeBroadCast(Context context) {
        Intent intent = new Intent(context, TimeReceiver.class);
        intent.setAction(ACTION_TIME_ALARM);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Each call uses the same explicit intent and request code 0, so it maps to the same
        // PendingIntent. setRepeating then replaces the earlier alarm instead of adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), INTERVAL, pendingIntent);
        }
    }
}
