package com.app.shanjiang.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.app.shanjiang.tool.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.GeneralSecurityException;

/**
 * Rules the jobs rest on: the request sign (MD5), the stored token (AESCrypt) and the withdraw
 * countdown text (TimeUtils).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilRulesTest {

    @Test
    public void md5IsLowerCaseHexOfUtf8AndBothNamesAgree() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.Md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", com.app.shanjiang.util.MD5.encodeMD5String(null));
        assertEquals(com.app.shanjiang.util.MD5.encodeMD5String("闪电"), MD5.Md5("闪电"));
    }

    @Test
    public void tokenDecryptsOnlyWithItsKey() throws GeneralSecurityException {
        String cipher = AESCrypt.encrypt("PLACEHOLD", "token-123");
        assertNotEquals("token-123", cipher);
        assertEquals("token-123", AESCrypt.decrypt("PLACEHOLD", cipher));
        try {
            String other = AESCrypt.decrypt("another-key", cipher);
            assertNotEquals("token-123", other);
        } catch (GeneralSecurityException expected) {
            // a wrong key mostly fails the padding check
        }
        try {
            AESCrypt.decrypt("PLACEHOLD", "not base64 !!");
            fail();
        } catch (IllegalArgumentException | GeneralSecurityException expected) {
        }
    }

    @Test
    public void countdownShowsHoursPastADayAndHundredths() {
        assertEquals("00:00:00", TimeUtils.formatTime(-5, false));
        assertEquals("01:01:01", TimeUtils.formatTime(3661999, false));
        assertEquals("25:00:00.05", TimeUtils.formatTime(25 * 3600 * 1000L + 59, true));
    }
}
