/*
 * Checks that the photo picker returns no more pictures than the caller still has room for. A
 * content provider registered under the media store's authority serves two temporary files as the
 * device's pictures. The test sets the app-wide limit and count, clicks both pictures, confirms,
 * and reads the result intent. The static limit is put back afterwards because it is shared with
 * other tests in the process.
 */
package com.app.shanjiang.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoActivityTest {

    /**
     * Each test gets a fresh folder whose files exist on disk and are deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's pictures: the paths it was given, newest first. */
    public static class Pictures extends ContentProvider {
        /**
         * This is static because Robolectric builds the provider itself from the class. The test
         * therefore sets the paths here before setupContentProvider, and query reads them on every
         * call.
         */
        public static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the projection, selection and sort order: every query gets a single DATA
            // column with one row per path, in the array's order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void onlyAsManyPhotosAsTheCallerLacksAreReturned() throws Exception {
        File first = folder.newFile("a.jpg");
        File second = folder.newFile("b.jpg");
        Pictures.paths = new String[]{first.getPath(), second.getPath()};
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // Saves the static limit so the finally block can restore it for later tests.
        int topPicNum = MainApp.topPicNum;
        MainApp.topPicNum = 4;
        // With a limit of 4 and 3 photos already held, 4 − 3 = 1 more fits, so of the two pictures
        // clicked below only the first is expected back.
        MainApp.getAppInstance().setPhotoNum(3);
        try {
            ActivityController<SelectPhotoActivity> controller = Robolectric.buildActivity(SelectPhotoActivity.class).setup();
            SelectPhotoActivity activity = controller.get();
            GridView grid = activity.findViewById(R.id.photo_grid);
            // Null views are enough here, because the clicks reach the grid's item-click listener
            // by position alone.
            grid.performItemClick(null, 0, 0);
            grid.performItemClick(null, 1, 1);
            activity.findViewById(R.id.text_action).performClick();
            // Runs the posted work so the result is set before it is read.
            ShadowLooper.idleMainLooper();

            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals(Arrays.asList(first.getPath()),
                    shadowOf(activity).getResultIntent().getExtras().getStringArrayList("photo_bundle"));
        } finally {
            MainApp.topPicNum = topPicNum;
        }
    }
}
