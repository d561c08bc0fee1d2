/*
 * List adapter that shows an array of strings, one row per element. Each row inflates date_view
 * and sets its date_text TextView to the element at that position. The array is held as passed, so
 * changes made to it later appear only after the list redraws.
 */
package com.app.shanjiang.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;

public class BestTimeAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    String[] itemData;

    public BestTimeAdapter(Context context, String[] itemData) {
        this.layoutInflater = LayoutInflater.from(context);
        this.itemData = itemData;
    }


    @Override
    public int getCount() {
        // A null array throws here, because the length is read directly.
        return itemData.length;
    }

    @Override
    public String getItem(int position) {
        return itemData[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position: 0, 1, 2 and so on.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.date_view, null);
        TextView textView = convertView.findViewById(R.id.date_text);
        textView.setText(itemData[position]);
        return convertView;
    }
}
