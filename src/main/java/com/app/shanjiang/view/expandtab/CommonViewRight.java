/*
 * A single-choice list panel for the drop-down filter. It inflates view_right and fills its
 * ListView from a FliterItemAdapter. Each tapped position is forwarded to the OnSelectListener.
 * show and hide do nothing here, and reset puts the selection back on row 0 and redraws.
 */
package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;

import java.util.List;

/**
 * 类名称：CommonViewRight
 * 类描述：单选条件列表(排序等)，条目由调用方传入
 */
public class CommonViewRight extends RelativeLayout implements ViewBaseAction {
    private OnSelectListener mOnSelectListener;
    private FliterItemAdapter adapter;

    public CommonViewRight(Context context, List<String> items) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_right, this, true);
        ListView listView = (ListView) findViewById(R.id.listView);
        // The flags make this a child list with no per-row background, a check mark on the
        // selected row and left-aligned text. It is single choice and starts on row 0.
        adapter = new FliterItemAdapter(context, items, true, true, false);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FliterItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int selectField, List<Integer> selectArr, boolean isNotify, boolean isChecked) {
                // The listener is optional; taps made before it is set only update the adapter's
                // own selection.
                if (mOnSelectListener != null) {
                    mOnSelectListener.updateIndexValue(selectField);
                }
            }
        });
    }

    /**
     * 重新选中第一项
     */
    public void reset() {
        adapter.resetSelected(0, null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public interface OnSelectListener {
        void updateIndexValue(int selectIndex);
    }
}
