/*
 * Shows category names as grid cells whose background follows the grid's own checked state. The
 * adapter keeps no selection of its own. Subclasses supply the GridView through getGridView, and
 * getView asks that grid whether each position is checked. The grid therefore has to be refreshed
 * after its choices change for the cells to update.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.mall.model.MallCatTypeBean;

import java.util.List;

public  abstract  class HotCatAdapter extends BaseAdapter {

    private List<MallCatTypeBean> datas;
    private Context mContext;

    public HotCatAdapter(Context context, List<MallCatTypeBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0, so no cells are requested.
        return datas != null && !datas.isEmpty() ? datas.size() : 0;
    }

    @Override
    public MallCatTypeBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CatItemHolder catItemHolder;
        if (convertView == null) {
            catItemHolder = new CatItemHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_goods_name_filter,
                    null);
            catItemHolder.catNameTv = (TextView) convertView.findViewById(R.id.item_gv_filter_text);
            convertView.setTag(catItemHolder);
        } else {
            catItemHolder = (CatItemHolder) convertView.getTag();
        }
        // A null item leaves the recycled cell's previous text in place.
        MallCatTypeBean mallCatTypeBean = getItem(position);
        if (mallCatTypeBean != null) {
            catItemHolder.catNameTv.setText(mallCatTypeBean.getCatName());
        }
        // Only the background differs between checked and unchecked cells; the text color is the
        // same in both branches.
        if (getGridView().isItemChecked(position)) {
            catItemHolder.catNameTv.setBackgroundResource(R.drawable.order_item_bg_sele);
            catItemHolder.catNameTv.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        } else {
            catItemHolder.catNameTv.setBackgroundResource(R.drawable.order_item_bg_notsele);
            catItemHolder.catNameTv.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        }
        return convertView;
    }

    /**
     * This must return the grid the adapter is set on, and it is called on every cell bind.
     */
    public abstract GridView getGridView();

    class CatItemHolder {
        private TextView catNameTv;
    }
}
