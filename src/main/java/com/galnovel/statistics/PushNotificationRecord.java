/*
 * Lazily created shared instance that passes a clicked notification's analysis record to
 * AnalysisManager.saveEventActionLog, ignoring a null record.
 */
package com.galnovel.statistics;

import android.content.Context;

import com.galnovel.statistics.dao.CbdAnalysis;

public final class PushNotificationRecord {
    private static PushNotificationRecord sInstance;

    public static PushNotificationRecord getInstance() {
        if (sInstance == null) {
            sInstance = new PushNotificationRecord();
        }
        return sInstance;
    }

    public void onNotificationsClicked(Context context, CbdAnalysis cbdAnalysis) {
        if (cbdAnalysis == null) {
            return;
        }
        AnalysisManager.saveEventActionLog(cbdAnalysis, context);
    }

}
