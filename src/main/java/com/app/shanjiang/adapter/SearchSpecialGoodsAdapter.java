/*
 * RecyclerView adapter for search results. Data objects are sorted at runtime: SearchSpecailData
 * items become special rows and every other object becomes a goods row, with footer views placed
 * after the data. A footer's key is also its view type. Under a GridLayoutManager, goods take one
 * span, while specials, footers, and every row when isSpecial is set take the full width. Each
 * occurrence of the keyword in a name or title is coloured.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.net.APIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：商品(双列)或专场(整行)，列表末尾可加页脚(如"没有更多了")。
 * 商品名中的搜索关键字标红。
 */
public class SearchSpecialGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer keys share the view type space with these two values; a footer keyed 1 or 2 would be
     * built as a goods or special row.
     */
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_SPECIAL = 2;

    private Context mContext;
    private List<Object> datas;
    private SparseArray<View> footerViews = new SparseArray<>();
    private boolean isSpecial;
    private String keyword;
    private OnGoodsViewItemClickListener mOnGoodsItemClickListener;
    private OnSpecialViewItemClickListener mOnSpecialViewItemClickListener;

    public SearchSpecialGoodsAdapter(Context context, List<Object> datas) {
        this.mContext = context;
        // The given list is copied, so later changes to it do not reach the adapter; addDatas and
        // clearDatas edit only the copy.
        this.datas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
    }

    /**
     * 当前结果为专场时每项占整行，否则商品分两列
     */
    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void addDatas(List<Object> items) {
        if (items != null) {
            int start = datas.size();
            datas.addAll(items);
            // The new range starts at the old data size; the footers after it move down.
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void clearDatas() {
        // Does not notify; the caller refreshes.
        datas.clear();
    }

    /**
     * @param key 页脚的viewType，同一key只保留一个
     */
    public void addFooterView(int key, View footerView) {
        // SparseArray keeps keys sorted, so footers show in ascending key order, not in the order
        // they were added.
        footerViews.put(key, footerView);
    }

    public void clearFooterView() {
        footerViews.clear();
    }

    @Override
    public int getItemCount() {
        // Footers always come after all data items.
        return datas.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= datas.size()) {
            // Example: with 10 data items and footers keyed 5 and 9, positions 10 and 11 report
            // view types 5 and 9.
            return footerViews.keyAt(position - datas.size());
        }
        // Any object that is not a SearchSpecailData is a goods row, and onBindViewHolder casts it
        // to SearchGoodData.
        return datas.get(position) instanceof SearchSpecialGoodsBean.SearchSpecailData ? TYPE_SPECIAL : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_GOODS) {
            return new GoodsViewHolder(inflater.inflate(R.layout.search_goods_item, parent, false));
        } else if (viewType == TYPE_SPECIAL) {
            return new SpecialViewHolder(inflater.inflate(R.layout.search_special_item, parent, false));
        }
        View footer = footerViews.get(viewType);
        // Layout params are replaced so the footer fills the list width, however it was built.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the footer
        // view.
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders match neither branch and are never bound.
        if (holder instanceof GoodsViewHolder) {
            final SearchSpecialGoodsBean.SearchGoodData item = (SearchSpecialGoodsBean.SearchGoodData) datas.get(position);
            GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            APIManager.loadImage(item.getImgUrl(), goodsHolder.goodsIv);
            goodsHolder.nameTv.setText(markKeyword(item.getGoodsName()));
            goodsHolder.priceTv.setText("¥" + item.getCrazyPrice());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGoodsItemClickListener != null) {
                        mOnGoodsItemClickListener.onGoodsItemClick(v, item);
                    }
                }
            });
        } else if (holder instanceof SpecialViewHolder) {
            final SearchSpecialGoodsBean.SearchSpecailData item = (SearchSpecialGoodsBean.SearchSpecailData) datas.get(position);
            SpecialViewHolder specialHolder = (SpecialViewHolder) holder;
            APIManager.loadImage(item.getImgUrl(), specialHolder.specialIv);
            specialHolder.titleTv.setText(markKeyword(item.getTitle()));
            specialHolder.timeTv.setText(item.getSaleTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSpecialViewItemClickListener != null) {
                        mOnSpecialViewItemClickListener.onSpecialItemClick(v, item);
                    }
                }
            });
        }
    }

    private CharSequence markKeyword(String text) {
        // A null text is returned as is, and an empty keyword leaves the text unchanged.
        if (text == null || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int color = ContextCompat.getColor(mContext, R.color.title_color);
        // Matching is case-sensitive and does not overlap, because each search resumes after the
        // end of the previous match: keyword "aa" in "aaaa" colours 0–2 and 2–4.
        int index = text.indexOf(keyword);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(keyword, index + keyword.length());
        }
        return builder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for a GridLayoutManager.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 专场和页脚占整行
                    boolean fullSpan = isSpecial || getItemViewType(position) != TYPE_GOODS;
                    // Uses the manager's own span count: with 2 columns a goods row takes 1 span
                    // and the others take 2.
                    return fullSpan ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setOnGoodsItemClickListener(OnGoodsViewItemClickListener listener) {
        mOnGoodsItemClickListener = listener;
    }

    public void setOnSpecialViewItemClickListener(OnSpecialViewItemClickListener listener) {
        mOnSpecialViewItemClickListener = listener;
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsIv;
        TextView nameTv;
        TextView priceTv;

        GoodsViewHolder(View itemView) {
            super(itemView);
            goodsIv = (ImageView) itemView.findViewById(R.id.search_goods_iv);
            nameTv = (TextView) itemView.findViewById(R.id.search_goods_name_tv);
            priceTv = (TextView) itemView.findViewById(R.id.search_goods_price_tv);
        }
    }

    static class SpecialViewHolder extends RecyclerView.ViewHolder {
        ImageView specialIv;
        TextView titleTv;
        TextView timeTv;

        SpecialViewHolder(View itemView) {
            super(itemView);
            specialIv = (ImageView) itemView.findViewById(R.id.search_special_iv);
            titleTv = (TextView) itemView.findViewById(R.id.search_special_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.search_special_time_tv);
        }
    }

    public interface OnGoodsViewItemClickListener {
        void onGoodsItemClick(View view, SearchSpecialGoodsBean.SearchGoodData searchGoodData);
    }

    public interface OnSpecialViewItemClickListener {
        void onSpecialItemClick(View view, SearchSpecialGoodsBean.SearchSpecailData searchSpecailData);
    }
}
