/*
 * Popup sort menu over CommonFilterModel items, built like the filter popup but drawn in one of
 * two templates. The constructor inflates the popup layout and builds a QuickAdapter whose rows
 * mark the chosen item. Brand lists use a right check mark; goods lists use a left marker and a
 * gray background. Tapping a row leaves only that model chosen, redraws the list, reports it to
 * OnPopItemListener and dismisses. Tapping the transparent area only dismisses.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BaseAdapterHelper;
import com.app.shanjiang.adapter.QuickAdapter;
import com.app.shanjiang.databinding.PopCommonFilterBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.CommonFilterModel;

import java.util.List;

public class CommonPopSortWindow<T> extends PopupWindow implements AdapterView.OnItemClickListener, ViewOnClickListener {
    private Context mContext;
    private PopCommonFilterBinding mPopCommonFilterBinding;
    private QuickAdapter mFilterAdapter;
    private OnPopItemListener mOnPopItemListener;
    private OnShowDataListener mOnShowDataListener;
    private List<CommonFilterModel<T>> mCommonFilterModel;
    /**
     * Selects the row style. The AttributeSet constructors leave it null, and then rows get only
     * their text.
     */
    private ShowTemplet mShowTemplet;

    /**
     * Templates read by bindItem: GOODS_LIST highlights the chosen row, BRAND_lIST shows a right
     * check mark on it.
     */
    public enum ShowTemplet {
        GOODS_LIST, BRAND_lIST
    }

    public CommonPopSortWindow(Context context, List<CommonFilterModel<T>> list, OnShowDataListener listener, ShowTemplet showTemplet) {
        super(context);
        this.mOnShowDataListener = listener;
        this.mCommonFilterModel = list;
        this.mShowTemplet = showTemplet;
        initViews(context);
        showData();
    }

    public CommonPopSortWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        showData();
    }

    public CommonPopSortWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        showData();
    }

    private void initViews(Context context) {
        this.mContext = context;
        mPopCommonFilterBinding = DataBindingUtil.bind(View.inflate(context, R.layout.pop_common_filter, null));
        mPopCommonFilterBinding.setListener(this);
        setWidth(MainApp.getAppInstance().getScreenWidth());
        setContentView(mPopCommonFilterBinding.getRoot());
        // This later call decides the width, so the popup is MATCH_PARENT wide rather than the
        // screen width set above.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupWindowAnimation);
        // Outside-touchable and focusable together let a tap outside or the back key dismiss the
        // popup; the transparent background keeps whatever is behind the content visible.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    private void showData() {
        // Rows use the same item layout as the filter popup, which carries both the left and the
        // right marker views.
        mFilterAdapter = new QuickAdapter<CommonFilterModel<T>>(mContext, R.layout.item_pop_common_filter, mCommonFilterModel) {
            @Override
            protected void convert(BaseAdapterHelper helper, CommonFilterModel item) {
                bindItem(helper, item);
            }

            protected void bindItem(final BaseAdapterHelper helper, CommonFilterModel<T> model) {
                // Chosen and unchosen states are both set explicitly, so recycled rows never keep
                // another row's marker or background.
                if (mShowTemplet == ShowTemplet.BRAND_lIST) {
                    helper.setVisible(R.id.right_choose_iv, model.isChoose());
                } else if (mShowTemplet == ShowTemplet.GOODS_LIST) {
                    // Goods rows hide the right mark and use the left marker instead. The left
                    // marker is INVISIBLE rather than GONE, so unchosen row text stays aligned
                    // with the chosen row.
                    helper.setVisible(R.id.right_choose_iv, false);
                    if (model.isChoose()) {
                        helper.getView(R.id.left_choose_iv).setVisibility(View.VISIBLE);
                        helper.setBackgroundResources(R.id.sort_layout, R.color.pup_gray_color);
                    } else {
                        helper.getView(R.id.left_choose_iv).setVisibility(View.INVISIBLE);
                        helper.setBackgroundResources(R.id.sort_layout, R.color.white);
                    }
                }
                // Without a listener, the row text is not set.
                if (CommonPopSortWindow.this.mOnShowDataListener != null)
                    helper.setText(R.id.filter_type_tv, mOnShowDataListener.getShowData(model));
            }
        };
        mPopCommonFilterBinding.filterLv.setAdapter(mFilterAdapter);
        mPopCommonFilterBinding.filterLv.setOnItemClickListener(this);
    }

    public QuickAdapter<CommonFilterModel<T>> getAdapter() {
        return mFilterAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The choice is updated before the listener runs, so the listener sees the new chosen
        // state.
        setChooseStatus(position);
        getAdapter().notifyDataSetChanged();
        if (mOnPopItemListener != null) {
            mOnPopItemListener.onItemClick(position, (CommonFilterModel) mFilterAdapter.getItem(position));
        }
        dismiss();
    }

    public void setChooseStatus(int position) {
        // Example: with four items and position 2, the flags become false, false, true, false; an
        // out-of-range position clears them all.
        for (int j = 0; j < getAdapter().getData().size(); j++) {
            if (position == j) {
                ((CommonFilterModel) getAdapter().getData().get(j)).setChoose(true);
            } else {
                ((CommonFilterModel) getAdapter().getData().get(j)).setChoose(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Other clicks are ignored.
        if (view.getId() == R.id.transparent_view) {
            dismiss();
        }
    }

    public interface OnShowDataListener<T extends CommonFilterModel> {
        String getShowData(T model);
    }

    public interface OnPopItemListener<T extends CommonFilterModel> {
        void onItemClick(int position, T model);
    }

    public void setOnPopItemListener(OnPopItemListener listener) {
        this.mOnPopItemListener = listener;
    }
}
