/*
 * Shows up to three chosen photos by path, plus one add-photo cell while fewer than three are
 * held. Bitmaps are cached in bitmapList at the same index as their path. A cell with no cached
 * bitmap loads its path into the view and fetches the bitmap separately to fill the slot; later
 * calls use the slot directly. Deleting through the confirm dialog removes the path and its slot
 * together and appends an empty slot, so bitmapList keeps three slots aligned with pathList.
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
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.ui.CustomDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class ReturnPicGridAdapter2 extends BaseAdapter {

    private Context mContext;
    private ImageView img;
    private View deleteView;
    private LinearLayout layout_cor;

    private ArrayList<String> pathList;
    /**
     * Three slots, one per possible photo, where null means not loaded yet. The field is public,
     * so outside code can read the cached bitmaps.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();

    public ReturnPicGridAdapter2(Context context, ArrayList<String> pathList) {
        this.mContext = context;
        this.pathList = pathList;
        // Pre-filling lets the load callback set any index below three without growing the list.
        for (int i = 0; i < 3; i++) {
            bitmapList.add(null);
        }
    }

    @Override
    public int getCount() {
        // A null path list is replaced here, before its size is read, so later calls never see
        // null.
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        // 0 paths give 1 cell (only the add cell), 2 paths give 3 cells, and 3 paths give 3 cells
        // with no add cell.
        return pathList.size() == 3 ? 3 : (pathList.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        // Valid only for photo positions; the add cell's position is past the end of pathList and
        // throws.
        return pathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.return_item, null);
        layout_cor = (LinearLayout) convertView.findViewById(R.id.layout_cor);
        img = (ImageView) convertView.findViewById(R.id.img);
        img.setLayoutParams(UIHelper.getReturnPicHeight());
        deleteView = convertView.findViewById(R.id.delete_markView);
        if (pathList.size() == 0) {
            deleteView.setVisibility(View.GONE);
            layout_cor.setBackgroundResource(0);
            img.setBackgroundResource(R.drawable.return_photo);
        } else {
            // The cell right after the last path is the add cell.
            if (position == pathList.size()) {
                deleteView.setVisibility(View.GONE);
                layout_cor.setBackgroundResource(0);
                img.setBackgroundResource(R.drawable.return_photo);
            } else {
                if (bitmapList.get(position) != null) {
                    img.setImageBitmap(bitmapList.get(position));
                } else {
                    // The first load shows the image now. The second caches the bitmap in the
                    // slot of its path, so later getView calls use it directly.
                    APIManager.loadImage(pathList.get(position), img);
                    final String path = pathList.get(position);
                    APIManager.loadImage(mContext, path, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            storeBitmap(resource, transition);
                        }

                        public void storeBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The index is looked up again when the bitmap arrives, because
                            // deletions may have shifted it. If the path was deleted in the
                            // meantime, indexOf gives -1 and nothing is stored.
                            int index = pathList.indexOf(path);
                            if (index >= 0) {
                                bitmapList.set(index, resource);
                            }
                        }
                    });
                }
                deleteView.setVisibility(View.VISIBLE);
            }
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
                // Both lists drop the same index so they stay aligned. With paths [a, b, c] and
                // bitmaps [A, B, C], deleting 0 leaves [b, c] and [B, C, null].
                pathList.remove(position);
                bitmapList.remove(position);
                bitmapList.add(null);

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
        // bitmapList is left as is, so its slots match the new paths by index only if the new list
        // keeps the same paths in the same order.
        this.pathList = pathList;
        this.notifyDataSetChanged();
    }

}
