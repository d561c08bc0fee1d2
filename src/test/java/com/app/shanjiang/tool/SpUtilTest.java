package com.app.shanjiang.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilTest {

    private static final String FILE = "com.app.shanjiang.main.user";

    @Test
    public void valuesComeBackInTheTypeOfTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, SpUtil.getParam(context, "notice", 1, FILE));
        assertEquals("", SpUtil.getParam(context, "versionName", "", FILE));

        SpUtil.setParam(context, "notice", 3, FILE);
        SpUtil.setParam(context, "alert_stock", true, FILE);
        SpUtil.setParam(context, "endTime", 123456789012L, "com.app.shanjiang");
        SpUtil.setParam(context, "versionName", "2.0", FILE);

        assertEquals(3, SpUtil.getParam(context, "notice", 1, FILE));
        assertEquals(true, SpUtil.getParam(context, "alert_stock", false, FILE));
        assertEquals(123456789012L, SpUtil.getParam(context, "endTime", 1L, "com.app.shanjiang"));
        assertEquals("2.0", SpUtil.getParam(context, "versionName", "", FILE));
        // another file keeps its own values
        assertEquals(1, SpUtil.getParam(context, "notice", 1, "com.app.shanjiang"));
    }

    @Test
    public void cleaningTheCacheEmptiesTheExternalCacheDirectoryOnly() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File cache = context.getExternalCacheDir();
        File nested = new File(cache, "img/a");
        assertTrue(nested.mkdirs() || nested.isDirectory());
        new FileOutputStream(new File(nested, "x.jpg")).close();
        new FileOutputStream(new File(cache, "y.tmp")).close();
        File kept = new File(context.getFilesDir(), "kept.txt");
        new FileOutputStream(kept).close();

        // without mounted external storage nothing is touched
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        DataCleanManager.cleanExternalCache(context);
        assertEquals(2, cache.listFiles().length);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DataCleanManager.cleanExternalCache(context);

        assertTrue(cache.isDirectory());
        assertEquals(0, cache.listFiles().length);
        assertTrue(kept.exists());
        assertFalse(nested.exists());
    }
}
