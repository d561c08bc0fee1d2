/*
 * Full-width, single-choice popup list of CommonFilterModel items. The constructor inflates the
 * popup layout, then builds a QuickAdapter whose rows show a check mark for the chosen item and
 * text supplied by OnShowDataListener. Tapping a row marks only that model as chosen, refreshes
 * the list, reports the position and model to OnPopItemListener and closes the popup. Tapping the
 * transparent area just closes it.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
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

public class CommonPopFilterWindow<T> extends PopupWindow implements AdapterView.OnItemClickListener, ViewOnClickListener {
    private Context mContext;
    private PopCommonFilterBinding mPopCommonFilterBinding;
    private QuickAdapter mFilterAdapter;
    private OnPopItemListener mOnPopItemListener;
    private OnShowDataListener mOnShowDataListener;
    /**
     * Only the first constructor assigns this list and the show-data listener; the AttributeSet
     * constructors leave both null.
     */
    private List<CommonFilterModel<T>> mCommonFilterModel;

    public CommonPopFilterWindow(Context context, List<CommonFilterModel<T>> list, OnShowDataListener listener) {
        super(context);
        this.mOnShowDataListener = listener;
        this.mCommonFilterModel = list;
        // initViews must run before showData, which reads mContext and the binding.
        initViews(context);
        showData();
    }

    public CommonPopFilterWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        showData();
    }

    public CommonPopFilterWindow(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Outside-touchable and focusable together let a tap outside or the back key dismiss the
        // popup; the transparent background keeps whatever is behind the content visible.
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupWindowAnimation);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    private void showData() {
        mFilterAdapter = new QuickAdapter<CommonFilterModel<T>>(mContext, R.layout.item_pop_common_filter, mCommonFilterModel) {
            @Override
            protected void convert(BaseAdapterHelper helper, CommonFilterModel item) {
                bindItem(helper, item);
            }

            protected void bindItem(final BaseAdapterHelper helper, CommonFilterModel<T> model) {
                // Visibility is set for every row, chosen or not, so reused row views never keep a
                // stale check mark.
                helper.setVisible(R.id.choose_iv, model.isChoose());
                // Without a listener, the row text is not set.
                if (CommonPopFilterWindow.this.mOnShowDataListener != null)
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
        // The choice is updated before the listener runs, so the listener already sees the new
        // chosen state.
        setChooseStatus(position);
        getAdapter().notifyDataSetChanged();
        if (mOnPopItemListener != null) {
            mOnPopItemListener.onItemClick(position, (CommonFilterModel) mFilterAdapter.getItem(position));
        }
        dismiss();
    }

    /**
     * Marks the given position as chosen and clears all others; a position outside the list leaves
     * every item unchosen. Example: with three items and position 1, the flags become false, true,
     * false.
     */
    public void setChooseStatus(int position) {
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
        int id = view.getId();
        // Other clicks are ignored.
        if (id == R.id.transparent_view) {
            dismiss();
            return;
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
