/*
 * Shows a RecyclerView list made of pre-built header views, then the data items, then pre-built
 * footer views. getItemViewType turns a position into a view type: ITEM_TYPE_HEADER for the first
 * header, the negated position for each later header, ITEM_TYPE_CONTENT for data rows, and for
 * each footer the type it was registered under. onCreateViewHolder maps each type back to the
 * stored header or footer view, or makes an empty view for content rows. No data is bound to any
 * row.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车Adapter
 */
public class CartAdapter extends RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {

    /**
     * View types run consecutively from 100: header 100, content 101, footer 102, invoice 103,
     * address 104, payment 105. Later header rows use negative types, so they stay apart from
     * these.
     */
    public static final int ITEM_TYPE_HEADER = 100;
    public static final int ITEM_TYPE_CONTENT = ITEM_TYPE_HEADER + 1;
    public static final int ITEM_TYPE_FOOTER = ITEM_TYPE_CONTENT + 1;
    public static final int ITEM_TYPE_FOOTER_INVOICE = ITEM_TYPE_FOOTER + 1;
    public static final int ITEM_TYPE_FOOTER_ADDRESS = ITEM_TYPE_FOOTER_INVOICE + 1;
    public static final int ITEM_TYPE_FOOTER_PAYMENT = ITEM_TYPE_FOOTER_ADDRESS + 1;

    private Context mContext;
    private List<Object> data;
    private LayoutInflater mLayoutInflater;
    private int mHeaderCount;//头部View个数
    private int mFooterCount;//尾步View个数
    private List<FooterBean> footerData;
    //头部
    private List<View> headerView;
    //底部
    private SparseArray<View> footerView;


    public CartAdapter(Context context, List<Object> datas) {
        this.footerData = new ArrayList<>(0);
        this.headerView = new ArrayList<>(1);
        this.footerView = new SparseArray<>(0);
        mContext = context;
        data = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<Object> data) {
        this.data = data;
    }

    //添加头部View
    public void addHeaderView(View mHeaderView) {
        headerView.add(mHeaderView);
        mHeaderCount = headerView.size();
    }

    //添加底部View
    public void addFooterView(int footerType, View mFooterView) {
        // footerView is keyed by type, while footerData keeps insertion order and is read by
        // position in getItemViewType. Registering a type again replaces its view but appends
        // another FooterBean, and mFooterCount follows the number of distinct types.
        footerView.put(footerType, mFooterView);
        footerData.add(new FooterBean(footerType));
        mFooterCount = footerView.size();
    }

    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    public int getContentItemCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 data items and 2 footers give 7 rows: positions 0–1 are headers,
        // 2–4 are content and 5–6 are footers.
        return getContentItemCount() + mHeaderCount + mFooterCount;
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        // With two headers, position 0 gets ITEM_TYPE_HEADER and position 1 gets -1. Each later
        // header takes its negated position, so it maps back to its own view in
        // onCreateViewHolder.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部View
            return position == 0 ? ITEM_TYPE_HEADER : -position;
        } else if (mFooterCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //底部View
            int footerPosition = position - (mHeaderCount + dataItemCount);

            // The footer count comes from footerView but the beans come from footerData, so an
            // empty footerData is rejected here before it is indexed.
            if ((footerData == null) || (footerData.isEmpty())) throw new IllegalStateException("Cannot add header view data");

            int itemViewType = 0;
            // In the 7-row example, position 6 gives footerPosition 6 - (2 + 3) = 1, which is the
            // second FooterBean added.
            FooterBean footerBean = footerData.get(footerPosition);
            // Every branch yields the bean's own footer type, so a footer's view type equals the
            // key it was registered under in addFooterView.
            if (footerBean.getFooterType() == ITEM_TYPE_FOOTER_INVOICE) {
                itemViewType = ITEM_TYPE_FOOTER_INVOICE;
            } else if (footerBean.getFooterType() == ITEM_TYPE_FOOTER_ADDRESS) {
                itemViewType = ITEM_TYPE_FOOTER_ADDRESS;
            } else if (footerBean.getFooterType() == ITEM_TYPE_FOOTER_PAYMENT) {
                itemViewType = ITEM_TYPE_FOOTER_PAYMENT;
            } else {
                itemViewType = footerBean.getFooterType();
            }

            return itemViewType;//数据中的itemType
        } else {
            //内容View
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // No holder type receives data here: header and footer views arrive already built, and
        // content rows are empty views.
        if (holder instanceof HeaderViewHolder) {
            return;
        }
        if (holder instanceof FooterViewHolder) {
            return;
        }
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_HEADER) {
            // The first header row uses the first view passed to addHeaderView; later rows use negative types.
            return new HeaderViewHolder(headerView.get(0));

        } else if (viewType < 0) {
            // Negating the type undoes getItemViewType, e.g. type -1 gives headerView index 1.
            return new HeaderViewHolder(headerView.get(-viewType));
        } else if (viewType == ITEM_TYPE_FOOTER_INVOICE) {
            return new FooterViewHolder(footerView.get(ITEM_TYPE_FOOTER_INVOICE));
        } else if (viewType == ITEM_TYPE_FOOTER_ADDRESS) {
            return new FooterViewHolder(footerView.get(ITEM_TYPE_FOOTER_ADDRESS));
        } else if (viewType == ITEM_TYPE_FOOTER_PAYMENT) {
            return new FooterViewHolder(footerView.get(ITEM_TYPE_FOOTER_PAYMENT));
        } else if (footerView.get(viewType) != null) {
            return new FooterViewHolder(footerView.get(viewType));
        } else if (viewType == ITEM_TYPE_CONTENT) {
            // Content rows have no layout here and nothing is bound to them, so each gets an empty view.
            return new GoodsViewHolder(new View(mContext));
        }

        return null;
    }

    /**
     * 头部View
     */
    public class HeaderViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    /**
     * 底部View
     */
    public class FooterViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        public FooterViewHolder(View footerView) {
            super(footerView);
        }
    }

    public class GoodsViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder{

        public GoodsViewHolder(View goodsView) {
            super(goodsView);
        }
    }


    public class ActivityViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        public ActivityViewHolder(View activityView) {
            super(activityView);
        }
    }

    public class SpecialViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        public SpecialViewHolder(View specialView) {
            super(specialView);
        }

    }

    /**
     * 底部bean
     */
    public class FooterBean implements Serializable {

        private String name;//标题
        private int footerType;//底部类型

        /**
         * Only the type is set at construction; name stays null until setName is called.
         */
        public FooterBean(int footerType) {
            this.footerType = footerType;
        }

        public int getFooterType() {
            return footerType;
        }

        public void setFooterType(int footerType) {
            this.footerType = footerType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
