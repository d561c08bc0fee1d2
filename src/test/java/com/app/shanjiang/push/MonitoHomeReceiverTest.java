package com.app.shanjiang.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.UseTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The use-time job: pressing Home ends a period of use, and coming back reports it and starts the
 * next one. Other system-dialog closes (a notification shade, say) end nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class MonitoHomeReceiverTest {

    @Test
    public void homeKeyEndsAPeriodThatTheNextResumeReports() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        SharedSetting.setStartTime(app, 1000L);
        MonitoHomeReceiver receiver = new MonitoHomeReceiver();

        receiver.onReceive(app, new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        assertNull(app.getScope());

        receiver.onReceive(app, new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertEquals("homekey", app.getScope());
        assertTrue(SharedSetting.getEndTime(app) > 1000L);

        UseTimeUtils.newInstance(app).submitUserTime();
        assertNull(app.getScope());
        assertEquals(app.getScopeCode(), SharedSetting.getStartTime(app) / 1000);
        assertTrue(SharedSetting.getStartTime(app) > 1000L);
    }
}
