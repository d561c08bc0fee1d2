/*
 * Produces one UUID per install and shares it through a static field. The first constructor call
 * loads it from preferences or derives and saves it; every later constructor call skips all of
 * that.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备 UUID：由 ANDROID_ID 算出（取不到或是已知的模拟器值时随机生成），第一次算出后保存，以后不变
 */
public class DeviceUuidFactory {

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";
    /** 部分 2.2 机型共用的 ANDROID_ID，不能作为设备标识 */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    /**
     * volatile makes the double-checked locking in the constructor publish the fully built UUID to
     * other threads.
     */
    protected static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from computing the value twice.
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);
                    // A saved value always wins, so the ID stays stable even if ANDROID_ID later
                    // changes.
                    if (id != null) {
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        try {
                            if (androidId != null && !BAD_ANDROID_ID.equals(androidId)) {
                                // Name-based (type 3) UUID, so the same ANDROID_ID always maps to
                                // the same UUID.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                uuid = UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }
                        // commit writes synchronously, so the value is on disk before the
                        // constructor returns.
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                    }
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
