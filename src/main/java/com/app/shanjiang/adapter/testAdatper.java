/*
 * Shows each map in a list as one row: the row is inflated from address_item, its text_name
 * TextView is cached in a TextHolder, and the map's whole toString() text is written into it.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;

import java.util.HashMap;
import java.util.List;

public class testAdatper extends CommonAdapter<HashMap<String, Object>> {
    public testAdatper(Context context, List<HashMap<String, Object>> ds) {
        super(context, ds);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater, int pos) {
        // With a null parent, no parent is used to build the row's root layout params during
        // inflation.
        final View view = inflater.inflate(R.layout.address_item, null);
        return view;
    }


    @Override
    public Object buildHolder(View view, int pos) {
        final TextHolder holder = new TextHolder();
        holder.nameText = (TextView) view.findViewById(R.id.text_name);
        return holder;
    }

    @Override
    public void bindViewData(Object holderPris, List<HashMap<String, Object>> ds, int pos) {
        final TextHolder holder = (TextHolder) holderPris;
        final HashMap<String, Object> data = ds.get(pos);
        // HashMap.toString gives the form "{key=value, ...}" with entries in the map's iteration
        // order, not any single field.
        holder.nameText.setText(data.toString());
    }


    private static class TextHolder {
        TextView nameText;
    }

}
