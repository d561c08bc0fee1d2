package com.app.shanjiang.retail.sqliteUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {

    @Test
    public void createsTheCodeTableOnceAndKeepsRowsByPidAndSid() {
        DatabaseHelper helper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        assertSame(helper, DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()));
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into " + DatabaseHelper.TABLE_NAME + " (pid, sid, code) values (?, ?, ?)",
                new Object[]{"p1", "s1", "code-1"});
        db.execSQL("insert into " + DatabaseHelper.TABLE_NAME + " (pid, sid, code) values (?, ?, ?)",
                new Object[]{"p1", "s1", "code-2"});
        try (Cursor cursor = db.rawQuery("select code from " + DatabaseHelper.TABLE_NAME
                + " where pid = ? and sid = ?", new String[]{"p1", "s1"})) {
            assertEquals(2, cursor.getCount());
        }
    }
}
