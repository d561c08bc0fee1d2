/*
 * Shows up to six picture paths in a grid, plus a trailing add tile while fewer than six are
 * present. Each picture cell loads its path twice through APIManager: once into the view, and once
 * into a target that stores the bitmap in bitmapList at the path's current index so later binds
 * reuse it. bitmapList starts with six null slots, and a confirmed delete removes the path and its
 * slot and then appends a null to keep six. Callers can replace the path list with
 * myNotifyDataSetChanged.
 */
package com.app.shanjiang.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.ui.CustomDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class PicGridAdapter extends BaseAdapter {
 
    private Context mContext;
    private ImageView img;
    private View deleteView;
    private ArrayList<String> pathList;
    private LinearLayout layout_cor;

    /**
     * Bitmap cache indexed like pathList; null means the bitmap at that position has not been
     * stored yet.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();

    public PicGridAdapter(Context mContext, ArrayList<String> pathList) {
        this.mContext = mContext;
        this.pathList = pathList;
        for (int i = 0; i < 6; i++) {
            bitmapList.add(null);
        }
    }

    @Override
    public int getCount() {
        if (pathList==null){
            pathList = new ArrayList<>();
        }
        // A null pathList becomes empty first; 0 paths give 1 cell (the add tile), 4 give 5, and 6
        // give 6 with no add tile.
        return pathList.size()!=6?pathList.size()+1:6;
    }

    @Override
    public Object getItem(int position) {
        return pathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflated fresh on each call, so img, deleteView and layout_cor refer to this cell while
        // it is being filled.
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_item, null);
        layout_cor = (LinearLayout) view.findViewById(R.id.layout_cor);
        img = (ImageView) view.findViewById(R.id.img);
        deleteView = view.findViewById(R.id.delete_markView);
        // With no paths, the only cell is the add tile, drawn the same way as the position equal
        // to the list size.
        if (pathList.size()==0){
            deleteView.setVisibility(View.GONE);
            layout_cor.setBackgroundResource(0);
            img.setBackgroundResource(R.drawable.photograph_pic_plus);
        }else if (position==pathList.size()){
            deleteView.setVisibility(View.GONE);
            layout_cor.setBackgroundResource(0);
            img.setBackgroundResource(R.drawable.photograph_pic_plus);
        }else {
            if (bitmapList.get(position) != null) {
                img.setImageBitmap(bitmapList.get(position));
            } else {
                // Captured so the callback can find the path by value when the load completes,
                // because deletions may have shifted positions; a path removed in the meantime
                // yields -1 and its bitmap is not stored.
                final String path = pathList.get(position);
                APIManager.loadImage(pathList.get(position), img);

                APIManager.loadImage(mContext, pathList.get(position), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        storeBitmap(resource, transition);
                    }

                    public void storeBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Stores the bitmap under the current index of the path this cell was bound to.
                        int index = pathList.indexOf(path);
                        if (index >= 0) {
                            bitmapList.set(index,resource);
                        }
                    }
                });
            }
            deleteView.setVisibility(View.VISIBLE);
        }
        // The listener is also set on the add tile, where the delete mark is hidden.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });
        return view;
    }

    /**
     * Confirming removes the path and its cache slot at the same position so the two lists stay
     * aligned.
     */
    void showDialog(final int position){
        final Dialog dialog = new CustomDialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView content = (TextView) dialog.findViewById(R.id.txt_content);
        content.setText(R.string.pic_isdel);
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pathList.remove(position);
                bitmapList.remove(position);
                bitmapList.add(null);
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
     * Only the path list is replaced; cached bitmaps keep their positions.
     */
    public void myNotifyDataSetChanged(ArrayList<String> pathList) {
        this.pathList = pathList;
        notifyDataSetChanged();
    }
}
