/*
 * Shows picked return photos as grid cells from bitmaplist. Its last entry is an add-photo
 * placeholder, unless the app-wide max flag is set, in which case every cell is a photo. Each
 * photo cell has a delete mark that opens a confirm dialog. Confirming removes the entry at that
 * position from the bitmaps and the paths, and the entry counted from the end of the path bitmaps.
 * All three lists belong to the caller, so the caller sees every removal.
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
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.ui.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ReturnPicGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<Bitmap> bitmaplist;
    private ImageView img;
    private View deleteView;
    private LinearLayout layout_cor;

    private ArrayList<String> pathList;
    private List<Bitmap> pathBitmapList;

    public ReturnPicGridAdapter(Context context, List<Bitmap> bitmaplist, List<Bitmap> pathBitmapList, ArrayList<String> pathList) {
        this.mContext = context;
        this.bitmaplist = bitmaplist;
        this.pathBitmapList = pathBitmapList;
        this.pathList = pathList;
    }

    public void setIsShowDelete(boolean isShowDelete) {
        this.notifyDataSetChanged();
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
        // A new row is inflated on each call and img, deleteView and layout_cor are reassigned, so
        // those fields refer only to the row built last.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.return_item, null);
        layout_cor = (LinearLayout) convertView.findViewById(R.id.layout_cor);
        img = (ImageView) convertView.findViewById(R.id.img);
        img.setLayoutParams(UIHelper.getReturnPicHeight());
        deleteView = convertView.findViewById(R.id.delete_markView);
        img.setImageBitmap(bitmaplist.get(position));
        if (bitmaplist.size() > 0) {
            // The last cell is the placeholder, so it gets no delete mark and no corner
            // background. With 3 bitmaps, position 2 is the placeholder.
            if (position == bitmaplist.size() - 1) {
                deleteView.setVisibility(View.GONE);
                layout_cor.setBackgroundResource(0);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
        }
        // When the grid is full the last cell is a real photo, so this overrides the placeholder
        // styling and shows the mark on every cell.
        if (MainApp.getAppInstance().isMax()) {
            deleteView.setVisibility(View.VISIBLE);
            layout_cor.setBackgroundResource(R.drawable.corners_bg_pic);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });
        return convertView;
    }

    void showDialog(final int position) {
        final Dialog dialog = new CustomDialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView contentTv = (TextView) dialog.findViewById(R.id.txt_content);
        contentTv.setText(R.string.pic_isdel);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 图片已满时，删除后在末尾补回添加图片的占位图
                if (bitmaplist.size() > 2 && MainApp.getAppInstance().isMax()) {
                    bitmaplist.remove(position);
                    ImageView img = new ImageView(mContext);
                    img.setImageResource(R.drawable.return_photo);
                    // The placeholder bitmap is read from a throwaway ImageView's drawable; the
                    // cast requires return_photo to be a bitmap drawable.
                    bitmaplist.add(((BitmapDrawable) img.getDrawable()).getBitmap());
                    MainApp.getAppInstance().setMax(false);
                } else {
                    bitmaplist.remove(position);
                }

                // position must be valid in all three lists. pathBitmapList is indexed from its
                // end: with 3 entries, position 0 removes index 2 and position 2 removes index 0.
                pathList.remove(position);
                pathBitmapList.remove(pathBitmapList.size() - position - 1);

                dialog.dismiss();
                notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void myNotifyDataSetChanged(ArrayList<String> pathList) {
        // Only the path list is swapped; both bitmap lists stay as they are.
        this.pathList = pathList;
        this.notifyDataSetChanged();
    }

}
