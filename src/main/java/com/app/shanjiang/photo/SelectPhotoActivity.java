/*
 * Queries the media store for image paths, newest modified first, keeps those whose files still
 * exist and shows them in a grid. Taps toggle paths in and out of a selection capped at maxNum,
 * and each change redraws the grid check marks and the done label. The done action returns the
 * selection in tap order.
 */
package com.app.shanjiang.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos from the device's pictures. At most MainApp.topPicNum less the photos the caller
 * already holds (MainApp's photo count) can be chosen. "完成" returns the chosen file paths as
 * the "photo_bundle" string list; back returns nothing.
 */
public class SelectPhotoActivity extends SwipeBackBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Grid data in query order; adapter positions index this list.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * Paths in the order they were tapped; this list object itself is put into the result bundle.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private PhotoAdapter adapter;
    private TextView doneTv;
    private int maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.select_photo_title);
        doneTv = (TextView) findViewById(R.id.text_action);
        doneTv.setVisibility(View.VISIBLE);
        // With topPicNum 9 and a photo count of 6, the cap is 3. A count above topPicNum clamps
        // the cap to 0, so every tap on an unselected photo shows the limit toast.
        maxNum = Math.max(0, MainApp.topPicNum - MainApp.getAppInstance().getPhotoNum());
        GridView gridView = (GridView) findViewById(R.id.photo_grid);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        loadPhotos();
        // Runs after loadPhotos so the label starts at zero selected out of maxNum.
        updateDoneText();
    }

    /**
     * The newest pictures first.
     */
    private void loadPhotos() {
        Cursor cursor = null;
        try {
            // Only the DATA column is projected, so column 0 read below is the file path; a null
            // selection returns all external images.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // query may return null, which skips the loop and leaves the grid empty.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file has been removed are left out.
                if (path != null && new File(path).exists()) {
                    photos.add(path);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        // Deselecting is always allowed, even at the cap; only adding is limited.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxNum) {
            selected.add(path);
        } else {
            Toast.makeText(this, getString(R.string.select_photo_max, maxNum), Toast.LENGTH_SHORT).show();
            // At the cap nothing changes, so the grid and the label are not redrawn.
            return;
        }
        adapter.notifyDataSetChanged();
        updateDoneText();
    }

    private void updateDoneText() {
        // Fills the done label with the selected count and the cap, for example 2 and 3.
        doneTv.setText(getString(R.string.select_photo_done, selected.size(), maxNum));
    }

    @Override
    public void onClick(View v) {
        // Clicks on the done action build the result; any other view goes to the base class
        // handler.
        if (v.getId() == R.id.text_action) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("photo_bundle", selected);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onClick(v);
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectPhotoActivity.this).inflate(R.layout.item_select_photo, parent, false);
            }
            String path = getItem(position);
            ImageView photoIv = (ImageView) convertView.findViewById(R.id.photo_iv);
            Glide.with(SelectPhotoActivity.this).load(new File(path)).into(photoIv);
            // The check mark's selected state is reset on every bind, so recycled cells do not
            // keep a stale mark.
            convertView.findViewById(R.id.check_iv).setSelected(selected.contains(path));
            return convertView;
        }
    }
}
