/*
 * Binds BargainBean items into rows and runs a countdown once per second on the main thread. A
 * self-reposting Runnable on a main-looper Handler is posted when the adapter is attached to a
 * RecyclerView and removed when it is detached. Each tick changes the beans' remaining times in
 * place and then calls NotifyDataSetChangedItem, and onBindViewHolder reads those same fields, so
 * a row shows the current value whenever it is bound again. Every listener is optional and is
 * checked for null before use.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.BargainBean;
import com.app.shanjiang.net.APIManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 砍价列表。status "0"砍价中，倒计时bargainTime(秒)；"1"砍价成功、"2"砍价结束，倒计时bargainPayTime(秒)。
 * 列表显示期间每秒把倒计时减一，并通过NotifyDataSetChangedItem让页面刷新可见条目的时间；
 * 砍价时间到0时交给BargainCompleteListener处理，没有设置时直接移除该条，列表空了通知BargainEmptyListener。
 */
public class BargainAdapter extends RecyclerView.Adapter<BargainAdapter.BargainViewHolder> {

    /**
     * One countdown step every 1000 ms, matching the times, which are counted in seconds.
     */
    private static final long TICK = 1000;

    private Context mContext;
    private List<BargainBean> listData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnPayUpdateDataListener mPayUpdateDataListener;
    private BargainCompleteListener mBargainCompleteListener;
    private BargainEmptyListener mBargainEmptyListener;
    private BargainHomeDataChangedListener mBargainHomeDataChangedListener;
    private NotifyDataSetChangedItem mNotifyDataSetChangedItem;
    /**
     * Bound to the main looper, so countDown and every listener it triggers run on the UI thread,
     * where the RecyclerView notify calls must happen.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself after each countDown, so ticks keep coming until removeCallbacks cancels the
     * pending post.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            countDown();
            mHandler.postDelayed(this, TICK);
        }
    };

    public BargainAdapter(Context context, List<BargainBean> listData) {
        this.mContext = context;
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null becomes an empty list.
        this.listData = listData == null ? new ArrayList<BargainBean>() : new ArrayList<>(listData);
    }

    @Override
    public BargainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bargain_item, parent, false);
        return new BargainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BargainViewHolder holder, int position) {
        final BargainBean bean = listData.get(position);
        APIManager.loadImage(bean.getImgUrl(), holder.goodsIv);
        holder.goodsNameTv.setText(bean.getGoodsName());
        holder.bargainInfoTv.setText(bean.getBargainInfo());
        holder.priceTv.setText(String.format(mContext.getString(R.string.bargain_price), bean.getPrice()));
        // Only "0" counts as bargaining. Any other status, not only "1" or "2", takes the else
        // branch and counts down bargainPayTime instead.
        boolean bargaining = "0".equals(bean.getStatus());
        if (bargaining) {
            holder.bargainStatusTv.setText(R.string.bargaining);
            setTimeText(holder, bean.getBargainTime());
        } else {
            // "1" shows the complete text; every other status shows the ended text.
            holder.bargainStatusTv.setText("1".equals(bean.getStatus()) ? R.string.bargain_complete : R.string.bargaining_end);
            setTimeText(holder, bean.getBargainPayTime());
        }
        // 砍价中可分享找人帮砍，成功或结束后去购买
        holder.bargainShareTv.setVisibility(bargaining ? View.VISIBLE : View.GONE);
        holder.bargainBuyTv.setVisibility(bargaining ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, bean);
                }
            }
        });
        // The share button reports the same bean to the same listener as a tap on the row, so the
        // listener tells them apart by the view it receives.
        holder.bargainShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, bean);
                }
            }
        });
        holder.bargainBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去支付，页面回来时需要刷新列表
                if (mPayUpdateDataListener != null) {
                    // For one tap on buy, clickPay is called before onItemClick.
                    mPayUpdateDataListener.clickPay();
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 越界时返回null
     */
    public Object getItem(int position) {
        // Positions -1 or listData.size() give null, where listData.get would throw.
        return position >= 0 && position < listData.size() ? listData.get(position) : null;
    }

    public List<BargainBean> getListData() {
        // Returns the live list, so a caller's changes affect the adapter directly and show only
        // after a notify.
        return listData;
    }

    public void setListData(List<BargainBean> listData) {
        // Replaces the list with a copy but does not notify, so the caller must refresh the view
        // afterwards.
        this.listData = listData == null ? new ArrayList<BargainBean>() : new ArrayList<>(listData);
    }

    public void addListDataAll(List<BargainBean> data) {
        if (data != null) {
            // Appends to the current list without notifying.
            listData.addAll(data);
        }
    }

    /**
     * 移除已结束的条目，移空时通知BargainEmptyListener，否则通知BargainHomeDataChangedListener
     */
    public void removeDatas(List<BargainBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // removeAll matches beans by equals, so the beans passed in must compare equal to the ones
        // held.
        listData.removeAll(datas);
        notifyDataSetChanged();
        if (listData.isEmpty()) {
            mHandler.removeCallbacks(mTick);
            if (mBargainEmptyListener != null) {
                mBargainEmptyListener.execute();
            }
        } else if (mBargainHomeDataChangedListener != null) {
            mBargainHomeDataChangedListener.execute();
        }
    }

    /**
     * 剩余时间显示为 时:分:秒
     *
     * @param second 剩余秒数
     */
    public void setTimeText(BargainViewHolder holder, long second) {
        // A negative count is shown as 0. Example: 3725 s gives 3725/3600 = 1 hour, 3725%3600/60 =
        // 2 minutes and 3725%60 = 5 seconds, so "01:02:05". Hours do not wrap at 24, so 90061 s
        // shows as "25:01:01".
        second = Math.max(0, second);
        // A fixed locale keeps the digits and format the same whatever the device locale is.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
        holder.bargainTimeTv.setText(String.format(mContext.getString(R.string.bargain_remain_time), time));
    }

    /**
     * bargainTime is decreased only while it is positive, and a bean is collected only on the tick
     * it reaches 0. Example: at 1 it drops to 0 and is reported; on the next tick it stays at 0
     * and is not reported again. bargainPayTime stops at 0 and never triggers a listener.
     */
    private void countDown() {
        List<BargainBean> finished = new ArrayList<>();
        for (BargainBean bean : listData) {
            if ("0".equals(bean.getStatus())) {
                if (bean.getBargainTime() > 0) {
                    bean.setBargainTime(bean.getBargainTime() - 1);
                    if (bean.getBargainTime() == 0) {
                        finished.add(bean);
                    }
                }
            } else if (bean.getBargainPayTime() > 0) {
                bean.setBargainPayTime(bean.getBargainPayTime() - 1);
            }
        }
        // Called on every tick, whether or not any value changed. The adapter does not notify
        // itself for a tick, so redrawing the visible rows is left to this callback.
        if (mNotifyDataSetChangedItem != null) {
            mNotifyDataSetChangedItem.notifyDataItem();
        }
        if (!finished.isEmpty()) {
            // When a complete listener is set, the finished beans stay in listData and the
            // listener handles them; only without one are they removed here.
            if (mBargainCompleteListener != null) {
                mBargainCompleteListener.execute();
            } else {
                removeDatas(finished);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing first ensures that a second attach does not start a second tick chain, which
        // would count down twice per second.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops further ticks once the adapter leaves the RecyclerView, so the Handler no longer
        // runs countDown for it.
        mHandler.removeCallbacks(mTick);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setPayUpdateDataListener(OnPayUpdateDataListener listener) {
        mPayUpdateDataListener = listener;
    }

    public void setOnBargainCompleteListener(BargainCompleteListener listener) {
        mBargainCompleteListener = listener;
    }

    public void setOnBargainEmptyListener(BargainEmptyListener listener) {
        mBargainEmptyListener = listener;
    }

    public void setOnBargainHomeDataChangedListener(BargainHomeDataChangedListener listener) {
        mBargainHomeDataChangedListener = listener;
    }

    public void setNotifyDataSetChangedItem(NotifyDataSetChangedItem notifyDataSetChangedItem) {
        mNotifyDataSetChangedItem = notifyDataSetChangedItem;
    }

    /**
     * 条目的根布局为LinearLayout，页面计时刷新时也用它包装可见条目
     */
    public class BargainViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsIv;
        public TextView goodsNameTv;
        public TextView bargainInfoTv;
        public TextView priceTv;
        public TextView bargainTimeTv;
        public TextView bargainStatusTv;
        public TextView bargainBuyTv;
        public TextView bargainShareTv;

        /**
         * All the row's views are looked up once per holder, so binding does not search the view
         * tree each time.
         */
        public BargainViewHolder(View itemView) {
            super(itemView);
            goodsIv = (ImageView) itemView.findViewById(R.id.bargain_goods_iv);
            goodsNameTv = (TextView) itemView.findViewById(R.id.bargain_goods_name_tv);
            bargainInfoTv = (TextView) itemView.findViewById(R.id.bargain_info_tv);
            priceTv = (TextView) itemView.findViewById(R.id.bargain_price_tv);
            bargainTimeTv = (TextView) itemView.findViewById(R.id.bargain_time_tv);
            bargainStatusTv = (TextView) itemView.findViewById(R.id.bargain_status_tv);
            bargainBuyTv = (TextView) itemView.findViewById(R.id.bargain_buy_tv);
            bargainShareTv = (TextView) itemView.findViewById(R.id.bargain_share_tv);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, BargainBean bargainBean);
    }

    public interface OnPayUpdateDataListener {
        void clickPay();
    }

    /**
     * 有条目砍价时间到0
     */
    public interface BargainCompleteListener {
        /**
         * Called from countDown on the main thread when at least one bean reached 0 on this tick;
         * the finished beans are still in the list.
         */
        void execute();
    }

    /**
     * 列表已空
     */
    public interface BargainEmptyListener {
        /**
         * Called from removeDatas right after the removal emptied the list.
         */
        void execute();
    }

    /**
     * 列表条数变化
     */
    public interface BargainHomeDataChangedListener {
        /**
         * Called from removeDatas when beans were removed but some remain.
         */
        void execute();
    }

    /**
     * 每秒计时后刷新可见条目
     */
    public interface NotifyDataSetChangedItem {
        /**
         * Called once per tick, after the remaining times have been changed.
         */
        void notifyDataItem();
    }
}
