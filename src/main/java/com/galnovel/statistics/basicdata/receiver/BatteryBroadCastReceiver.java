/*
 * Each accepted broadcast overwrites all eight fields at once. Every value is stored as text
 * except voltage, which stays an int in millivolts.
 */
package com.galnovel.statistics.basicdata.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * 电池状态广播(ACTION_BATTERY_CHANGED): 把最近一次的电池信息存入静态字段, 未收到广播时为 "-1"
 */
public class BatteryBroadCastReceiver extends BroadcastReceiver {

    public static String technology = "-1";
    public static String remainingBatteryLevel = "-1";
    public static String batteryStatus = "-1";
    public static int voltage = -1;
    public static String temperature = "-1";
    public static String plugged = "-1";
    public static String healthState = "-1";
    public static String present = "-1";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so registering this receiver for extra actions leaves the
        // fields unchanged.
        if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // 百分比, 如 level 45 / scale 100 为 "45"
        remainingBatteryLevel = (level >= 0 && scale > 0) ? String.valueOf(level * 100 / scale) : "-1";
        // String.valueOf turns a missing technology extra into the text "null", not "-1".
        technology = String.valueOf(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        // Status, plugged and health keep the raw BatteryManager constants as text; for example,
        // plugged "1" means AC.
        batteryStatus = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        // 单位为 0.1 摄氏度, 如 312 为 31.2
        temperature = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10f);
        plugged = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
        healthState = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1));
        // A missing present extra reads as false, so it gives "0", not "-1".
        present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false) ? "1" : "0";
    }
}
