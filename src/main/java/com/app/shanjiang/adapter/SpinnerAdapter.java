/*
 * Renders CauseBean items as text rows for a dropdown and colors the row holding the current
 * selection differently from the rest; setSelecedBean changes that selection and redraws.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.model.CauseBean;

import java.util.List;

/**
 * 退货原因/物流公司下拉框，每项显示desc，已选中的一项在下拉列表中高亮
 */
public class SpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private List<CauseBean> listData;
    /**
     * getView compares this by reference, so it must be the same instance held in listData to be
     * highlighted; null highlights nothing.
     */
    private CauseBean selecedBean;

    public SpinnerAdapter(Context context, List<CauseBean> listData) {
        this.mContext = context;
        this.listData = listData;
    }

    public List<CauseBean> getListData() {
        return listData;
    }

    public void setSelecedBean(CauseBean selecedBean) {
        this.selecedBean = selecedBean;
        // Forces the visible rows to rebind, so the highlight color moves to the new selection.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public CauseBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_cause_item, parent, false);
        }
        CauseBean bean = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_cause_text);
        textView.setText(bean.getDesc());
        // The selected bean gets title_color and every other row gets main_text_color; recycled
        // views are recolored on each call, so no stale highlight remains.
        textView.setTextColor(ContextCompat.getColor(mContext,
                bean == selecedBean ? R.color.title_color : R.color.main_text_color));
        return convertView;
    }
}
