/*
 * A list adapter for filter menus that keeps the selection itself and draws it. Single-choice mode
 * tracks selectedPos, multi-choice mode tracks the positions in selectArr, and isSelected decides
 * which one counts. A tap goes to onItemClick, which updates the selection, redraws every row and
 * then hands the listener a copy of the selected positions. resetSelected and setSelectedPosition
 * change only the state; rows redraw after the caller's notifyDataSetChanged.
 */
package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选列表适配器
 * 单选时点击即选中该项；多选时第0项为"全部"，选"全部"清掉其它项，选其它项去掉"全部"，全部取消后回到"全部"
 */
public class FliterItemAdapter extends BaseAdapter {

    protected Context mContext;
    private List<String> mListData;
    private boolean isChild;//右侧子列表(白底)，否则为左侧父列表(选中项白底、其余灰底)
    private boolean showCheck;//选中项带勾(排序列表)
    private boolean isCenter;//文字居中
    private boolean isMulti;//多选
    /**
     * The selected row in single-choice mode. It starts at 0, so row 0 shows as selected until
     * another row is chosen.
     */
    private int selectedPos = 0;
    /**
     * The positions selected in multi-choice mode. Single-choice taps also set it to the tapped
     * position, so the listener gets a list in both modes. It holds its own copy of any list
     * passed in.
     */
    private List<Integer> selectArr = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FliterItemAdapter(Context context, List<String> listData, boolean isChild, boolean showCheck, boolean isCenter) {
        this(context, listData, isChild, showCheck, isCenter, null, false);
    }

    public FliterItemAdapter(Context context, List<String> listData, boolean isChild, boolean showCheck, boolean isCenter,
                             List<Integer> selectArr, boolean isMulti) {
        this.mContext = context;
        this.mListData = listData;
        this.isChild = isChild;
        this.showCheck = showCheck;
        this.isCenter = isCenter;
        this.isMulti = isMulti;
        // A non-empty initial list also sets selectedPos to its first entry; for example, [2, 5]
        // gives selectedPos 2.
        if (selectArr != null) {
            this.selectArr.addAll(selectArr);
            if (!selectArr.isEmpty()) {
                selectedPos = selectArr.get(0);
            }
        }
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public String getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so each value below is set on every bind. Otherwise a reused row
            // would keep the color and check mark of the item it showed before.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_tab_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.expand_tab_item_text);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.expand_tab_item_check);
        textView.setText(getItem(position));
        textView.setGravity(isCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT);
        boolean selected = isSelected(position);
        textView.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.title_color : R.color.main_text_color));
        checkView.setVisibility(showCheck && selected ? View.VISIBLE : View.GONE);
        if (!isChild) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.background));
        }
        // A new listener on each bind captures the row's current position, so a recycled view
        // reports the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, position);
            }
        });
        return convertView;
    }

    protected boolean isSelected(int position) {
        return isMulti ? selectArr.contains(position) : selectedPos == position;
    }

    private void onItemClick(View view, int position) {
        boolean isChecked = true;
        if (isMulti) {
            // Example starting from [0]: tap 3 gives [3]; tap 5 gives [3, 5]; tap 3 gives [5] with
            // isChecked false; tap 5 empties the list, which falls back to [0]. Tapping 0 always
            // gives [0].
            if (position == 0) {
                selectArr.clear();
                selectArr.add(0);
            } else if (selectArr.contains(position)) {
                selectArr.remove(Integer.valueOf(position));
                isChecked = false;
                if (selectArr.isEmpty()) {
                    selectArr.add(0);
                }
            } else {
                selectArr.remove(Integer.valueOf(0));
                selectArr.add(position);
            }
        } else {
            selectedPos = position;
            selectArr.clear();
            selectArr.add(position);
        }
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            // The listener receives a copy, so it can keep or change the list without touching the
            // adapter's state.
            mOnItemClickListener.onItemClick(view, position, new ArrayList<>(selectArr), isMulti, isChecked);
        }
    }

    /**
     * 重置选中项
     *
     * @param position 单选选中位置
     * @param arr      多选选中位置，为null时只选中position
     */
    public void resetSelected(int position, List<Integer> arr) {
        selectedPos = position;
        selectArr.clear();
        // With a list, the list alone decides multi-choice highlighting. A negative position with
        // no list leaves nothing selected in either mode.
        if (arr != null) {
            selectArr.addAll(arr);
        } else if (position >= 0) {
            selectArr.add(position);
        }
    }

    /**
     * 重置为默认选中第0项
     */
    public void resetSelected() {
        resetSelected(0, null);
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param selectField 点击的位置
         * @param selectArr   当前选中的位置
         * @param isNotify    是否多选列表
         * @param isChecked   点击后该项是否选中
         */
        void onItemClick(View view, int selectField, List<Integer> selectArr, boolean isNotify, boolean isChecked);
    }
}
