/*
 * Displays a grid built directly from a caller's bitmap list, treating the last entry as the add
 * tile unless the app-wide max flag is set. A confirmed delete removes the entry from bitmaplist
 * and pathList at the same position, and from pathBitmapList at the mirrored position counted from
 * its end. When the grid is full (more than five bitmaps and the max flag set), deletion appends a
 * plus-drawable bitmap as a new add tile and clears the flag. All three lists are held by
 * reference, so the caller sees every removal.
 */
package com.app.shanjiang.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.ui.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class PicGridAdapter2 extends BaseAdapter {
 
    /**
     * Kept in reverse order relative to bitmaplist: position p maps to index size - p - 1.
     */
    private List<Bitmap> pathBitmapList;
    private Context mContext;
    private List<Bitmap> bitmaplist;
    private ImageView img;
    private View deleteView;
    private ArrayList<String> pathList;
    private LinearLayout layout_cor;

    public PicGridAdapter2(Context mContext, List<Bitmap> bitmaplist, List<Bitmap> pathBitmapList, ArrayList<String> pathList) {
        this.mContext = mContext;
        this.bitmaplist = bitmaplist;
        this.pathBitmapList = pathBitmapList;
        this.pathList = pathList;
    }
    
    /**
     * Refreshes the grid; the flag argument does not affect anything in this class.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bitmaplist.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaplist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_item, null);
        layout_cor = (LinearLayout) view.findViewById(R.id.layout_cor);
        img = (ImageView) view.findViewById(R.id.img);
        deleteView = view.findViewById(R.id.delete_markView);
        img.setImageBitmap(bitmaplist.get(position));
        // The last bitmap is the add tile, so it gets no delete mark and no border.
        if(bitmaplist.size()>0 && position == bitmaplist.size()-1){
            deleteView.setVisibility(View.GONE);
            layout_cor.setBackgroundResource(0);
        }else{
            deleteView.setVisibility(View.VISIBLE);
        }
        // With the max flag set, every cell including the last shows the delete mark and border,
        // so the last cell is treated as a picture.
        if(MainApp.getAppInstance().isMax()){
            deleteView.setVisibility(View.VISIBLE);
            layout_cor.setBackgroundResource(R.drawable.corners_bg_pic);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });
        return view;
    }

    void showDialog(final int position){
        final Dialog dialog = new CustomDialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView content = (TextView) dialog.findViewById(R.id.txt_content);
        content.setText(R.string.pic_isdel);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 6 bitmaps and the flag set, deleting position 2 leaves 5, then the plus
                // bitmap is appended so the add tile returns as the sixth cell.
                if(bitmaplist.size()>5 && MainApp.getAppInstance().isMax()){
                    bitmaplist.remove(position);
                    ImageView img = new ImageView(mContext);
                    img.setImageResource(R.drawable.photograph_pic_plus);
                    // The bitmap comes from the ImageView's drawable; the cast requires the
                    // resource to load as a BitmapDrawable.
                    bitmaplist.add(((BitmapDrawable)img.getDrawable()).getBitmap());
                    MainApp.getAppInstance().setMax(false);
                }else{
                    bitmaplist.remove(position);
                }
                pathList.remove(position);
                // With 4 entries, deleting position 1 removes index 2 here.
                pathBitmapList.remove((pathBitmapList.size() - position)-1);
                dialog.dismiss();
                notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only pathList is replaced; both bitmap lists stay as they were.
     */
    public void myNotifyDataSetChanged(ArrayList<String> pathList) {
        this.pathList = pathList;
        notifyDataSetChanged();
    }
}
