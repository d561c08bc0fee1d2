/*
 * Shows a flat list of beans, and each bean's getViewType picks the row kind: brand cell, title
 * row or special row. Under a GridLayoutManager a brand cell takes one of four spans, and every
 * other row takes the full width. A brand bean with a null brandId is a blank filler cell that
 * gets no image and no delete button. setDelete switches delete mode and redraws everything.
 * Clicks and delete taps go to the registered listeners, and the removal methods edit the shared
 * list in place and refresh it.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.FavoriteBrandSpecailBean;
import com.app.shanjiang.net.APIManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 关注的品牌(每行4个)及其专场(标题行+专场整行)。删除模式下品牌和专场显示删除按钮。
 */
public class FavBrandsRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Span size returned for title and special rows; it fills a whole row only when the
     * GridLayoutManager was created with 4 spans.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * These values are compared with bean.getViewType() and also serve directly as RecyclerView
     * view types.
     */
    public enum FavoriteType {
        BRAND(1), TITLE(2), SPECIAL(3);

        private int value;

        FavoriteType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Context mContext;
    private List<FavoriteBrandSpecailBean> datas;
    private boolean isDelete;
    private OnBrandViewItemClickListener mOnBrandItemClickListener;
    private OnSpecialViewItemClickListener mOnSpecialItemClickListener;
    private OnDeleteItemListener mOnDeleteItemListener;

    public FavBrandsRecycleAdapter(Context context, List<FavoriteBrandSpecailBean> datas) {
        this.mContext = context;
        // The caller's list is held, not copied, so removeData and removeBrandSpecailData change
        // that same list.
        this.datas = datas == null ? new ArrayList<FavoriteBrandSpecailBean>() : datas;
    }

    public List<FavoriteBrandSpecailBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FavoriteBrandSpecailBean> datas) {
        this.datas = datas == null ? new ArrayList<FavoriteBrandSpecailBean>() : datas;
        // The whole list may differ, so everything is redrawn.
        notifyDataSetChanged();
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    /**
     * 没有品牌(补位的空格不算)也没有专场时为空
     */
    public boolean isDataEmpty() {
        // Title beans never count. For example, one title followed by four brand beans that all
        // have a null brandId gives true.
        for (FavoriteBrandSpecailBean bean : datas) {
            if (bean.getViewType() == FavoriteType.SPECIAL.getValue()
                    || (bean.getViewType() == FavoriteType.BRAND.getValue() && bean.getBrandId() != null)) {
                return false;
            }
        }
        return true;
    }

    public void removeData(FavoriteBrandSpecailBean bean) {
        // indexOf matches by equals and only the first match is removed; notifyItemRemoved lets
        // the other rows animate into place.
        int position = datas.indexOf(bean);
        if (position >= 0) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 取消关注品牌：移除该品牌及其专场
     */
    public void removeBrandSpecailData(String brandId) {
        removeBrandSpecailData(brandId, null);
    }

    /**
     * 移除该品牌在specialType(特卖/预热)下的专场，某组专场移空后连同标题一起移除
     */
    public void removeBrandSpecailData(String brandId, String specialType) {
        // First pass: removes every non-title bean (brand cells and specials) whose brandId
        // matches; a null specialType matches all types. A null brandId removes nothing.
        Iterator<FavoriteBrandSpecailBean> iterator = datas.iterator();
        while (iterator.hasNext()) {
            FavoriteBrandSpecailBean bean = iterator.next();
            if (bean.getViewType() != FavoriteType.TITLE.getValue() && brandId != null
                    && brandId.equals(bean.getBrandId())
                    && (specialType == null || specialType.equals(bean.getSpecialType()))) {
                iterator.remove();
            }
        }
        // Second pass runs backwards, so removing index i never shifts the indices still to be
        // visited. A title with a non-empty specialType is dropped when the next item is not a
        // special. Example: [title(sale), A, title(preheat), B], with B's brand removed, becomes
        // [title(sale), A, title(preheat)]. At i=2 there is no next item, so that title goes. At
        // i=0 the next item is A, so that title stays. Titles with an empty specialType are always
        // kept.
        for (int i = datas.size() - 1; i >= 0; i--) {
            FavoriteBrandSpecailBean bean = datas.get(i);
            boolean nextIsSpecial = i + 1 < datas.size() && datas.get(i + 1).getViewType() == FavoriteType.SPECIAL.getValue();
            if (bean.getViewType() == FavoriteType.TITLE.getValue() && !TextUtils.isEmpty(bean.getSpecialType()) && !nextIsSpecial) {
                datas.remove(i);
            }
        }
        // Items may be gone from many places at once, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == FavoriteType.BRAND.getValue()) {
            return new BrandViewHolder(inflater.inflate(R.layout.fav_brand_item, parent, false));
        } else if (viewType == FavoriteType.SPECIAL.getValue()) {
            return new SpecialViewHolder(inflater.inflate(R.layout.fav_brand_special_item, parent, false));
        }
        // Any view type other than BRAND or SPECIAL, including unknown values, gets the title
        // layout.
        return new TitleViewHolder(inflater.inflate(R.layout.fav_brand_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FavoriteBrandSpecailBean bean = datas.get(position);
        if (holder instanceof BrandViewHolder) {
            BrandViewHolder brandHolder = (BrandViewHolder) holder;
            boolean blank = bean.getBrandId() == null;
            if (blank) {
                // Clears the image so that a recycled holder does not keep showing the previous
                // brand's picture.
                brandHolder.brandIv.setImageDrawable(null);
            } else {
                APIManager.loadImage(bean.getImageUrl(), brandHolder.brandIv);
            }
            // The delete button is shown only in delete mode and only for real brands; it is set
            // both ways so recycled holders are reset.
            brandHolder.deleteTv.setVisibility(isDelete && !blank ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, so it captures this position's bean and
            // replaces the one left over from a recycled holder.
            brandHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBrandItemClickListener != null) {
                        mOnBrandItemClickListener.onBrandItemClick(v, bean);
                    }
                }
            });
            setDeleteClick(brandHolder.deleteTv, bean, holder);
        } else if (holder instanceof SpecialViewHolder) {
            SpecialViewHolder specialHolder = (SpecialViewHolder) holder;
            APIManager.loadImage(bean.getImageUrl(), specialHolder.specialIv);
            specialHolder.titleTv.setText(bean.getTitle());
            specialHolder.timeTv.setText(bean.getSaleTime());
            specialHolder.deleteTv.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            specialHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSpecialItemClickListener != null) {
                        mOnSpecialItemClickListener.onSpecialItemClick(v, bean);
                    }
                }
            });
            setDeleteClick(specialHolder.deleteTv, bean, holder);
        } else {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.titleTv.setText(bean.getFavTitle());
            // The icon view is hidden when there is no icon URL and shown again otherwise, so a
            // recycled title row does not keep a stale icon.
            if (TextUtils.isEmpty(bean.getTitleIcon())) {
                titleHolder.iconIv.setVisibility(View.GONE);
            } else {
                titleHolder.iconIv.setVisibility(View.VISIBLE);
                APIManager.loadImage(bean.getTitleIcon(), titleHolder.iconIv);
            }
        }
    }

    /**
     * The position is read at click time, not bind time, so it reflects removals made after the
     * bind; during a removal animation it can be RecyclerView.NO_POSITION (-1).
     */
    private void setDeleteClick(View deleteView, final FavoriteBrandSpecailBean bean, final RecyclerView.ViewHolder holder) {
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteItemListener != null) {
                    mOnDeleteItemListener.onDeleteItemClick(bean, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for a GridLayoutManager; with any other layout manager
        // every row keeps its default size.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 品牌每行4个，标题和专场占整行
                    return getItemViewType(position) == FavoriteType.BRAND.getValue() ? 1 : SPAN_COUNT;
                }
            });
        }
    }

    public void setOnBrandItemClickListener(OnBrandViewItemClickListener listener) {
        mOnBrandItemClickListener = listener;
    }

    public void setOnSpecialItemClickListener(OnSpecialViewItemClickListener listener) {
        mOnSpecialItemClickListener = listener;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        mOnDeleteItemListener = listener;
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView brandIv;
        TextView deleteTv;

        BrandViewHolder(View itemView) {
            super(itemView);
            brandIv = (ImageView) itemView.findViewById(R.id.fav_brand_iv);
            deleteTv = (TextView) itemView.findViewById(R.id.fav_brand_delete_tv);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView titleTv;

        TitleViewHolder(View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.fav_title_icon_iv);
            titleTv = (TextView) itemView.findViewById(R.id.fav_title_tv);
        }
    }

    static class SpecialViewHolder extends RecyclerView.ViewHolder {
        ImageView specialIv;
        TextView titleTv;
        TextView timeTv;
        TextView deleteTv;

        SpecialViewHolder(View itemView) {
            super(itemView);
            specialIv = (ImageView) itemView.findViewById(R.id.fav_special_iv);
            titleTv = (TextView) itemView.findViewById(R.id.fav_special_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.fav_special_time_tv);
            deleteTv = (TextView) itemView.findViewById(R.id.fav_special_delete_tv);
        }
    }

    public interface OnBrandViewItemClickListener {
        void onBrandItemClick(View v, FavoriteBrandSpecailBean bean);
    }

    public interface OnSpecialViewItemClickListener {
        void onSpecialItemClick(View v, FavoriteBrandSpecailBean bean);
    }

    public interface OnDeleteItemListener {
        /**
         * position comes from getAdapterPosition at click time and may be -1.
         */
        void onDeleteItemClick(FavoriteBrandSpecailBean bean, int position);
    }
}
