/*
 * Shows a RecyclerView list of timed special sales from one SpecialSpec, with a single footer row
 * after the entries. Each shown entry gets a banner sized to the screen width, an optional corner
 * icon and discount, and the time left until opening or closing. That time is worked out at bind
 * time from server timestamps, corrected by the clock offset taken in the constructor. An entry
 * whose close time has passed is flagged hidden and rebound as a zero-height empty row. Tapping an
 * entry packs its link data into a JumpPageData and passes it to CommJumpPage.
 */
package com.app.shanjiang.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.model.SpecialSpec;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;

import java.util.List;

public class SpecialSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SpecialSpec.ListBean> mDatas;
    private SpecialSpec mData;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct, and any code other than ITEM or EMPTY gets the footer layout.
     */
    private int ITEM=0;
    private int FOOTER=1;
    private int EMPTY=2;
    private LayoutInflater mLayoutInflater;
    // offset between local time and server time, in seconds
    private long timeTemp;

    /**
     * datas must not be null, since its list and server time are read here; a null list inside it
     * is allowed and gives an adapter with no rows.
     */
    public SpecialSpecAdapter(Context mContext, SpecialSpec datas) {
        this.mContext=mContext;
        this.mData=datas;
        this.mDatas=datas.getList();
        // Local clock minus server clock, in seconds. For example, server t=1000 and local 990
        // give -10, which is added to server timestamps before comparing with local time.
        timeTemp=System.currentTimeMillis()/1000-datas.getT();
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(final int position) {
        // Positions below the last one index into mDatas, and the last one is the footer. With 3
        // entries the count is 4: positions 0 to 2 are entries and 3 is the footer.
        if (position<getItemCount()-1){
            if (mDatas.get(position).isHide()){
                return EMPTY;
            }else {
                return ITEM;
            }

        }else return FOOTER;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, footer included; otherwise one row is added for the
        // footer.
        return mDatas == null ? 0 : mDatas.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only entry rows are bound; empty and footer rows show nothing that depends on the data.
        if (getItemViewType(position)==ITEM){
            final ItemViewHolder itemHolder= (ItemViewHolder) holder;
            final SpecialSpec.ListBean  commonhotModel=mDatas.get(position);
            // Banner width is the screen width less 14dp; its height comes from
            // MainApp.getSpecialHeight with the entry's wh value.
            int width=MainApp.getAppInstance().getScreenWidth()-Util.dip2px(null,14);
            int height=MainApp.getAppInstance().getSpecialHeight(width,commonhotModel.getWh());
            ViewGroup.LayoutParams lp=itemHolder.image.getLayoutParams();
            lp.width=width;
            lp.height=height;

            if (!TextUtils.isEmpty(commonhotModel.getCornerIcon())){
                itemHolder.actionIcon.setVisibility(View.VISIBLE);
                // The corner icon matches the banner width and is 30dp shorter than it.
                ViewGroup.LayoutParams lp1=itemHolder.actionIcon.getLayoutParams();
                lp1.width=width;
                lp1.height=height-Util.dip2px(null,30);
                APIManager.loadUrlImage(commonhotModel.getCornerIcon(),itemHolder.actionIcon);
            }else {
                itemHolder.actionIcon.setVisibility(View.GONE);
            }
            ((RelativeLayout.LayoutParams)itemHolder.infoLayout.getLayoutParams()).setMargins(0,-Util.dip2px(null,30),0,0);

            APIManager.loadUrlImage(commonhotModel.getImgUrl(),itemHolder.image);
            itemHolder.nameText.setText(commonhotModel.getTitle());

            // Discount label and value are shown or hidden together, based only on whether the
            // minimum discount text is empty.
            if (TextUtils.isEmpty(commonhotModel.getMinDiscount())){
                itemHolder.discountKeyText.setVisibility(View.GONE);
                itemHolder.discountText.setVisibility(View.GONE);
            }else {
                itemHolder.discountKeyText.setVisibility(View.VISIBLE);
                itemHolder.discountText.setVisibility(View.VISIBLE);
                itemHolder.discountText.setText(commonhotModel.getMinDiscount());
            }

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpPageData jumpPageData = new JumpPageData();
                    jumpPageData.setLinkId(commonhotModel.getLinkId());
                    // type must be a decimal integer string, or parseInt throws when the entry is
                    // tapped.
                    jumpPageData.setType(Integer.parseInt(commonhotModel.getType()));
                    jumpPageData.setName(commonhotModel.getTitle());
                    jumpPageData.setImgUrl(commonhotModel.getImgUrl());
                    jumpPageData.setFromType(JumpPageData.FromType.SHOP);
                    CommJumpPage.JumpTo(mContext,jumpPageData,null);
                }
            });
            // Local time in seconds, compared with server timestamps shifted by timeTemp.
            long nowTime=System.currentTimeMillis()/1000;
            // Before opening, the row counts down to the open time; otherwise, before closing, it
            // counts down to the close time. For example, openTime 1000 with timeTemp -10 is local
            // 990, so at local 980 the row shows 10 seconds left before the start.
            if (commonhotModel.getOpenTime()+timeTemp>nowTime){
                itemHolder.displayText.setText("距开始还剩");
                showTime(itemHolder,commonhotModel.getOpenTime(),nowTime);

            }else if (commonhotModel.getCloseTime()+timeTemp-nowTime>0){
                itemHolder.displayText.setText("距结束还剩");
                showTime(itemHolder,commonhotModel.getCloseTime(),nowTime);
            }else {
                // This only sets the flag. The posted notify queries the view type again, so the
                // row switches to the EMPTY type.
                commonhotModel.setHide(true);
                // Posting defers the notification until the current bind pass ends, since
                // RecyclerView rejects change notifications while it computes layout.
                itemHolder.itemView.post(() -> notifyItemChanged(position));
            }
        }
    }

    /**
     * Turns a server timestamp into the seconds left from nowTime, then splits them: days
     * unpadded, then hours within the day, minutes and seconds, each in two digits. 90061 seconds
     * shows 1, 01, 01, 01.
     */
    @SuppressLint("DefaultLocale")
    private void showTime(ItemViewHolder itemHolder,long time,long nowTime) {

        time=time+timeTemp-nowTime;
        itemHolder.dayText.setText(String.format("%d",time/60/60/24));
        itemHolder.hourText.setText(String.format("%02d",time/60/60%24));
        itemHolder.minuteText.setText(String.format("%02d",time/60%60));
        itemHolder.secondText.setText(String.format("%02d",time%60));
    }

    /**
     * Hidden entries get a zero-height TextView, so they take no space while positions stay
     * aligned with mDatas.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType==ITEM){
            View view = mLayoutInflater.inflate(R.layout.item_goods_shop_spec, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType==EMPTY){
            TextView empty = new TextView(mContext);
            empty.setHeight(0);
            return new EmptyViewHolder(empty);
        }else {
            View view = mLayoutInflater.inflate(R.layout.item_goods_shop_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /**
     * Looks up the entry layout's views once, so binding only sets their contents and sizes.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
        public ItemViewHolder(View itemView) {
            super(itemView);
            dayText= (TextView) itemView.findViewById(R.id.tv_day);
            hourText= (TextView) itemView.findViewById(R.id.tv_hour);
            minuteText= (TextView) itemView.findViewById(R.id.tv_min);
            secondText= (TextView) itemView.findViewById(R.id.tv_s);
            nameText= (TextView) itemView.findViewById(R.id.tv_name);
            displayText= (TextView) itemView.findViewById(R.id.tv_display);
            discountText= (TextView) itemView.findViewById(R.id.tv_discount);
            discountKeyText= (TextView) itemView.findViewById(R.id.tv_discount_key);
            image= (ImageView) itemView.findViewById(R.id.imageView);
            actionIcon= (ImageView) itemView.findViewById(R.id.iv_action);
            infoLayout= (RelativeLayout) itemView.findViewById(R.id.rl_info);
        }
        TextView dayText;
        TextView hourText;
        TextView minuteText;
        TextView secondText;
        TextView nameText;
        TextView discountKeyText;
        TextView discountText;
        TextView displayText;
        ImageView image;
        ImageView actionIcon;
        RelativeLayout infoLayout;
    }
    /**
     * Holds the zero-height view for hidden entries; it has nothing to bind.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(View itemView) {
            super(itemView);

        }

    }
    /**
     * Wraps the footer layout and keeps its text view.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder{
        public FooterViewHolder(View itemView) {
            super(itemView);
            footerText= (TextView) itemView.findViewById(R.id.tv);
        }
        TextView footerText;
    }

}
