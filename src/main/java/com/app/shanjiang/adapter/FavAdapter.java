/*
 * Shows the user's saved goods as list rows and lets the user remove one. The list calls
 * buildConvertView to inflate a row, buildHolder to cache its child views, and bindViewData to
 * fill them from the FavData at that position. While isRecyleBack is true, each row shows a delete
 * icon. Tapping it removes the item from the shared list at once and then asks the server to drop
 * the same goods_id. When the list becomes empty, the host screen's empty-state layout is shown
 * and its manage icon is hidden.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.FavData;
import com.app.shanjiang.data.FavInfo;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.tool.CommImageLoader;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 收藏列表Adapter
 */
public class FavAdapter extends CommonAdapter<FavData> {

    /**
     * Loads product thumbnails into each row's image view.
     */
    CommImageLoader imgLoad;
    /**
     * Views owned by the host screen; the adapter only toggles them once the list has no items
     * left.
     */
    LinearLayout itemNoLayout;
    ImageView item_manage;

    /**
     * Edit-mode flag read on every bind, so after changing it the caller must call
     * notifyDataSetChanged for rows already on screen to show or hide the delete icon.
     */
    boolean isRecyleBack; // 是否回收
    FavInfo favList;      // 收藏数据
    int flag;

    public FavAdapter(Context c, ArrayList<FavData> data, LinearLayout itemNoLayout, ImageView item_manage) {
        super(c, data);

        this.itemNoLayout = itemNoLayout;
        this.item_manage = item_manage;

        imgLoad = new CommImageLoader(c, 66);
    }

    public Boolean getIsRecyleBack() {
        return isRecyleBack;
    }

    public void setIsRecyleBack(Boolean isRecyleBack) {
        this.isRecyleBack = isRecyleBack;
    }

    @Override
    public View buildConvertView(LayoutInflater inflater, int position) {
        View view = inflater.inflate(R.layout.fav_item, null);

        int iType = getItemViewType(position);
        if(iType == 0)
        {
            int viewHeight = Util.dip2px(null, 110);
            int viewTop = Util.dip2px(null, 10);
            int availableW = Util.dip2px(null, 13);
            AbsListView.LayoutParams param
                    = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, viewHeight);
            view.setPadding(availableW, viewTop, 0, 0);
            view.setLayoutParams(param);
        }
        else
        {
            int viewHeight = Util.dip2px(null, 103);
            int viewTop = Util.dip2px(null, 3);
            int availableW = Util.dip2px(null, 13);
            AbsListView.LayoutParams param
                    = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, viewHeight);
            view.setPadding(availableW, viewTop, 0, 0);
            view.setLayoutParams(param);
        }

        return view;
    }

    @Override
    public Object buildHolder(View v, int position) {
        ViewHolder holder = new ViewHolder();
        holder.layoutContent = (RelativeLayout) v.findViewById(R.id.layout_content);
        holder.imageView = (ImageView) v.findViewById(R.id.imageView1);
        holder.name = (TextView) v.findViewById(R.id.name);

        holder.viewBg = v.findViewById(R.id.view_bg);
        holder.viewUnsale = (TextView) v.findViewById(R.id.view_unsale);
        holder.price = (TextView) v.findViewById(R.id.price);
        holder.txtSize = (TextView) v.findViewById(R.id.txt_size);
        holder.txtColor = (TextView) v.findViewById(R.id.txt_color);
        holder.imgDelete = (ImageView) v.findViewById(R.id.img_delete);

        return holder;
    }

    @Override
    public void bindViewData(Object holder, final List<FavData> list, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A row shows the dim overlay and the status label only when the status text is exactly
        // one of the two unavailable states; any other text, including null, hides both.
        FavData item = list.get(position);

        // 背景遮罩
        if("已下架".equals(item.getStatus_text()) || "卖光了".equals(item.getStatus_text()))
        {
            viewHolder.viewBg.setVisibility(View.VISIBLE);
            // Alpha 94 out of 255 makes the overlay about 37% opaque.
            viewHolder.viewBg.getBackground().setAlpha(94);
            viewHolder.viewUnsale.setVisibility(View.VISIBLE);
            viewHolder.viewUnsale.setText(item.getStatus_text());
        }
        else
        {
            // Both views are hidden explicitly because a recycled row may still show the previous
            // item's overlay.
            viewHolder.viewBg.setVisibility(View.GONE);
            viewHolder.viewUnsale.setVisibility(View.GONE);
        }

        if (list.size() == 0) {
            itemNoLayout.setVisibility(View.VISIBLE);
            item_manage.setVisibility(View.GONE);
        }

        // Image, name and price are written only when non-empty, so a recycled row keeps the
        // previous item's value where the new item's field is empty.
        if (!Util.isEmpty(item.getGood_thumb())) {
            viewHolder.imageView.setTag(item.getGood_thumb());
            imgLoad.DisplayImage(item.getGood_thumb(), null, viewHolder.imageView);
        }
        if (!Util.isEmpty(item.getGood_name())) {
            viewHolder.name.setText(item.getGood_name());
            viewHolder.name.invalidate();
        }

        if (!Util.isEmpty(item.getPrice())) {
            // For price "59" the view shows "¥59", with only the "¥" at 12dp and the digits at the
            // view's own size.
            setTextViewSpannabel(viewHolder.price, item);
        }

        // Size and color are always set, so an empty value clears the recycled text.
        viewHolder.txtSize.setText(item.getSkuSize());
        viewHolder.txtColor.setText(item.getColor());

        if (isRecyleBack) {
            viewHolder.imgDelete.setVisibility(View.VISIBLE);
            // Right padding of 65px keeps the content clear of the delete icon shown in edit mode.
            viewHolder.layoutContent.setPadding(0, 0, 65, 0);
        } else {
            viewHolder.imgDelete.setVisibility(View.GONE);
            viewHolder.layoutContent.setPadding(0, 0, 0, 0);
        }

        // 删除事件
        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String goodId = null;

                // The listener keeps the position from bind time; the size check stops a stale
                // position from indexing past the end.
                if (list.size() > position) {
                    goodId = list.get(position).getGoods_id();
                    String userId = MainApp.getAppInstance().getUser_id();
                    // The row disappears locally before the server answers; the removal is not
                    // undone if the request fails.
                    list.remove(position);
                    notifyDataSetChanged();
                }

                if (list.size() == 0) {
                    itemNoLayout.setVisibility(View.VISIBLE);
                    item_manage.setVisibility(View.GONE);
                }

                // The request carries only goods_id.
                Map<String, String> map = new HashMap<String, String>();
                map.put("goods_id", goodId);
                // switchSchedulers sets the threads the request and its callbacks run on.
                RxHttpUtils.createApi(ApiService.class)
                        .favoritesDel(map)
                        .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                        .subscribe(new CommonObserver<BaseResponce>(context) {
                            @Override
                            protected void onSuccess(BaseResponce responce) {
                                showResponse(responce);
                            }

                            protected void showResponse(BaseResponce baseResponce) {
                                // A null response shows nothing.
                                if (baseResponce == null) {
                                    return;
                                }

                                Toast.makeText(FavAdapter.this.context, baseResponce.getMessage(), Toast.LENGTH_SHORT).show();
                                // Shows the server's message, then redraws the list again.
                                FavAdapter.this.notifyDataSetChanged();
                            }
                        })
                ;
            }

        });

    }

    /**
     * Holds one row's child views so that binding does not search the layout again.
     */
    static class ViewHolder {
        RelativeLayout layoutContent;
        ImageView imageView; // 商品图片
        TextView name;       // 商品名称
        View viewBg;         // 已下架背景
        TextView viewUnsale; // 已下架Text
        TextView price;      // 价格
        TextView txtSize;
        TextView txtColor;
        ImageView imgDelete; // 删除按钮
    }

    // 价格横线处理
    private void setTextViewSpannabel(TextView textView, String price) {
        String mystring = "¥" + price;
        SpannableStringBuilder sp = new SpannableStringBuilder(mystring);
        int index = mystring.indexOf("¥");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(8, true);
        sp.setSpan(span, 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StrikethroughSpan(), index + 1, mystring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    private void setTextViewSpannabel(TextView textView, FavData item) {
        String mystring = "¥" + item.getPrice();
        // The string starts with "¥", so index is always 0 and the size span covers exactly the
        // first character.
        int index = mystring.indexOf("¥");
        SpannableStringBuilder sp = new SpannableStringBuilder(mystring);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
        sp.setSpan(span, 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must count both values returned by getItemViewType.
        return 2;
    }
}
